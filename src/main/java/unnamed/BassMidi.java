package unnamed;

import android.util.Log;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASSMIDI;

/**
 * Thin static wrappers over BASSMIDI calls. Each one logs its arguments before the native call and
 * its result after, but only while DebugFlags.enabled. Otherwise values pass through unchanged.
 */
public abstract class BassMidi {
    /**
     * Calls BASS_MIDI_FontFlags, logging the arguments and the result when debug logging is on.
     * @param handle The soundfont handle.
     * @param flags The flags to set.
     * @param mask The flags to change.
     */
    public static void fontFlags(int handle, int flags, int mask) {
        if (DebugFlags.enabled)
            Log.v("XBASSMIDI", "BASS_MIDI_FontFlags() called with: handle = [" + handle + "], flags = [" + flags + "], mask = [" + mask + "]");
        // The resulting flags are only logged, never returned, so callers cannot see them through
        // this method.
        int newFlags = BASSMIDI.BASS_MIDI_FontFlags(handle, flags, mask);
        if (DebugFlags.enabled)
            StringUtil.logValue("BASS_MIDI_FontFlags() returned: ", newFlags, "XBASSMIDI");
    }

    /**
     * Creates a soundfont from user file procedures, with no user data.
     * @param procs The file procedures callbacks.
     * @param flags The creation flags.
     * @return The handle returned by BASS_MIDI_FontInitUser.
     */
    public static int fontInitUser(BASS.BASS_FILEPROCS procs, int flags) {
        if (DebugFlags.enabled)
            Log.d("XBASSMIDI", "BASS_MIDI_FontInitUser() called with: procs = [" + procs + "], user = [null], flags = [" + flags + "]");
        // User data is fixed to null, so the procs callbacks get no per-call context from here.
        int r = BASSMIDI.BASS_MIDI_FontInitUser(procs, null, flags);
        if (DebugFlags.enabled)
            BundleUtils.logDebugWithInt("BASS_MIDI_FontInitUser() returned: ", r, "XBASSMIDI");
        return r;
    }

    /**
     * Creates a MIDI stream from a whole file (offset and length 0).
     * @param flags The creation flags.
     * @param freq Sample rate.
     * @param file The file name.
     * @return The handle returned by BASS_MIDI_StreamCreateFile.
     */
    public static int streamCreateFile(int flags, int freq, String file) {
        if (DebugFlags.enabled)
            Log.v("XBASSMIDI", "BASS_MIDI_StreamCreateFile() called with: file = [" + file + "], offset = [0], length = [0], flags = [" + flags + "], freq = [" + freq + "]");
        // Offset 0 and length 0 make BASS read the whole file, from its start to its end.
        int chan = BASSMIDI.BASS_MIDI_StreamCreateFile(file, 0L, 0L, flags, freq);
        if (DebugFlags.enabled)
            StringUtil.logValue("BASS_MIDI_StreamCreateFile() returned: ", chan, "XBASSMIDI");
        return chan;
    }

    /**
     * Sends an event to a MIDI stream.
     * @param handle The stream handle.
     * @param chan The channel.
     * @param event The event type.
     * @param param The event parameter.
     */
    public static void streamEvent(int handle, int chan, int event, int param) {
        if (DebugFlags.enabled)
            Log.v("XBASSMIDI", "BASS_MIDI_StreamEvent() called with: handle = [" + handle + "], chan = [" + chan + "], event = [" + event + "], param = [" + param + "]");
        // The success flag is only logged, so a failed event is not reported to the caller.
        boolean r = BASSMIDI.BASS_MIDI_StreamEvent(handle, chan, event, param);
        if (DebugFlags.enabled)
            LogUtil.logBoolean("BASS_MIDI_StreamEvent() returned: ", "XBASSMIDI", r);
    }

    /**
     * Retrieves event 62 of channel 0 from a MIDI stream.
     * @param handle The stream.
     * @return The value returned by BASS_MIDI_StreamGetEvent.
     */
    public static int streamGetEvent(int handle) {
        if (DebugFlags.enabled)
            Log.v("XBASSMIDI", "BASS_MIDI_StreamGetEvent() called with: handle = [" + handle + "], chan = [0], event = [" + 0x3e + "]");
        // Channel 0 and event 0x3e are fixed here. The log line above prints the same code as 62
        // in decimal, so change both together.
        int eventValue = BASSMIDI.BASS_MIDI_StreamGetEvent(handle, 0, 0x3e);
        if (DebugFlags.enabled)
            StringUtil.logValue("BASS_MIDI_StreamGetEvent() returned: ", eventValue, "XBASSMIDI");
        return eventValue;
    }

    /**
     * Retrieves events from all tracks of a MIDI stream.
     * @param handle the stream
     * @param filter the event filter
     * @param events the output events
     * @return The value returned by BASS_MIDI_StreamGetEvents.
     */
    public static int streamGetEvents(int handle, int filter, BASSMIDI.BASS_MIDI_EVENT[] events) {
        // One constant feeds both the log and the call, so the logged track always matches the
        // requested one. -1 means all tracks.
        final int track = -1;
        if (DebugFlags.enabled)
            Log.v("XBASSMIDI", "BASS_MIDI_StreamGetEvents() called with: handle = [" + handle + "], track = [" + track + "], filter = [" + filter + "], events = [" + events + "]");
        int flags = BASSMIDI.BASS_MIDI_StreamGetEvents(handle, track, filter, events);
        if (DebugFlags.enabled)
            StringUtil.logValue("BASS_MIDI_StreamGetEvents() returned: ", flags, "XBASSMIDI");
        return flags;
    }

    /**
     * Retrieves markers from all tracks of a MIDI stream.
     * @param handle the stream
     * @param type the type of markers
     * @param marks the output markers
     * @return The value returned by BASS_MIDI_StreamGetMarks.
     */
    public static int streamGetMarks(int handle, int type, BASSMIDI.BASS_MIDI_MARK[] marks) {
        final int track = -1;
        if (DebugFlags.enabled)
            Log.v("XBASSMIDI", "BASS_MIDI_StreamGetMarks() called with: handle = [" + handle + "], track = [" + track + "], type = [" + type + "], marks = [" + marks + "]");
        int count = BASSMIDI.BASS_MIDI_StreamGetMarks(handle, track, type, marks);
        if (DebugFlags.enabled)
            StringUtil.logValue("BASS_MIDI_StreamGetMarks() returned: ", count, "XBASSMIDI");
        return count;
    }

    /**
     * Retrieves markers from all tracks of a MIDI stream, into BASS_MIDI_MARKB items.
     */
    public static int streamGetMarksB(int handle, int type, BASSMIDI.BASS_MIDI_MARKB[] marks) {
        final int track = -1;
        if (DebugFlags.enabled)
            Log.v("XBASSMIDI", "BASS_MIDI_StreamGetMarks() called with: handle = [" + handle + "], track = [" + track + "], type = [" + type + "], marks = [" + marks + "]");
        int count = BASSMIDI.BASS_MIDI_StreamGetMarks(handle, track, type, marks);
        if (DebugFlags.enabled)
            StringUtil.logValue("BASS_MIDI_StreamGetMarks() returned: ", count, "XBASSMIDI");
        return count;
    }

    /**
     * Loads the samples needed by a MIDI stream.
     * @param handle The stream handle.
     */
    public static void streamLoadSamples(int handle) {
        if (DebugFlags.enabled)
            Log.v("XBASSMIDI", "BASS_MIDI_StreamLoadSamples() called with: handle = [" + handle + "]");
        // The result is only logged, so a failed load is not reported to the caller.
        boolean r = BASSMIDI.BASS_MIDI_StreamLoadSamples(handle);
        if (DebugFlags.enabled)
            LogUtil.logBoolean("BASS_MIDI_StreamLoadSamples() returned: ", "XBASSMIDI", r);
    }

    /**
     * Sets the soundfonts to use with a MIDI stream.
     * @param handle The stream handle.
     * @param sf The soundfont/preset configurations.
     * @param count The number of items in sf.
     */
    public static void streamSetFonts(int handle, BASSMIDI.BASS_MIDI_FONTEX2[] sf, int count) {
        if (DebugFlags.enabled)
            Log.v("XBASSMIDI", "BASS_MIDI_StreamSetFonts() called with: handle = [" + handle + "], fonts = [" + sf + "], count = [" + count + "]");
        // count is passed as given and is not checked against sf.length.
        boolean r = BASSMIDI.BASS_MIDI_StreamSetFonts(handle, sf, count);
        if (DebugFlags.enabled)
            LogUtil.logBoolean("BASS_MIDI_StreamSetFonts() returned: ", "XBASSMIDI", r);
    }
}
