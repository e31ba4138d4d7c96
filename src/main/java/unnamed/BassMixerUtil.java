/*
 * Wraps the BASSmix calls that remove a channel and add a channel to a mixer stream. Each wrapper
 * returns the native boolean result unchanged. Only when DebugFlags.enabled is set does it log the
 * arguments before the call and the result after it, under the tag "XBASSmix".
 */
package unnamed;

import android.util.Log;

public abstract class BassMixerUtil {

    public static boolean removeChannel(final int handle) {
        if (DebugFlags.enabled)
            Log.v("XBASSmix", "BASS_Mixer_ChannelRemove() called with: handle = [" + handle + "]");
        boolean rval = com.un4seen.bass.BASSmix.BASS_Mixer_ChannelRemove(handle);
        if (DebugFlags.enabled)
            LogUtil.logBoolean("BASS_Mixer_ChannelRemove() returned: ", "XBASSmix", rval);
        return rval;
    }

    public static boolean addChannel(final int handle, final int channel, final int flags) {
        if (DebugFlags.enabled){
            Log.v("XBASSmix", StringUtil.buildMessage("BASS_Mixer_StreamAddChannel() called with: handle = [", handle, "], channel = [", channel, "], flags = [").append(flags).append("]").toString());
        }
        boolean rval = com.un4seen.bass.BASSmix.BASS_Mixer_StreamAddChannel(handle, channel, flags);
        if (DebugFlags.enabled){
            LogUtil.logBoolean("BASS_Mixer_StreamAddChannel() returned: ", "XBASSmix", rval);
        }
        return rval;
    }
}
