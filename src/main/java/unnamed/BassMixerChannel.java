/*
 * Sends channel operations for a stream held in a BASS mixer to the BASSmix Mixer_Channel
 * functions. Every call reads the handle from this.stream except removeSync, which uses its
 * channel argument. Each method logs its arguments and result only when DebugFlags.verbose is set,
 * and otherwise returns the native result unchanged. setPosition has one extra effect: after a
 * seek that succeeds, it calls BassLogger.resetFx on the same handle.
 */
package unnamed;

import android.util.Log;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASSmix;

import java.nio.ByteBuffer;

public final class BassMixerChannel extends BassChannel {
  @Override
  public final int getData(int length, ByteBuffer buffer) {
    int handle = this.stream.handle;
    if (DebugFlags.verbose) {
      Log.v(
          "",
          "BASS_Mixer_ChannelGetData() called with: handle = ["
              + handle
              + "], buffer = ["
              + buffer
              + "], length = ["
              + length
              + "]");
    }

    // The native call takes buffer before length, the reverse of this method's parameter order.
    int result = BASSmix.BASS_Mixer_ChannelGetData(handle, buffer, length);

    if (DebugFlags.verbose) {
      StringUtil.logValue("BASS_Mixer_ChannelGetData() returned: ", result, "");
    }
    return result;
  }

  @Override
  public final long getPosition(int mode) {
    int handle = this.stream.handle;
    if (DebugFlags.verbose) {
      Log.v("", StringUtil.concat("BASS_Mixer_ChannelGetPosition() called with: handle = [", handle, "], mode = [", mode, "]"));
    }

    long result = BASSmix.BASS_Mixer_ChannelGetPosition(handle, mode);

    if (DebugFlags.verbose) {
      Log.v("", "BASS_Mixer_ChannelGetPosition() returned: " + result);
    }

    return result;
  }
  
  @Override
  public final boolean removeSync(int channel, int sync) {
    if (DebugFlags.verbose) {
      Log.v("", StringUtil.concat("BASS_Mixer_ChannelRemoveSync() called with: channel = [", channel, "], sync = [", sync, "]"));
    }
    boolean result = BASSmix.BASS_Mixer_ChannelRemoveSync(channel, sync);
    if (DebugFlags.verbose) {
      LogUtil.logBoolean("BASS_Mixer_ChannelRemoveSync() returned: ", "", result);
    }
    return result;
  }

  @Override
  public final boolean setPosition(int mode, long pos) {
    // The AudioChannel reference is kept so that the FX reset below targets the same stream whose
    // handle was seeked.
    AudioChannel stream = this.stream;
    int handle = stream.handle;
    if (DebugFlags.verbose) {
      Log.v(
          "",
          "BASS_Mixer_ChannelSetPosition() called with: handle = ["
              + handle
              + "], pos = ["
              + pos
              + "], mode = ["
              + mode
              + "]");
    }
    // The arguments are reordered here, because the native function takes position before mode.
    boolean result = BASSmix.BASS_Mixer_ChannelSetPosition(handle, pos, mode);
    if (DebugFlags.verbose) {
      LogUtil.logBoolean("BASS_Mixer_ChannelSetPosition() returned: ", "", result);
    }
    // This runs only on success, so a failed seek leaves the effect state as it was.
    if (result) {
      BassLogger.resetFx(stream.handle);
    }
    return result;
  }

  @Override
  public final int setSync(int type, long param, BASS.SYNCPROC proc, Object user) {
    // The returned sync handle is what removeSync later takes as its sync argument, and proc and
    // user pass to the native call untouched.
    int handle = this.stream.handle;
    if (DebugFlags.verbose) {
      Log.v("", StringUtil.buildMessage("BASS_Mixer_ChannelSetSync() called with: handle = [", handle, "], type = [", type, "], param = [").append(param).append("], proc = [").append(proc).append("], user = [").append(user).append("]").toString());
    }
    int result = BASSmix.BASS_Mixer_ChannelSetSync(handle, type, param, proc, user);
    if (DebugFlags.verbose) {
      StringUtil.logValue("BASS_Mixer_ChannelSetSync() returned: ", result, "");
    }
    return result;
  }
  

  public BassMixerChannel(AudioChannel audioChannel) {
    super(audioChannel);
  }
}
