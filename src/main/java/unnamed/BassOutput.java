/*
 * Sets up BASS audio output in the constructor. It picks an output rate from the device's native
 * rate and opens the device, retrying once with a different second argument. It then loads two
 * plug-ins and checks the BASS-FX version word. It probes float support with a throwaway stream,
 * and derives an output delay from the device info. All results live in final fields, and the
 * static initialized flag is set last. The static helpers only change global BASS config and do
 * not need an instance.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASSMIDI;
import com.un4seen.bass.BASS_FX;
import com.un4seen.bass.BASSmix;

import it.selvitia.midi.play.SoundException;

public final class BassOutput {

    /**
     * Set to true as the constructor's last step and never cleared here, so a constructor that
     * throws leaves it unchanged.
     */
    public static boolean initialized = false;

    /**
     * Always two channels at outputSampleRate, with 32 bits when floatSupported and 16 otherwise;
     * for example 48000 Hz with float support gives (48000, 2, 32).
     */
    public final AudioParams audioFormat;

    /**
     * True only when config 54 reads nonzero and a one-channel stream with flag 256 can be created
     * at the output rate.
     */
    public final boolean floatSupported;

    /**
     * Always either 48000 or 44100.
     */
    public final int outputSampleRate;

    /**
     * Latency minus minbuf minus 30, clamped at 0; for example latency 80 and minbuf 40 give 10,
     * while latency 50 and minbuf 40 give 0.
     */
    public final int outputDelay;

    /**
     * The output device BASS_Init opened: -1, the default device.
     */
    public final int device = -1;

    public BassOutput(Context context) throws SoundException {
        // Version queries and logs run only when DebugFlags.enabled is set, so release builds skip
        // these native calls.
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_GetVersion() called");
            int v = BASS.BASS_GetVersion();
            Log.v("XBASS", "BASS_GetVersion() returned: " + v);
            Log.d("Bass", "BASS version: " + versionToString(v));

            Log.v("XBASSMIDI", "BASS_MIDI_GetVersion() called");
            v = BASSMIDI.BASS_MIDI_GetVersion();
            Log.v("XBASSMIDI", "BASS_MIDI_GetVersion() returned: " + v);
            Log.d("Bass", "BASS MIDI version: " + versionToString(v));

            Log.v("XBASSmix", "BASS_Mixer_GetVersion() called");
            v = BASSmix.BASS_Mixer_GetVersion();
            Log.v("XBASSmix", "BASS_Mixer_GetVersion() returned: " + v);
            Log.d("Bass", "BASS MIX version: " + versionToString(v));

            Log.v("XBASS_FX", "BASS_FX_GetVersion() called");
            v = BASS_FX.BASS_FX_GetVersion();
            Log.v("XBASS_FX", "BASS_FX_GetVersion() returned: " + v);
            Log.d("Bass", "BASS FX version: " + versionToString(v));
        }

        // By default use the best frequency available between 44100 and 48000.
        int nativeFreq = AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_MUSIC);
        if (DebugFlags.enabled) {
            TextHelper.logDebugWithInt("Device native output sample rate: ", nativeFreq, "Bass");
        }
        // Any native rate of 48000 or more maps to 48000, so 96000 gives 48000; anything lower,
        // including a 0 result or 22050, gives 44100.
        if (nativeFreq >= 48000) {
            outputSampleRate = 48000;
        } else {
            outputSampleRate = 44100;
        }
        if (DebugFlags.enabled) {
            Log.d("Bass", "Using output sample rate: " + outputSampleRate);
        }

        // If the call with 16384 fails, a second call with 0 is tried; construction throws
        // SoundException only when both fail, leaving initialized false.
        if (!BassLogger.initDevice(outputSampleRate, 16384)) {
            if (DebugFlags.enabled) {
                Log.w("Bass", "Unable to set device frequency, use resampling in BASS");
            }
            if (!BassLogger.initDevice(outputSampleRate, 0)) {
                throw new SoundException("Can't initialize sound device");
            }
        }
        if (DebugFlags.enabled) {
            Log.d("Bass", "Sound device correctly initialized");
        }

        // Load plug-ins.
        // First attempt to load from the plugin directory.
        // If it fails, load plug-ins from native lib directory.
        loadPlugin(context, "libbassflac.so");
        // Each load throws UnsatisfiedLinkError when both locations fail, which aborts the
        // constructor after the device is already set up.
        loadPlugin(context, "libbasswv.so");

        BassLogger.setConfig(66562, 0);
        BassLogger.setConfig(66560, 0);

        if (DebugFlags.enabled) {
            Log.d("Bass", "MIDI correctly initialized");
        }

        // Check BASS-FX version.
        Log.v("XBASS_FX", "BASS_FX_GetVersion() called");
        // This check runs regardless of DebugFlags; HIWORD keeps the upper 16 bits, which must
        // equal 516 or a SoundException is thrown.
        final int v = BASS_FX.BASS_FX_GetVersion();
        Log.v("XBASS_FX", "BASS_FX_GetVersion() returned: " + v);
        // Check upper word: major and minor version.
        if (BASS.Utils.HIWORD(v) != 516)
            throw new SoundException("Wrong BASS-FX version loaded");

        if (DebugFlags.enabled) {
            Log.d("Bass", "FX correctly initialized");
        }

        // Check float support.
        int conf = BassLogger.getConfig(54);
        // A zero config value skips the stream probe entirely.
        if (conf == 0) {
            floatSupported = false;
        } else {
            // Try to create a stream with float support.
            int outfreq = outputSampleRate;
            if (DebugFlags.enabled) {
                Log.v("XBASS", "BASS_StreamCreate() called with: freq = ["
                        + outfreq
                        + "], chans = [1], flags = [256], proc = [0], user = [null]");
            }
            int h = BASS.BASS_StreamCreate(outfreq, 1, 256, 0, null);
            if (DebugFlags.enabled) {
                Log.v("XBASS", "BASS_StreamCreate() returned: " + h);
            }
            // Handle 0 means creation failed; a nonzero handle is freed at once because only its
            // successful creation matters.
            if (h == 0) {
                floatSupported = false;
            } else {
                floatSupported = true;
                // Stream is not used, free it.
                BassLogger.freeStream(h);
            }
        }
        if (DebugFlags.enabled) {
            Log.i("Bass", "Float supported = " + floatSupported);
        }

        audioFormat = new AudioParams(
                outputSampleRate,
                2,
                floatSupported ? 32 : 16);
        if (DebugFlags.enabled) {
            Log.d("Bass", "Default audio format: " + audioFormat);
        }

        BASS.BASS_INFO i = new BASS.BASS_INFO();
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_GetInfo() called with: info = [" + i + "]");
        }
        // The result is only logged; i's fields are read below even when the call returned false.
        boolean info = BASS.BASS_GetInfo(i);
        if (DebugFlags.enabled) {
            Log.v("XBASS", "BASS_GetInfo() returned: " + info);
        }

        // Output delay derived from latency and minimum buffer, never negative.
        outputDelay = Math.max(i.latency - i.minbuf - 30, 0);
        if (DebugFlags.enabled) {
            TextHelper.logDebugWithInt("Output delay: ", this.outputDelay, "Bass");
        }

        if (DebugFlags.enabled) {
            Log.d("Bass", "flags=" + i.flags);
            Log.d("Bass", "minbuf=" + i.minbuf);
            Log.d("Bass", "latency=" + i.latency);
            Log.d("Bass", "initflags=" + i.initflags);
            Log.d("Bass", "speakers=" + i.speakers);
            Log.d("Bass", "freq=" + i.freq);
            Log.d("Bass", "aaudio=" + BassLogger.getConfig(67));
            Log.d("Bass", "period=" + BassLogger.getConfig(53));
            Log.d("Bass", "buffer=" + BassLogger.getConfig(27));
        }

        // Reached only when every check above passed, so the flag marks a fully completed setup.
        initialized = true;
    }

    /**
     * Tries the bare plug-in name first and then the full path under the app's native library
     * directory. It throws UnsatisfiedLinkError when both attempts return handle 0. The plug-in
     * version is logged only in debug builds.
     */
    public static void loadPlugin(Context context, String pluginName) {
        // First attempt to load from the plugin directory.
        int handle = BassLogger.loadPlugin(pluginName);
        if (handle == 0) {
            if (DebugFlags.enabled) {
                Log.i("Bass", "Unable to load plugin from default directory, err=" + BassLogger.getErrorCode());
            }
            // Otherwise attempt to load from application library directory.
            String exeLib = context.getApplicationInfo().nativeLibraryDir + "/" + pluginName;
            handle = BassLogger.loadPlugin(exeLib);

            if (handle == 0) {
                throw new UnsatisfiedLinkError("Unable to load plugin " + pluginName + ", err=" + BassLogger.getErrorCode());
            }
        }
        if (DebugFlags.enabled) {
            if (DebugFlags.enabled) {
                Log.v("XBASS", "BASS_PluginGetInfo() called with: handle = [" + handle + "]");
            }
            BASS.BASS_PLUGININFO bassPlugin = BASS.BASS_PluginGetInfo(handle);
            if (DebugFlags.enabled) {
                Log.v("XBASS", "BASS_PluginGetInfo() returned: " + bassPlugin);
            }
            Log.d("Bass", "Plugin " + pluginName + " version: " + versionToString(bassPlugin.version));
        }
    }

    /**
     * Configure BASS to use aaudio.
     */
    public static void setAAudio(boolean value) {
        // Takes effect only on API level 27 and above; on older versions config 67 is left as it
        // was.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            BassLogger.setConfig(67, value ? 1 : 0);
            if (DebugFlags.enabled) {
                Log.d("Bass", "BASS_CONFIG_ANDROID_AAUDIO set to " + value + " -> " + BassLogger.getConfig(67));
            }
        }
    }

    public static void setDefaultBuffer() {
        BassLogger.setConfig(0, 2000);
        if (DebugFlags.enabled) {
            Log.i("Bass", "Config buffer = " + 2000);
        }
    }

    public static void setDeviceBuffer(int value) {
        // A value of 0 leaves config 27 untouched but is still logged. Others round up to a
        // multiple of 10: 25 becomes 30 and 30 stays 30. Because Java's remainder keeps the sign,
        // -25 becomes -20.
        if (value != 0) {
            // Round up to a multiple of 10.
            value += (10 - value % 10) % 10;
            BassLogger.setConfig(27, value);
        }
        if (DebugFlags.enabled) {
            Log.d("Bass", "BASS_CONFIG_DEV_BUFFER set to " + value + " -> " + BassLogger.getConfig(27));
        }
    }

    public static void enableFloatDsp() {
        BassLogger.setConfig(9, 1);
        if (DebugFlags.enabled) {
            Log.i("Bass", "Float DSP = " + true);
        }
    }

    /**
     * Sets the update period. A value of 0 selects 100.
     */
    public static void setUpdatePeriod(int period) {
        // Only 0 is replaced; every other value, negative ones included, is passed through
        // unchanged.
        if (period == 0) {
            period = 100;
        }
        BassLogger.setConfig(1, period);
        if (DebugFlags.enabled) {
            Log.i("Bass", "Update period = " + period);
        }
    }

    public static String versionToString(int version) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 4; ++i) {
            sb.append((version & 0xFF000000) >>> 24);
            version <<= 8;
            if (i != 4) {
                sb.append(".");
            }
        }
        return sb.toString();
    }

}
