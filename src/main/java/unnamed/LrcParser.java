/*
 * Reads the LRC lyrics file found beside a MIDI file and builds a Lyrics object from it.
 * Timestamped lines become text and end-of-line events, and [label:value] lines become attributes
 * or a time offset. Each timestamp is converted to microseconds. When the audio channel is a
 * BassMidiStream, it then becomes MIDI ticks through that stream's tempo map; otherwise it becomes
 * milliseconds. writeTag goes the other way and prints one metadata field as an LRC tag line.
 */
package unnamed;

import android.media.MediaMetadata;
import android.util.Log;

import it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType;
import it.selvitia.midi.play1.Lyrics$LyricsEvent$EventType;
import it.selvitia.midi.play1.Lyrics$LyricsSource;
import it.selvitia.util.file.StorageItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LrcParser {
    public final static Charset utf8Charset = StandardCharsets.UTF_8;

    /**
     * Groups 1 to 3 hold minutes, seconds and a fraction of one to three digits; group 4 holds the
     * text after the closing bracket.
     */
    public final static Pattern lrcLinePattern = Pattern.compile("\\[(\\d{2}):(\\d{2})\\.(\\d{1,3})\\](.*)");
    /**
     * Group 1 is the text before a <mm:ss.f> word tag, groups 2 to 4 hold its time and group 5 the
     * rest. These sit one group later than in lrcLinePattern, which the parsing loop relies on.
     */
    public final static Pattern wordTimePattern = Pattern.compile("(.*?)\\<(\\d{2}):(\\d{2})\\.(\\d{1,3})\\>(.*)");
    /**
     * Both groups are non-greedy, so the label ends at the first colon and the value at the first
     * closing bracket.
     */
    public final static Pattern tagPattern = Pattern.compile("\\[(.*?):(.*?)\\]");

    public static Lyrics loadLrc(StorageItem midiFile, List<StorageItem> textFileCache, AudioChannel audioChannel) {
        StorageItem lrcFile = MidiLoader.findCompanionFile(midiFile, textFileCache, "lrc");
        // With no companion lrc file found, the method returns null.
        if (lrcFile != null) {
            if (DebugFlags.enabled)
                Log.d("MidiLoaderLRC", "Loading LRC format using file: " + lrcFile);

            MidiFileTempo timeMap = null;
            // Only a BassMidiStream supplies a tempo map; for any other channel, times stay in
            // milliseconds.
            if (audioChannel instanceof BassMidiStream)
                timeMap = ((BassMidiStream)audioChannel).timeMap;

            // Serves both as milliseconds per second and as microseconds per millisecond.
            final long ONE_MS = 1000L;
            // Set by an [offset:] tag, in milliseconds. Lines are handled in file order, so it
            // shifts only the timestamped lines after that tag.
            int offset = 0;
            Lyrics lyrics;

            try (BufferedReader reader = new BufferedReader(new InputStreamReader(lrcFile.openInputStream(), utf8Charset))) {
                ArrayList<LyricsEvent> events = new ArrayList<>();
                ArrayList<LyricsAttributeEntry> attrs = new ArrayList<>();
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#"))
                        continue;

                    Matcher matcher = lrcLinePattern.matcher(line);
                    // find() is used rather than matches(), so anything before the first bracket
                    // is ignored.
                    if (matcher.find()) {
                        try {
                            int index = 0;
                            // The first pass reads the line timestamp. Each later pass reads the
                            // next word tag in the remaining text, until a pass finds none.
                            do {
                                String msString = matcher.group(index + 3);
                                long minutes = Long.parseLong(matcher.group(index + 1));
                                long seconds = Long.parseLong(matcher.group(index + 2));
                                long msValue = Long.parseLong(msString);
                                long multFactor = 1;
                                // The fraction is scaled by its digit count: one digit is tenths,
                                // two are hundredths and three are milliseconds. For [01:02.5],
                                // 60000 + 2000 + 500 = 62500 ms plus the offset, and multiplying
                                // by 1000 gives 62,500,000 us.
                                switch (msString.length()) {
                                    case 1:
                                        multFactor = 100;
                                        break;
                                    case 2:
                                        multFactor = 10;
                                        break;
                                }
                                // Time in microseconds
                                long timeUs = ((minutes * 60 * ONE_MS) + (seconds * ONE_MS) + msValue * multFactor + offset) * ONE_MS;
                                int time;
                                if (timeMap != null) {
                                    TempoChange tempoChangeEvent = timeMap.tempoAtTime(timeUs);
                                    // The tick is the tempo change's tick plus the microseconds
                                    // since that change divided by its microseconds per tick. A
                                    // change at 2,000,000 us and tick 960 with 500 us per tick
                                    // puts 3,000,000 us at tick 2960. When tempoAtTime returns
                                    // null, the event goes to tick 0.
                                    if (tempoChangeEvent != null)
                                        time = (int)((timeUs - tempoChangeEvent.timeUs) / tempoChangeEvent.usPerTick + tempoChangeEvent.tick);
                                    else
                                        time = 0;
                                } else {
                                    time = (int)(timeUs / ONE_MS);
                                }

                                // line now holds only the remaining text, so a failure later in
                                // this entry logs just that part.
                                line = matcher.group(index + 4);
                                Matcher matcherWord = wordTimePattern.matcher(line);
                                // The remaining text becomes one text event plus an end-of-line
                                // event at the current time, and the loop ends.
                                if (!matcherWord.find()) {
                                    // Line without word time tags
                                    byte[] textBytes = line.getBytes(utf8Charset);
                                    events.add(new LyricsEvent(0, time, Lyrics$LyricsEvent$EventType.TEXT_EVENT, textBytes, 0, textBytes.length));
                                    events.add(new LyricsEvent(0, time, Lyrics$LyricsEvent$EventType.END_OF_LINE_EVENT));
                                    break;
                                }

                                // Line with word time tags
                                byte[] textBytes = matcherWord.group(1).getBytes(utf8Charset);
                                // Text before the word tag keeps the current time. Switching to
                                // matcherWord with index 1 makes the next pass read the tag's own
                                // time. For [00:01.00]Hi <00:01.50>there this gives Hi at 1000 ms,
                                // then there and the end of line at 1500 ms.
                                events.add(new LyricsEvent(0, time, Lyrics$LyricsEvent$EventType.TEXT_EVENT, textBytes, 0, textBytes.length));
                                index = 1;
                                matcher = matcherWord;
                            } while (true);
                        } catch (Exception e) {
                            // A bad number or other failure drops the rest of this line, but
                            // events already added from it stay.
                            if (DebugFlags.enabled)
                                Log.w("MidiLoaderLRC", "Error handling LRC entry: " + line);
                        }
                    } else {
                        // Lines without a leading timestamp are tried as tags; lines that match
                        // neither pattern are skipped silently.
                        matcher = tagPattern.matcher(line);
                        if (matcher.find()) {
                            String label = matcher.group(1).trim();
                            String value = matcher.group(2).trim();
                            byte[] valueBytes = value.getBytes(utf8Charset);
                            switch (label) {
                                case "ar":
                                    attrs.add(new LyricsAttributeEntry(Lyrics$LyricsAttribute$AttributeType.ARTIST_NAME_ATTRIBUTE, valueBytes));
                                    break;

                                case "ti":
                                    attrs.add(new LyricsAttributeEntry(Lyrics$LyricsAttribute$AttributeType.SONG_TITLE_ATTRIBUTE, valueBytes));
                                    break;

                                case "al":
                                    attrs.add(new LyricsAttributeEntry(Lyrics$LyricsAttribute$AttributeType.ALBUM_NAME_ATTRIBUTE, valueBytes));
                                    break;

                                case "au":
                                    attrs.add(new LyricsAttributeEntry(Lyrics$LyricsAttribute$AttributeType.COMPOSER_NAME_ATTRIBUTE, valueBytes));
                                    break;

                                case "offset":
                                    try {
                                        // A value that does not parse leaves the previous offset
                                        // in place.
                                        offset = Integer.parseInt(value);
                                    } catch (Exception e) {
                                        if (DebugFlags.enabled)
                                            Log.w("MidiLoaderLRC", "Error handling LRC entry: " + line);
                                    }
                                    break;

                                // These recognised labels are dropped without a warning.
                                case "ve":
                                case "tool":
                                case "length":
                                case "re":
                                    break;

                                default:
                                    if (DebugFlags.enabled)
                                        Log.w("MidiLoaderLRC", "Unknown LRC entry: " + line);
                                    break;
                            }
                        }
                    }
                }

                // The charset attribute is always appended last, after every tag read from the
                // file.
                attrs.add(new LyricsAttributeEntry(Lyrics$LyricsAttribute$AttributeType.TEXT_CHARSET_ATTRIBUTE, utf8Charset.name().getBytes()));
                TreeMap<Integer, ArrayList<LyricsEvent>> lyricsEventMap = new TreeMap<>();
                lyricsEventMap.put(0, events);
                lyrics = new Lyrics(Lyrics$LyricsSource.LRC, attrs, lyricsEventMap);

                return lyrics;
            } catch (Exception e) {
                // Any open or read failure is logged, and the method falls through to return null.
                if (DebugFlags.enabled)
                    Log.e("MidiLoaderLRC", "Exception while reading LRC file", e);
            }
        }

        return null;
    }

    public static void writeTag(PrintWriter writer, String tagName, MediaMetadata metadata, String key) {
        // A missing metadata value writes nothing. Otherwise each ']' becomes '_' so it cannot
        // close the tag early: a title A]B under tagName ti is written as [ti:A_B].
        String value = metadata.getString(key);
        if (value != null)
            writer.println(TextHelper.concatFive("[", tagName, ":", value.replace(']', '_').trim(), "]"));
    }
}
