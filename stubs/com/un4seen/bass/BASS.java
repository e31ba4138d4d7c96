// Stand-in for the BASS native library (com.un4seen.bass), written for this project from the
// calls its code makes; no registry serves the library. Only the members the project calls are
// here. It reads what callers read back (stream formats and lengths, tracker module names, MIDI
// file contents through BASSMIDI); sound output is a silent device (see Chan).
package com.un4seen.bass;

import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BASS {
	// Error codes, as BASS_ErrorGetCode reports them
	public static final int BASS_OK = 0;
	public static final int BASS_ERROR_FILEOPEN = 2;
	public static final int BASS_ERROR_HANDLE = 5;
	public static final int BASS_ERROR_FORMAT = 6;
	public static final int BASS_ERROR_POSITION = 7;
	public static final int BASS_ERROR_INIT = 8;
	public static final int BASS_ERROR_ILLTYPE = 19;
	public static final int BASS_ERROR_ILLPARAM = 20;
	public static final int BASS_ERROR_NOTAVAIL = 37;
	public static final int BASS_ERROR_FILEFORM = 41;
	public static final int BASS_ERROR_ENDED = 45;

	// Sample and stream flags
	public static final int BASS_SAMPLE_8BITS = 1;
	public static final int BASS_SAMPLE_LOOP = 4;
	public static final int BASS_SAMPLE_FLOAT = 256;

	// Channel types
	public static final int BASS_CTYPE_STREAM = 0x1f200;
	public static final int BASS_CTYPE_STREAM_OGG = 0x10002;
	public static final int BASS_CTYPE_STREAM_MP1 = 0x10003;
	public static final int BASS_CTYPE_STREAM_MP2 = 0x10004;
	public static final int BASS_CTYPE_STREAM_MP3 = 0x10005;
	public static final int BASS_CTYPE_STREAM_AIFF = 0x10006;
	/** WAVE, with the codec in the low word */
	public static final int BASS_CTYPE_STREAM_WAV = 0x40000;
	public static final int BASS_CTYPE_STREAM_WAV_PCM = 0x50001;
	public static final int BASS_CTYPE_STREAM_WAV_FLOAT = 0x50003;
	public static final int BASS_CTYPE_MUSIC_MOD = 0x20000;
	public static final int BASS_CTYPE_MUSIC_MTM = 0x20001;
	public static final int BASS_CTYPE_MUSIC_S3M = 0x20002;
	public static final int BASS_CTYPE_MUSIC_XM = 0x20003;
	public static final int BASS_CTYPE_MUSIC_IT = 0x20004;
	/** Flag: the music is MO3 packed */
	public static final int BASS_CTYPE_MUSIC_MO3 = 0x00100;

	/** Channel flag: decoded by the caller, not played */
	private static final int BASS_STREAM_DECODE = 0x200000;

	// BASS_ChannelIsActive results
	public static final int BASS_ACTIVE_STOPPED = 0;
	public static final int BASS_ACTIVE_PLAYING = 1;
	public static final int BASS_ACTIVE_STALLED = 2;
	public static final int BASS_ACTIVE_PAUSED = 3;

	// Attributes
	public static final int BASS_ATTRIB_FREQ = 1;
	public static final int BASS_ATTRIB_VOL = 2;
	public static final int BASS_ATTRIB_BUFFER = 13;

	// Position modes
	public static final int BASS_POS_BYTE = 0;

	// Sync types and flags
	public static final int BASS_SYNC_POS = 0;
	public static final int BASS_SYNC_END = 2;
	public static final int BASS_SYNC_MUSICINST = 1;
	public static final int BASS_SYNC_SLIDE = 5;
	public static final int BASS_SYNC_FREE = 8;
	public static final int BASS_SYNC_SETPOS = 11;
	public static final int BASS_SYNC_MIXTIME = 0x40000000;
	public static final int BASS_SYNC_ONETIME = 0x80000000;

	// Tags
	public static final int BASS_TAG_MUSIC_NAME = 0x10000;
	public static final int BASS_TAG_MUSIC_MESSAGE = 0x10001;
	public static final int BASS_TAG_MUSIC_AUTH = 0x10003;
	/** + instrument number (0 = first) */
	public static final int BASS_TAG_MUSIC_INST = 0x10100;
	/** + sample number (0 = first) */
	public static final int BASS_TAG_MUSIC_SAMPLE = 0x10300;

	/**
	 * A fixed version number, reported by BASS_GetVersion and in every plugin's info, rather than
	 * the version of a loaded library.
	 */
	private static final int VERSION = 0x02041100;
	private static final ThreadLocal<Integer> lastError = ThreadLocal.withInitial(() -> BASS_OK);
	private static final Map<Integer, Integer> config = new HashMap<>();
	private static final Map<Integer, BASS_PLUGININFO> plugins = new HashMap<>();
	private static boolean initialized;
	private static int nextFx = 0x70000000;
	static final Map<Integer, Integer> fxPriorities = new HashMap<>();

	static {
		config.put(0, 500); // playback buffer, ms
		config.put(1, 100); // update period, ms
		config.put(54, 1); // float support
	}

	/** Called for a sync when its position, event or mark is reached */
	public interface SYNCPROC {
		void SYNCPROC(int handle, int channel, int data, Object user);
	}

	/** File callbacks of a stream whose data the caller serves */
	public interface BASS_FILEPROCS {
		void FILECLOSEPROC(Object user) throws IOException;

		long FILELENPROC(Object user);

		int FILEREADPROC(ByteBuffer buffer, int length, Object user);

		boolean FILESEEKPROC(long offset, Object user);
	}

	public static class BASS_CHANNELINFO {
		public int freq;
		public int chans;
		public int flags;
		public int ctype;
		public String filename;
	}

	public static class BASS_INFO {
		public int flags;
		public int minbuf;
		public int latency;
		public int initflags;
		public int speakers;
		public int freq;
	}

	public static class BASS_PLUGININFO {
		public int version;
	}

	/** Holds a float result */
	public static class FloatValue {
		public float value;
	}

	public static class Utils {
		public static int LOWORD(int n) {
			return n & 0xffff;
		}

		public static int HIWORD(int n) {
			return (n >>> 16) & 0xffff;
		}

		public static int MAKELONG(int low, int high) {
			return (low & 0xffff) | (high << 16);
		}
	}

	static void error(int code) {
		lastError.set(code);
	}

	static void ok() {
		lastError.set(BASS_OK);
	}

	public static int BASS_ErrorGetCode() {
		return lastError.get();
	}

	public static int BASS_GetVersion() {
		return VERSION;
	}

	// Device and configuration

	/** The output device is silent; initializing it always works */
	public static boolean BASS_Init(int device, int freq, int flags) {
		// The device and flags are ignored and a second call succeeds again, whereas BASS fails an
		// already initialized device with BASS_ERROR_ALREADY.
		synchronized (Chan.LOCK) {
			initialized = true;
			if (freq > 0)
				Chan.outputFreq = freq;
		}
		ok();
		return true;
	}

	/** Frees the output device and every channel */
	public static boolean BASS_Free() {
		List<Integer> handles;
		synchronized (Chan.LOCK) {
			if (!initialized) {
				error(BASS_ERROR_INIT);
				return false;
			}
			handles = new ArrayList<>(Chan.CHANNELS.keySet());
		}
		for (int h : handles)
			free(h);
		synchronized (Chan.LOCK) {
			initialized = false;
		}
		ok();
		return true;
	}

	public static boolean BASS_GetInfo(BASS_INFO info) {
		if (!initialized) {
			error(BASS_ERROR_INIT);
			return false;
		}
		info.freq = Chan.outputFreq;
		info.speakers = 2;
		info.minbuf = 0;
		info.latency = 0;
		ok();
		return true;
	}

	public static boolean BASS_SetConfig(int option, int value) {
		// Any option is stored and read back, unlike BASS, which rejects an unknown option with
		// BASS_ERROR_ILLTYPE; an option never set reads as 0 here.
		synchronized (config) {
			config.put(option, value);
		}
		ok();
		return true;
	}

	public static int BASS_GetConfig(int option) {
		synchronized (config) {
			Integer v = config.get(option);
			ok();
			return v != null ? v : 0;
		}
	}

	/** Add-ons are part of this stand-in: loading one gives a handle for its info */
	public static int BASS_PluginLoad(String file, int flags) {
		// The file and flags are ignored and no library is loaded, so this never fails, unlike
		// BASS, which reports BASS_ERROR_FILEOPEN for a missing file.
		synchronized (plugins) {
			int h = 0x60000000 + plugins.size() + 1;
			BASS_PLUGININFO info = new BASS_PLUGININFO();
			info.version = VERSION;
			plugins.put(h, info);
			ok();
			return h;
		}
	}

	public static BASS_PLUGININFO BASS_PluginGetInfo(int handle) {
		synchronized (plugins) {
			BASS_PLUGININFO info = plugins.get(handle);
			if (info == null)
				error(BASS_ERROR_HANDLE);
			else
				ok();
			return info;
		}
	}

	// Streams

	/** A stream the caller feeds; proc 0 gives a dummy stream with no data */
	public static int BASS_StreamCreate(int freq, int chans, int flags, int proc, Object user) {
		// The proc and user arguments are ignored, so the stream only yields the silence of
		// BASS_ChannelGetData, whereas in BASS proc supplies the sample data.
		synchronized (Chan.LOCK) {
			if (freq <= 0 || chans <= 0) {
				error(BASS_ERROR_FORMAT);
				return 0;
			}
			Chan c = new Chan(flags);
			c.freq = freq;
			c.chans = chans;
			c.ctype = BASS_CTYPE_STREAM;
			ok();
			return c.register();
		}
	}

	public static int BASS_StreamCreateFile(String file, long offset, long length, int flags) {
		// The file is read whole into memory and only its headers are probed; nothing is decoded,
		// whereas BASS decodes the audio as the stream plays.
		byte[] data = readFile(file, offset, length);
		return data == null ? 0 : createStream(data, flags, file, null, null);
	}

	public static int BASS_StreamCreateFile(ParcelFileDescriptor fd, long offset, long length, int flags) {
		byte[] data = readDescriptor(fd, offset, length);
		return data == null ? 0 : createStream(data, flags, null, null, null);
	}

	public static int BASS_StreamCreateFile(ByteBuffer file, long offset, long length, int flags) {
		byte[] data = readBuffer(file, offset, length);
		return data == null ? 0 : createStream(data, flags, null, null, null);
	}

	public static int BASS_StreamCreateFileUser(int system, int flags, BASS_FILEPROCS procs, Object user) {
		// The whole file is read through the callbacks before the stream exists, and system is
		// ignored, whereas BASS reads through them as it decodes.
		byte[] data = readProcs(procs, user);
		return data == null ? 0 : createStream(data, flags, null, procs, user);
	}

	private static int createStream(byte[] data, int flags, String name, BASS_FILEPROCS procs, Object user) {
		AudioFileData f = AudioFileData.probeStream(data);
		if (f == null) {
			error(BASS_ERROR_FILEFORM);
			return 0;
		}
		synchronized (Chan.LOCK) {
			Chan c = new Chan(flags);
			c.setFile(f);
			c.filename = name;
			c.procs = procs;
			c.procsUser = user;
			ok();
			return c.register();
		}
	}

	public static boolean BASS_StreamFree(int handle) {
		return free(handle);
	}

	static boolean free(int handle) {
		Chan c;
		synchronized (Chan.LOCK) {
			c = Chan.get(handle);
			// An unknown handle gives false here without setting an error code, where BASS reports
			// BASS_ERROR_HANDLE; several calls below do the same.
			if (c == null)
				return false;
			c.free();
		}
		for (Chan.Sync s : new ArrayList<>(c.syncs))
			if ((s.type & 0xffffff) == BASS_SYNC_FREE)
				s.proc.SYNCPROC(s.handle, handle, 0, s.user);
		if (c.procs != null) {
			try {
				c.procs.FILECLOSEPROC(c.procsUser);
			} catch (IOException ignored) {
			}
		}
		ok();
		return true;
	}

	// Music (tracker modules)

	public static int BASS_MusicLoad(String file, long offset, int length, int flags, int freq) {
		byte[] data = readFile(file, offset, length);
		return data == null ? 0 : loadMusic(data, flags, freq, file);
	}

	public static int BASS_MusicLoad(ParcelFileDescriptor fd, long offset, int length, int flags, int freq) {
		byte[] data = readDescriptor(fd, offset, length);
		return data == null ? 0 : loadMusic(data, flags, freq, null);
	}

	public static int BASS_MusicLoad(ByteBuffer file, long offset, int length, int flags, int freq) {
		byte[] data = readBuffer(file, offset, length);
		return data == null ? 0 : loadMusic(data, flags, freq, null);
	}

	private static int loadMusic(byte[] data, int flags, int freq, String name) {
		AudioFileData f = AudioFileData.probeMusic(data);
		if (f == null) {
			error(BASS_ERROR_FILEFORM);
			return 0;
		}
		synchronized (Chan.LOCK) {
			Chan c = new Chan(flags);
			// probeMusic fills freq only for MOD, so XM, S3M and IT modules get length 0 here,
			// unlike BASS, which with BASS_MUSIC_PRESCAN measures their play time.
			double seconds = f.freq > 0 ? (double) f.frames / f.freq : 0;
			f.freq = freq > 0 ? freq : Chan.outputFreq;
			f.frames = (long) (seconds * f.freq);
			c.setFile(f);
			c.filename = name;
			ok();
			return c.register();
		}
	}

	public static boolean BASS_MusicFree(int handle) {
		return free(handle);
	}

	// Channels

	public static boolean BASS_ChannelPlay(int handle, boolean restart) {
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null)
				return false;
			c.play(restart);
			if (c.isMixer)
				for (Chan src : c.sources())
					src.follow(c.state);
			ok();
			return true;
		}
	}

	public static boolean BASS_ChannelPause(int handle) {
		Chan c = update(handle);
		updateSources(c);
		synchronized (Chan.LOCK) {
			if (c == null || c.state == BASS_ACTIVE_STOPPED) {
				error(c == null ? BASS_ERROR_HANDLE : BASS_ERROR_NOTAVAIL);
				return false;
			}
			c.state = BASS_ACTIVE_PAUSED;
			c.schedule();
			if (c.isMixer)
				for (Chan src : c.sources())
					src.follow(c.state);
			ok();
			return true;
		}
	}

	public static boolean BASS_ChannelStop(int handle) {
		Chan c = update(handle);
		updateSources(c);
		synchronized (Chan.LOCK) {
			if (c == null)
				return false;
			c.state = BASS_ACTIVE_STOPPED;
			c.schedule();
			if (c.isMixer)
				for (Chan src : c.sources())
					src.follow(c.state);
			ok();
			return true;
		}
	}

	public static int BASS_ChannelIsActive(int handle) {
		Chan c = update(handle);
		synchronized (Chan.LOCK) {
			if (c == null)
				return BASS_ACTIVE_STOPPED;
			ok();
			// A decoding channel counts as playing until its end is reached, as it is read by
			// the caller rather than played.
			if ((c.flags & BASS_STREAM_DECODE) != 0 && c.state == BASS_ACTIVE_STOPPED && !c.ended)
				return BASS_ACTIVE_PLAYING;
			return c.state;
		}
	}

	/** Brings the positions of a mixer's channels up to now */
	static void updateSources(Chan c) {
		List<Chan> sources;
		synchronized (Chan.LOCK) {
			if (c == null || !c.isMixer)
				return;
			sources = c.sources();
		}
		for (Chan src : sources)
			Chan.update(src);
	}

	/** Brings a playing channel's position up to now, or returns null for a bad handle */
	static Chan update(int handle) {
		Chan c;
		synchronized (Chan.LOCK) {
			c = Chan.get(handle);
		}
		if (c != null)
			Chan.update(c);
		return c;
	}

	public static boolean BASS_ChannelGetInfo(int handle, BASS_CHANNELINFO info) {
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null)
				return false;
			info.freq = c.freq;
			info.chans = c.chans;
			info.flags = c.flags;
			info.ctype = c.ctype;
			info.filename = c.filename;
			ok();
			return true;
		}
	}

	public static long BASS_ChannelGetLength(int handle, int mode) {
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null)
				return -1;
			if (mode == BASS_POS_BYTE) {
				ok();
				return c.lengthBytes;
			}
			if (mode == BASSMIDI.BASS_POS_MIDI_TICK && c.isMidi()) {
				ok();
				return c.lengthUnits;
			}
			error(BASS_ERROR_NOTAVAIL);
			return -1;
		}
	}

	public static long BASS_ChannelGetPosition(int handle, int mode) {
		Chan c = update(handle);
		synchronized (Chan.LOCK) {
			if (c == null)
				return -1;
			if ((mode & 0xff) == BASS_POS_BYTE) {
				ok();
				return c.positionBytes();
			}
			if ((mode & 0xff) == BASSMIDI.BASS_POS_MIDI_TICK && c.isMidi()) {
				ok();
				return Math.min(c.lengthUnits, (long) c.pos);
			}
			error(BASS_ERROR_NOTAVAIL);
			return -1;
		}
	}

	public static boolean BASS_ChannelSetPosition(int handle, long pos, int mode) {
		Chan c = update(handle);
		List<Chan.Sync> setpos = new ArrayList<>();
		boolean res;
		synchronized (Chan.LOCK) {
			if (c == null)
				return false;
			if ((mode & 0xff) == BASS_POS_BYTE)
				res = c.setPositionBytes(pos);
			else if ((mode & 0xff) == BASSMIDI.BASS_POS_MIDI_TICK)
				res = c.setPositionTick(pos);
			else {
				error(BASS_ERROR_NOTAVAIL);
				res = false;
			}
			if (res) {
				ok();
				for (Chan.Sync s : c.syncs)
					if ((s.type & 0xffffff) == BASS_SYNC_SETPOS)
						setpos.add(s);
			}
		}
		for (Chan.Sync s : setpos)
			s.proc.SYNCPROC(s.handle, handle, 0, s.user);
		return res;
	}

	public static double BASS_ChannelBytes2Seconds(int handle, long pos) {
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null || pos < 0) {
				if (c != null)
					error(BASS_ERROR_ILLPARAM);
				return -1;
			}
			ok();
			return pos / c.bytesPerSecond();
		}
	}

	public static long BASS_ChannelSeconds2Bytes(int handle, double pos) {
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null || pos < 0) {
				if (c != null)
					error(BASS_ERROR_ILLPARAM);
				return -1;
			}
			ok();
			return c.secondsToBytes(pos);
		}
	}

	public static boolean BASS_ChannelGetAttribute(int handle, int attrib, FloatValue value) {
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null)
				return false;
			// Only the frequency and attributes set earlier are known, so BASS_ATTRIB_VOL fails
			// with BASS_ERROR_ILLTYPE until it is set, whereas BASS gives its default of 1.
			Float v = attrib == BASS_ATTRIB_FREQ ? Float.valueOf(c.freq) : c.attributes.get(attrib);
			if (v == null) {
				error(BASS_ERROR_ILLTYPE);
				return false;
			}
			value.value = v;
			ok();
			return true;
		}
	}

	public static boolean BASS_ChannelSetAttribute(int handle, int attrib, float value) {
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null)
				return false;
			if (attrib >= BASSMIDI.BASS_ATTRIB_MIDI_PPQN && attrib < BASSMIDI.BASS_ATTRIB_MIDI_PPQN + 0x100 && !c.isMidi()) {
				error(BASS_ERROR_ILLTYPE);
				return false;
			}
			if (attrib == BASSMIDI.BASS_ATTRIB_MIDI_PPQN) {
				error(BASS_ERROR_NOTAVAIL); // read-only
				return false;
			}
			// Any attribute and value are stored unchecked, whereas BASS rejects an attribute the
			// channel lacks with BASS_ERROR_ILLTYPE.
			c.attributes.put(attrib, value);
			ok();
			return true;
		}
	}

	/**
	 * Sample data from the channel: silence. A channel that is not playing is decoded, so its
	 * position moves on by the bytes given; at the end -1 is returned (BASS_ERROR_ENDED).
	 */
	public static int BASS_ChannelGetData(int handle, ByteBuffer buffer, int length) {
		Chan c = update(handle);
		int count;
		boolean decode;
		synchronized (Chan.LOCK) {
			if (c == null)
				return -1;
			if (length == 0) { // BASS_DATA_AVAILABLE
				ok();
				return 0;
			}
			int fb = c.frameBytes();
			// The flag bits are masked off, so a request such as BASS_DATA_FFT2048 is treated as a
			// byte count, unlike BASS, which returns FFT values for it.
			int want = (length & 0x0fffffff) / fb * fb;
			decode = c.state != BASS_ACTIVE_PLAYING;
			if (decode && c.isMixer) {
				// a decoding mixer gives data while one of its channels has not ended
				if (c.mixerEnded()) {
					error(BASS_ERROR_ENDED);
					return -1;
				}
				count = want;
			} else if (decode) {
				long left = c.lengthBytes - c.positionBytes();
				if (left <= 0 && c.ended) {
					error(BASS_ERROR_ENDED);
					return -1;
				}
				count = (int) Math.min(want, Math.max(0, left));
			} else
				count = want;
			if (buffer != null) {
				int n = Math.min(count, buffer.remaining());
				count = n / fb * fb;
				int start = buffer.position();
				for (int i = 0; i < count; i++)
					buffer.put(start + i, (byte) 0);
			}
		}
		if (decode) {
			c.decode(count);
			if (c.isMixer) {
				// the mixer's channels are decoded for the same time
				double seconds = count / c.bytesPerSecond();
				List<Chan> sources;
				synchronized (Chan.LOCK) {
					sources = c.sources();
				}
				for (Chan src : sources)
					if (src.state != BASS_ACTIVE_PLAYING)
						src.decode((long) (seconds * src.bytesPerSecond()));
			}
		}
		ok();
		return count;
	}

	/** Tracker module names (BASS_TAG_MUSIC_*); other tags are not available */
	public static Object BASS_ChannelGetTags(int handle, int tags) {
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null)
				return null;
			AudioFileData f = c.file;
			String res = null;
			if (f != null && (c.ctype & 0xffff00) == BASS_CTYPE_MUSIC_MOD) {
				if (tags == BASS_TAG_MUSIC_NAME)
					res = f.title;
				else if (tags == BASS_TAG_MUSIC_AUTH)
					res = f.author;
				else if (tags == BASS_TAG_MUSIC_MESSAGE)
					res = f.message;
				else if (tags >= BASS_TAG_MUSIC_INST && tags < BASS_TAG_MUSIC_INST + 0x100)
					res = get(f.instrumentNames, tags - BASS_TAG_MUSIC_INST);
				else if (tags >= BASS_TAG_MUSIC_SAMPLE && tags < BASS_TAG_MUSIC_SAMPLE + 0x100)
					res = get(f.sampleNames, tags - BASS_TAG_MUSIC_SAMPLE);
			}
			if (res == null)
				error(BASS_ERROR_NOTAVAIL);
			else
				ok();
			return res;
		}
	}

	private static String get(List<String> l, int i) {
		return i >= 0 && i < l.size() ? l.get(i) : null;
	}

	public static int BASS_ChannelSetSync(int handle, int type, long param, SYNCPROC proc, Object user) {
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null)
				return 0;
			int s = c.addSync(type, param, proc, user);
			if (s != 0)
				ok();
			return s;
		}
	}

	public static boolean BASS_ChannelRemoveSync(int handle, int sync) {
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null)
				return false;
			boolean r = c.removeSync(sync);
			if (r)
				ok();
			return r;
		}
	}

	// Effects: accepted and kept by handle; they change nothing in the silent output

	public static int BASS_ChannelSetFX(int handle, int type, int priority) {
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null)
				return 0;
			// The effect type is not checked, so any type gets a handle, whereas BASS rejects an
			// unknown type with BASS_ERROR_ILLTYPE.
			int fx = nextFx++;
			c.fx.add(fx);
			Chan.FX_OWNERS.put(fx, c);
			fxPriorities.put(fx, priority);
			ok();
			return fx;
		}
	}

	public static boolean BASS_ChannelRemoveFX(int handle, int fx) {
		synchronized (Chan.LOCK) {
			Chan c = Chan.get(handle);
			if (c == null)
				return false;
			if (!c.fx.remove(Integer.valueOf(fx))) {
				error(BASS_ERROR_HANDLE);
				return false;
			}
			Chan.FX_OWNERS.remove(fx);
			fxPriorities.remove(fx);
			ok();
			return true;
		}
	}

	public static boolean BASS_FXSetParameters(int handle, Object params) {
		synchronized (Chan.LOCK) {
			if (!Chan.FX_OWNERS.containsKey(handle)) {
				error(BASS_ERROR_HANDLE);
				return false;
			}
			if (params == null) {
				error(BASS_ERROR_ILLPARAM);
				return false;
			}
			// Parameter contents are neither checked nor kept, whereas BASS validates them against
			// the effect's type.
			ok();
			return true;
		}
	}

	public static boolean BASS_FXSetPriority(int handle, int priority) {
		synchronized (Chan.LOCK) {
			if (!Chan.FX_OWNERS.containsKey(handle)) {
				error(BASS_ERROR_HANDLE);
				return false;
			}
			fxPriorities.put(handle, priority);
			ok();
			return true;
		}
	}

	/** Resets an effect, or all the effects on a channel */
	public static boolean BASS_FXReset(int handle) {
		synchronized (Chan.LOCK) {
			if (!Chan.FX_OWNERS.containsKey(handle) && !Chan.CHANNELS.containsKey(handle)) {
				error(BASS_ERROR_HANDLE);
				return false;
			}
			ok();
			return true;
		}
	}

	// Reading the sources

	static byte[] readFile(String file, long offset, long length) {
		try {
			byte[] all = Files.readAllBytes(Paths.get(file));
			return slice(all, offset, length);
		} catch (IOException | RuntimeException e) {
			error(BASS_ERROR_FILEOPEN);
			return null;
		}
	}

	/** Reads from the descriptor's current position; the descriptor stays open */
	static byte[] readDescriptor(ParcelFileDescriptor fd, long offset, long length) {
		try {
			@SuppressWarnings("resource")
			InputStream in = new FileInputStream(fd.getFileDescriptor());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[65536];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return slice(out.toByteArray(), offset, length);
		} catch (IOException | RuntimeException e) {
			error(BASS_ERROR_FILEOPEN);
			return null;
		}
	}

	/** Memory file: length 0 means up to the buffer's limit */
	static byte[] readBuffer(ByteBuffer file, long offset, long length) {
		if (file == null) {
			error(BASS_ERROR_FILEOPEN);
			return null;
		}
		ByteBuffer b = file.duplicate();
		b.position(0);
		byte[] all = new byte[b.limit()];
		b.get(all);
		return slice(all, offset, length);
	}

	static byte[] readProcs(BASS_FILEPROCS procs, Object user) {
		if (procs == null) {
			error(BASS_ERROR_ILLPARAM);
			return null;
		}
		try {
			long len = procs.FILELENPROC(user);
			List<byte[]> parts = new ArrayList<>();
			int total = 0;
			ByteBuffer buf = ByteBuffer.allocateDirect(65536);
			while (len <= 0 || total < len) {
				buf.clear();
				int n = procs.FILEREADPROC(buf, buf.capacity(), user);
				if (n <= 0)
					break;
				byte[] part = new byte[n];
				buf.position(0);
				buf.get(part, 0, n);
				parts.add(part);
				total += n;
			}
			return Chan.concat(parts, total);
		} catch (RuntimeException e) {
			error(BASS_ERROR_FILEOPEN);
			return null;
		}
	}

	private static byte[] slice(byte[] all, long offset, long length) {
		if (offset < 0 || offset > all.length) {
			error(BASS_ERROR_FILEOPEN);
			return null;
		}
		long end = length <= 0 ? all.length : Math.min(all.length, offset + length);
		if (offset == 0 && end == all.length)
			return all;
		byte[] out = new byte[(int) (end - offset)];
		System.arraycopy(all, (int) offset, out, 0, out.length);
		return out;
	}
}
