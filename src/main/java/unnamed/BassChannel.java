/*
 * Wraps one BASS channel behind methods that mostly forward to the matching BASS_Channel* call,
 * reading the handle from stream.handle at every call. When DebugFlags.enabled is set, each method
 * logs its arguments before the native call and its result after, under the tag "XBASS"; otherwise
 * calls go straight through. Results are returned unchanged, with some exceptions: play, pause and
 * stop discard theirs, getAttributeValue turns failure into null, and setPosition also calls
 * BassLogger.resetFx after a successful seek.
 */
package unnamed;

import android.util.Log;

import com.un4seen.bass.BASS;

import java.nio.ByteBuffer;

public class BassChannel {
    /**
     * Source of the handle; it is read on each call rather than copied into this wrapper.
     */
    public final AudioChannel stream;

    public BassChannel(AudioChannel stream) {
        this.stream = stream;
    }

    /**
     * restart is passed straight to BASS_ChannelPlay, where true plays from the start instead of
     * resuming; the boolean result is only logged, not returned.
     */
    public final void play(boolean restart) {
        int i = stream.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_ChannelPlay() called with: handle = [" + i + "], restart = [" + restart + "]");
        }
        boolean status = BASS.BASS_ChannelPlay(i, restart);
        if (DebugFlags.enabled) {
            LogUtil.logBoolean("BASS_ChannelPlay() returned: ", "XBASS", status);
        }
    }

    /**
     * Returns the new effect handle from BASS_ChannelSetFX, or 0 when BASS fails; that handle is
     * what removeEffect expects.
     */
    public final int setEffect(int type, int priority) {
        int i = stream.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", LogBuilder.builder("BASS_ChannelSetFX() called with: handle = [", i, "], type = [", type, "], priority = [")
                    .append(priority).append("]").toString());
        }
        int ret = BASS.BASS_ChannelSetFX(i, type, priority);
        if (DebugFlags.enabled) {
            LogBuilder.logResult("BASS_ChannelSetFX() returned: ", ret, "XBASS");
        }
        return ret;
    }

    public final boolean removeEffect(int fx) {
        int i = stream.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", LogBuilder.concat("BASS_ChannelRemoveFX() called with: handle = [", i, "], fx = [", fx, "]"));
        }
        boolean status = BASS.BASS_ChannelRemoveFX(i, fx);
        if (DebugFlags.enabled) {
            LogUtil.logBoolean("BASS_ChannelRemoveFX() returned: ", "XBASS", status);
        }
        return status;
    }

    /**
     * mode is a BASS position mode such as bytes; BassLogger.resetFx runs on the handle only when
     * the seek reports success, so a failed seek skips it.
     */
    public boolean setPosition(int mode, long pos) {
        AudioChannel d = stream;
        int i = d.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_ChannelSetPosition() called with: handle = [" + i + "], pos = [" + pos + "], mode = [" + mode + "]");
        }
        boolean status = BASS.BASS_ChannelSetPosition(i, pos, mode);
        if (DebugFlags.enabled) {
            LogUtil.logBoolean("BASS_ChannelSetPosition() returned: ", "XBASS", status);
        }
        if (status) {
            BassLogger.resetFx(d.handle);
        }
        return status;
    }

    /**
     * Converts seconds to a byte offset in this channel's format; e.g. 44100 Hz stereo 16-bit is
     * 176400 bytes per second, so 2.0 gives 352800.
     */
    public final long secondsToBytes(double pos) {
        int i = stream.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_ChannelSeconds2Bytes() called with: handle = [" + i + "], pos = [" + pos + "]");
        }
        long bytes = BASS.BASS_ChannelSeconds2Bytes(i, pos);
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_ChannelSeconds2Bytes() returned: " + bytes);
        }
        return bytes;
    }

    /**
     * Reads through BassLogger.getChannelAttribute into a fresh FloatValue and returns the boxed
     * value, or null when the read fails, so callers must check before unboxing.
     */
    public final Float getAttributeValue(int attrib) {
        BASS.FloatValue fv = new BASS.FloatValue();
        if (BassLogger.getChannelAttribute(this.stream.handle, attrib, fv)) {
            return fv.value;
        }
        return null;
    }

    public final boolean setAttribute(int attrib, float value) {
        int i = stream.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", LogBuilder.builder("BASS_ChannelSetAttribute() called with: handle = [", i, "], attrib = [", attrib, "], value = [")
                    .append(value).append("]").toString());
        }
        boolean status = BASS.BASS_ChannelSetAttribute(i, attrib, value);
        if (DebugFlags.enabled) {
            LogUtil.logBoolean("BASS_ChannelSetAttribute() returned: ", "XBASS", status);
        }
        return status;
    }

    /**
     * Fills the caller's info object in place; its fields hold meaningful data only when this
     * returns true.
     */
    public final boolean getInfo(BASS.BASS_CHANNELINFO info) {
        int i = stream.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_ChannelGetInfo() called with: handle = [" + i + "], info = [" + info + "]");
        }
        boolean status = BASS.BASS_ChannelGetInfo(i, info);
        if (DebugFlags.enabled) {
            LogUtil.logBoolean("BASS_ChannelGetInfo() returned: ", "XBASS", status);
        }
        return status;
    }

    /**
     * Like play and stop, the native result is only logged and never reaches the caller.
     */
    public final void pause() {
        int i = stream.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_ChannelPause() called with: handle = [" + i + "]");
        }
        boolean status = BASS.BASS_ChannelPause(i);
        if (DebugFlags.enabled) {
            LogUtil.logBoolean("BASS_ChannelPause() returned: ", "XBASS", status);
        }
    }

    public final void stop() {
        int i = stream.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_ChannelStop() called with: handle = [" + i + "]");
        }
        boolean status = BASS.BASS_ChannelStop(i);
        if (DebugFlags.enabled) {
            LogUtil.logBoolean("BASS_ChannelStop() returned: ", "XBASS", status);
        }
    }

    /**
     * Returns a BASS active-state code (stopped, playing, stalled or paused) rather than a
     * boolean.
     */
    public final int isActive() {
        int i = stream.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_ChannelIsActive() called with: handle = [" + i + "]");
        }
        int status = BASS.BASS_ChannelIsActive(i);
        if (DebugFlags.enabled) {
            LogBuilder.logResult("BASS_ChannelIsActive() returned: ", status, "XBASS");
        }
        return status;
    }

    /**
     * Unlike every other method here, uses the handle argument instead of stream.handle; sync is a
     * value previously returned by setSync.
     */
    public boolean removeSync(int handle, int sync) {
        if (DebugFlags.enabled) {
            Log.v("XBASS", LogBuilder.concat("BASS_ChannelRemoveSync() called with: handle = [", handle, "], sync = [", sync, "]"));
        }
        boolean status = BASS.BASS_ChannelRemoveSync(handle, sync);
        if (DebugFlags.enabled) {
            LogUtil.logBoolean("BASS_ChannelRemoveSync() returned: ", "XBASS", status);
        }
        return status;
    }

    /**
     * Registers proc for the sync type, with param qualifying it and user handed back to proc; the
     * returned sync handle, 0 on failure, is what removeSync takes.
     */
    public int setSync(int type, long param, BASS.SYNCPROC proc, Object user) {
        int i = stream.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", LogBuilder.builder("BASS_ChannelSetSync() called with: handle = [", i, "], type = [", type, "], param = [")
                    .append(param).append("], proc = [").append(proc).append("], user = [").append(user).append("]")
                    .toString());
        }
        int sync = BASS.BASS_ChannelSetSync(i, type, param, proc, user);
        if (DebugFlags.enabled) {
            LogBuilder.logResult("BASS_ChannelSetSync() returned: ", sync, "XBASS");
        }
        return sync;
    }

    /**
     * Parameter order differs from the native call, which takes buffer before length; the result
     * is the byte count read, or -1 when BASS fails.
     */
    public int getData(int length, ByteBuffer buffer) {
        int i = stream.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_ChannelGetData() called with: handle = [" + i + "], buffer = [" + buffer + "], length = [" + length + "]");
        }
        int ret = BASS.BASS_ChannelGetData(i, buffer, length);
        if (DebugFlags.enabled) {
            LogBuilder.logResult("BASS_ChannelGetData() returned: ", ret, "XBASS");
        }
        return ret;
    }

    /**
     * Returns the position in the units chosen by mode, or -1 when BASS fails.
     */
    public long getPosition(int mode) {
        int i = stream.handle;
        if (DebugFlags.enabled) {
            Log.v("XBASS", LogBuilder.concat("BASS_ChannelGetPosition() called with: handle = [", i, "], mode = [", mode, "]"));
        }
        long pos = BASS.BASS_ChannelGetPosition(i, mode);
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_ChannelGetPosition() returned: " + pos);
        }
        return pos;
    }
}
