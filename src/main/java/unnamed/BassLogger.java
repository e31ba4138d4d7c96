/*
 * Wraps calls into the BASS audio library with optional verbose logging. Each method logs its
 * arguments under the XBASS tag, makes the native call, logs the outcome and returns it. Every log
 * step is gated by DebugFlags.enabled, so with debugging off each wrapper does only the plain
 * call. Some wrappers fix an argument the caller cannot choose: initDevice uses device -1,
 * loadPlugin passes flags 0, and createStreamFromFile reads from offset 0 with length 0. resetFx,
 * setConfig and freeStream log the native boolean result and then drop it.
 */
package unnamed;

import android.util.Log;

import com.un4seen.bass.BASS;

public abstract class BassLogger {
    public static double channelBytesToSeconds(int handle, long pos) {
        if (DebugFlags.enabled)
            Log.v("XBASS", "BASS_ChannelBytes2Seconds() called with: handle = [" + handle + "], pos = [" + pos + "]");
        final double ret = BASS.BASS_ChannelBytes2Seconds(handle, pos);
        if (DebugFlags.enabled)
            Log.v("XBASS", "BASS_ChannelBytes2Seconds() returned: " + ret);
        return ret;
    }

    /**
     * value.value is logged both before and after the call because the native call writes the
     * attribute into the same FloatValue holder. The returned boolean reports success, while the
     * value itself comes back through the holder.
     */
    public static boolean getChannelAttribute(int handle, int attrib, BASS.FloatValue value) {
        if (DebugFlags.enabled)
            Log.v("XBASS", StringUtil.buildMessage("BASS_ChannelGetAttribute() called with: handle = [", handle, "], attrib = [", attrib, "], value = [")
                    .append(value.value).append("]").toString());
        final boolean ret = BASS.BASS_ChannelGetAttribute(handle, attrib, value);
        if (DebugFlags.enabled)
            Log.v("XBASS", "BASS_ChannelGetAttribute() returned: " + ret + ", value=" + value.value);
        return ret;
    }

    public static long getChannelLength(int handle, int mode) {
        if (DebugFlags.enabled)
            Log.v("XBASS", StringUtil.concat("BASS_ChannelGetLength() called with: handle = [", handle, "], mode = [", mode, "]"));
        final long ret = BASS.BASS_ChannelGetLength(handle, mode);
        if (DebugFlags.enabled)
            Log.v("XBASS", "BASS_ChannelGetLength() returned: " + ret);
        return ret;
    }

    public static Object getChannelTags(int handle, int tags) {
        if (DebugFlags.enabled)
            Log.v("XBASS", StringUtil.concat("BASS_ChannelGetTags() called with: handle = [", handle, "], tags = [", tags, "]"));
        final Object ret = BASS.BASS_ChannelGetTags(handle, tags);
        if (DebugFlags.enabled)
            Log.v("XBASS", "BASS_ChannelGetTags() returned: " + ret);
        return ret;
    }

    /**
     * Call this right after a failing wrapper. The log lines around it make no BASS calls, so they
     * do not change the code it reads.
     */
    public static int getErrorCode() {
        if (DebugFlags.enabled)
            Log.v("XBASS", "BASS_ErrorGetCode() called");
        final int ret = BASS.BASS_ErrorGetCode();
        if (DebugFlags.enabled)
            StringUtil.logValue("BASS_ErrorGetCode() returned: ", ret, "XBASS");
        return ret;
    }

    /**
     * Like setConfig and freeStream, this discards the native result, so callers cannot detect a
     * failed reset.
     */
    public static void resetFx(int handle) {
        if (DebugFlags.enabled)
            Log.v("XBASS", "BASS_FXReset() called with: handle = [" + handle + "]");
        final boolean ret = BASS.BASS_FXReset(handle);
        if (DebugFlags.enabled)
            LogUtil.logBoolean("BASS_FXReset() returned: ", "XBASS", ret);
    }

    public static int getConfig(int option) {
        if (DebugFlags.enabled)
            Log.v("XBASS", "BASS_GetConfig() called with: option = [" + option + "]");
        final int ret = BASS.BASS_GetConfig(option);
        if (DebugFlags.enabled)
            StringUtil.logValue("BASS_GetConfig() returned: ", ret, "XBASS");
        return ret;
    }

    /**
     * Device -1 is hardcoded here; callers choose only the frequency and the flags.
     */
    public static boolean initDevice(int freq, int flags) {
        if (DebugFlags.enabled)
            Log.v("XBASS", StringUtil.concat("BASS_Init() called with: device = [-1], freq = [", freq, "], flags = [", flags, "]"));
        final boolean ret = BASS.BASS_Init(-1, freq, flags);
        if (DebugFlags.enabled)
            LogUtil.logBoolean("BASS_Init() returned: ", "XBASS", ret);
        return ret;
    }

    /**
     * The path is passed unchanged with flags 0, and the returned int goes back unchanged, so
     * callers must check it themselves.
     */
    public static int loadPlugin(String file) {
        if (DebugFlags.enabled)
            Log.v("XBASS", "BASS_PluginLoad() called with: file = [" + file + "], flags = [" + 0 + "]");
        final int ret = BASS.BASS_PluginLoad(file, 0);
        if (DebugFlags.enabled)
            StringUtil.logValue("BASS_PluginLoad() returned: ", ret, "XBASS");
        return ret;
    }

    public static void setConfig(int option, int value) {
        if (DebugFlags.enabled)
            Log.v("XBASS", StringUtil.concat("BASS_SetConfig() called with: option = [", option, "], value = [", value, "]"));
        final boolean ret = BASS.BASS_SetConfig(option, value);
        if (DebugFlags.enabled)
            LogUtil.logBoolean("BASS_SetConfig() returned: ", "XBASS", ret);
    }

    /**
     * The argument order differs from the native call: flags comes first here, while
     * BASS_StreamCreateFile takes the file first. Offset 0 and length 0 are fixed, and the log
     * line prints those same constants.
     */
    public static int createStreamFromFile(int flags, String file) {
        if (DebugFlags.enabled)
            Log.v("XBASS", "BASS_StreamCreateFile() called with: " +
                    "file = [" + file + "], offset = [" + 0L + "], length = [" + 0 + "], flags = [" + flags + "]");
        final int ret = BASS.BASS_StreamCreateFile(file, 0L, 0, flags);
        if (DebugFlags.enabled)
            StringUtil.logValue("BASS_StreamCreateFile() returned: ", ret, "XBASS");
        return ret;
    }

    /**
     * The success flag is only logged, so a failed free is not reported to the caller.
     */
    public static void freeStream(int handle) {
        if (DebugFlags.enabled)
            Log.v("XBASS", "BASS_StreamFree() called with: handle = [" + handle + "]");
        final boolean ret = BASS.BASS_StreamFree(handle);
        if (DebugFlags.enabled)
            LogUtil.logBoolean("BASS_StreamFree() returned: ", "XBASS", ret);
    }
}
