// Stand-in for the BASSmix add-on of the BASS native library (com.un4seen.bass), written for
// this project from the calls its code makes. A channel plugged into a mixer keeps its own
// position and syncs, so the mixer-channel calls act on the channel itself; it plays while its
// mixer plays, and a decoding read of the mixer decodes it for the same time.
package com.un4seen.bass;

import java.nio.ByteBuffer;

public class BASSmix {
	public static int BASS_Mixer_GetVersion() {
		return 0x02040b00;
	}

	/** A mixer stream: a plain stream of the given format that its channels are added to */
	public static int BASS_Mixer_StreamCreate(int freq, int chans, int flags) {
		int handle = BASS.BASS_StreamCreate(freq, chans, flags, 0, null);
		synchronized (Chan.LOCK) {
			Chan m = handle != 0 ? Chan.get(handle) : null;
			if (m != null) {
				// a mixer has no length of its own: it plays until stopped, or with
				// BASS_MIXER_END until its channels have ended
				m.isMixer = true;
				m.lengthBytes = m.lengthUnits = Long.MAX_VALUE / 4;
			}
		}
		return handle;
	}

	public static boolean BASS_Mixer_StreamAddChannel(int handle, int channel, int flags) {
		synchronized (Chan.LOCK) {
			Chan mixer = Chan.get(handle);
			Chan c = mixer == null ? null : Chan.get(channel);
			if (c == null)
				return false;
			c.mixer = handle;
			c.follow(mixer.state);
			BASS.ok();
			return true;
		}
	}

	public static boolean BASS_Mixer_ChannelRemove(int handle) {
		BASS.update(handle);
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null)
				return false;
			if (c.mixer == 0) {
				BASS.error(BASS.BASS_ERROR_HANDLE);
				return false;
			}
			c.mixer = 0;
			// out of the mixer, the channel does not play until it is played
			if (c.state == BASS.BASS_ACTIVE_PLAYING)
				c.state = BASS.BASS_ACTIVE_PAUSED;
			c.schedule();
			BASS.ok();
			return true;
		}
	}

	public static int BASS_Mixer_ChannelGetData(int handle, ByteBuffer buffer, int length) {
		return BASS.BASS_ChannelGetData(handle, buffer, length);
	}

	public static long BASS_Mixer_ChannelGetPosition(int handle, int mode) {
		return BASS.BASS_ChannelGetPosition(handle, mode);
	}

	public static boolean BASS_Mixer_ChannelSetPosition(int handle, long pos, int mode) {
		return BASS.BASS_ChannelSetPosition(handle, pos, mode);
	}

	public static int BASS_Mixer_ChannelSetSync(int handle, int type, long param, BASS.SYNCPROC proc, Object user) {
		return BASS.BASS_ChannelSetSync(handle, type, param, proc, user);
	}

	public static boolean BASS_Mixer_ChannelRemoveSync(int handle, int sync) {
		return BASS.BASS_ChannelRemoveSync(handle, sync);
	}
}
