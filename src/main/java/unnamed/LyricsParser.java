/*
 * Turns BASSMIDI marker arrays into a Lyrics object made of attribute entries and per-track
 * events. Lyric markers are checked for a "$Lyrc" header that sets hasLyrics and may give a text
 * charset. Track markers go through parseMarkerText, which emits chord, line, section and text
 * events and returns attributes from braced tags. Header markers at position 0 that start with
 * "XFhd" or "XFln" yield date, genre, title and name attributes, and every header marker is then
 * parsed for events on a track shifted by 65536. BassChordName markers add chord events, and
 * hasLyrics picks the source type.
 */
package unnamed;

import static it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType.ARTIST_NAME_ATTRIBUTE;
import static it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType.COMPOSER_NAME_ATTRIBUTE;
import static it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType.DATE_ATTRIBUTE;
import static it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType.GENRE_ATTRIBUTE;
import static it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType.SONG_TITLE_ATTRIBUTE;
import static it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType.TEXT_CHARSET_ATTRIBUTE;
import static it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType.WRITER_NAME_ATTRIBUTE;
import static it.selvitia.midi.play1.Lyrics$LyricsEvent$EventType.CHORD_EVENT;
import static it.selvitia.midi.play1.Lyrics$LyricsEvent$EventType.END_OF_LINE_EVENT;
import static it.selvitia.midi.play1.Lyrics$LyricsEvent$EventType.END_OF_SECTION_EVENT;
import static it.selvitia.midi.play1.Lyrics$LyricsEvent$EventType.TEXT_EVENT;

import android.util.Log;

import com.un4seen.bass.BASSMIDI;

import it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType;
import it.selvitia.midi.play1.Lyrics$LyricsSource;
import it.selvitia.midi.text.TextEncoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public final class LyricsParser {

    /**
     * True only when some lyric marker starts with "$Lyrc"; it selects MIDI_XF over MIDI as the
     * source.
     */
    public boolean hasLyrics;
    public final Lyrics lyricsData;

    /**
     * Parse lyrics in MIDI format
     */
    public LyricsParser(BASSMIDI.BASS_MIDI_MARKB[] trackMarkers, BASSMIDI.BASS_MIDI_MARKB[] headerMarkers, BASSMIDI.BASS_MIDI_MARKB[] lyricMarkers, ArrayList<MarkerItem> textMarkers) {
        hasLyrics = false;
        TrackEventMap trackEventMap = new TrackEventMap(7);
        ArrayList<LyricsAttributeEntry> attributeEntryList = new ArrayList<>();
        for (BASSMIDI.BASS_MIDI_MARKB marker : lyricMarkers) {
            int pos = marker.pos;
            // ISO_8859_1 maps every byte to exactly one char, so prefix tests and splitting work
            // on the raw bytes, and getBytes with the same charset gives those bytes back
            // unchanged.
            String text = new String(marker.text, StandardCharsets.ISO_8859_1);
            List<LyricsAttributeEntry> attributeEntries = null;
            if (text.startsWith("$Lyrc")) {
                hasLyrics = true;

                // For "$Lyrc:x:y:JP" the split gives four columns and columns[3] is "JP", which
                // charsetForCode turns into Shift_JIS; with fewer columns or an unknown code no
                // charset attribute is added, but hasLyrics stays true.
                String[] columns = text.split(":");
                Charset textCharset = null;
                if (columns.length >= 4) {
                    textCharset = charsetForCode(columns[3]);
                }

                if (textCharset != null) {
                    // The attribute stores the charset's name as bytes in the platform default
                    // encoding.
                    byte[] attrData = textCharset.name().getBytes();
                    LyricsAttributeEntry attributeEntry = new LyricsAttributeEntry(TEXT_CHARSET_ATTRIBUTE, attrData);
                    attributeEntries = Collections.singletonList(attributeEntry);
                }
            }

            if (attributeEntries != null) {
                attributeEntryList.addAll(attributeEntries);
            }
        }
        for (BASSMIDI.BASS_MIDI_MARKB marker : trackMarkers) {
            // Only braced tags return attributes; every other marker is added to trackEventMap as
            // events.
            List<LyricsAttributeEntry> attributeEntries = parseMarkerText(trackEventMap, marker.track, marker.pos, marker.text);
            if (attributeEntries != null) {
                attributeEntryList.addAll(attributeEntries);
            }
        }
        for (BASSMIDI.BASS_MIDI_MARKB marker : headerMarkers) {
            ArrayList<LyricsAttributeEntry> attributeEntries = null;

            // Only markers at position 0 are read as XF headers; every header marker is still
            // parsed for events afterwards.
            if (marker.pos == 0) {
                String s = new String(marker.text, StandardCharsets.ISO_8859_1);

                if (s.startsWith("XFhd")) {
                    attributeEntries = new ArrayList<>();

                    // String.split drops trailing empty strings, so a header ending in colons
                    // yields fewer columns, and addAttribute then skips the missing indexes.
                    String[] columns = s.split(":");

                    // The date is taken from columns[1] only when that column holds a
                    // non-whitespace code point.
                    if (columns.length >= 2) {
                        boolean foundDate = false;
                        String str = columns[1];
                        for (int i = 0, n = str.length(); i < n; i += Character.charCount(str.codePointAt(i))) {
                            if (!Character.isWhitespace(str.codePointAt(i))) {
                                foundDate = true;
                                break;
                            }
                        }

                        if (foundDate) {
                            // Remove "/"/"///"/etc.
                            String dateStr = columns[1];
                            // Trailing slashes are stripped one at a time, so "ab//" becomes "ab",
                            // while " /" becomes " ", which the next check rejects.
                            while (dateStr.endsWith("/")) {
                                dateStr = dateStr.substring(0, dateStr.length() - 1);
                            }

                            // Skip if only whitespace is left
                            boolean isValidDate = false;
                            for (int i = 0, n = dateStr.length(); i < n; i += Character.charCount(dateStr.codePointAt(i))) {
                                if (!Character.isWhitespace(dateStr.codePointAt(i))) {
                                    isValidDate = true;
                                    break;
                                }
                            }

                            if (isValidDate) {
                                // Add date attribute
                                byte[] attrData = dateStr.getBytes(StandardCharsets.ISO_8859_1);
                                LyricsAttributeEntry attributeEntry = new LyricsAttributeEntry(DATE_ATTRIBUTE, attrData);
                                attributeEntries.add(attributeEntry);
                            }
                        }
                    }

                    // Column numbers here are one-based, so 4 reads columns[3] and 11 reads
                    // columns[10]; no charset is attached to these entries.
                    addAttribute(attributeEntries, columns, 4, GENRE_ATTRIBUTE, null);
                    addAttribute(attributeEntries, columns, 8, COMPOSER_NAME_ATTRIBUTE, null);
                    addAttribute(attributeEntries, columns, 9, WRITER_NAME_ATTRIBUTE, null);
                    addAttribute(attributeEntries, columns, 11, ARTIST_NAME_ATTRIBUTE, null);
                }
                else if (s.startsWith("XFln")) {
                    attributeEntries = new ArrayList<>();

                    String[] columns = s.split(":");

                    Charset textCharset = null;
                    if (columns.length >= 2) {
                        // columns[1] holds the charset code; when it is missing or unknown, no
                        // XFln attribute is added.
                        textCharset = charsetForCode(columns[1]);
                    }
                    if (textCharset != null) {
                        // Each entry keeps the ISO_8859_1 bytes of its column, which are the
                        // marker's original bytes, together with the charset they are meant to be
                        // decoded with.
                        addAttribute(attributeEntries, columns, 3, SONG_TITLE_ATTRIBUTE, textCharset);
                        addAttribute(attributeEntries, columns, 4, COMPOSER_NAME_ATTRIBUTE, textCharset);
                        addAttribute(attributeEntries, columns, 5, WRITER_NAME_ATTRIBUTE, textCharset);
                        addAttribute(attributeEntries, columns, 7, ARTIST_NAME_ATTRIBUTE, textCharset);
                    }
                }
            }

            // Header attributes are added here; the parseMarkerText call that follows discards
            // whatever attributes it returns.
            if (attributeEntries != null) {
                attributeEntryList.addAll(attributeEntries);
            }

            // Header markers are stored on their own tracks, offset by 65536
            parseMarkerText(trackEventMap, marker.track + 65536, marker.pos, marker.text);
        }
        // Only BassChordName entries add events. The chord name is UTF-8 encoded, and the whole
        // array forms one chord event.
        for (MarkerItem markerItem : textMarkers) {
            if (markerItem instanceof BassChordName) {
                byte[] chord_data = ((BassChordName) markerItem).getChordName().getBytes(StandardCharsets.UTF_8);
                int track = markerItem.marker.track;
                int pos = markerItem.marker.pos;
                // The chord event spans the whole encoded array, from offset 0 to its length.
                LyricsEvent chordEvent = new LyricsEvent(track, pos, CHORD_EVENT, chord_data, 0, chord_data.length);

                trackEventMap.addEvent(track, chordEvent);
            }
        }

        Lyrics$LyricsSource lyricsSource = hasLyrics ? Lyrics$LyricsSource.MIDI_XF : Lyrics$LyricsSource.MIDI;

        // The TrackEventMap's events map is handed over as a raw TreeMap.
        lyricsData = new Lyrics(lyricsSource, attributeEntryList, (TreeMap) trackEventMap.events);
    }

    /**
     * Convert marker text to lyrics data
     *
     * @param trackEventMap event list to add to
     * @param track         track index
     * @param pos           marker position
     * @param text          marker text
     * @return Attribute entries found in braced tags (e.g. text encoding), or null
     */
    public static List<LyricsAttributeEntry> parseMarkerText(TrackEventMap trackEventMap, int track, int pos, byte[] text) {
        // Debug output decodes the bytes with the platform default charset.
        if (DebugFlags.enabled) {
            Log.v("MidiFileLyrics", LogBuilder.builder("track=", track, " pos=", pos, " text=").append(new String(text)).toString());
        }

        // start_event, the text event and end_event are added in that order for the same track and
        // position.
        LyricsEvent start_event = null;
        LyricsEvent end_event = null;

        // Params
        int param_start = 0;
        // The text part is the half-open byte range from param_start to param_end; leading and
        // trailing markers shrink it.
        int param_end = text.length;

        // Need anything?
        if (text.length == 0) {
            // An empty marker gives no events and no attributes.
            return null;
        }

        // Process line event and remove from text
        switch (text[param_start]) {
            // The first byte picks a leading event. A chord takes all bytes after the '%', so
            // "%Am" gives chord bytes "Am", and param_start is set to param_end so that no text or
            // trailing event follows.
            case '%': // chord
                start_event = new LyricsEvent(track, pos, CHORD_EVENT, text, 1, param_end);
                param_start = param_end;
                break;
            // Both '/' and '<' give an end-of-line event and skip the marker byte, so "/Hello"
            // yields END_OF_LINE and then TEXT "Hello".
            case '/': // new line
            case '<': // new verse
                start_event = new LyricsEvent(track, pos, END_OF_LINE_EVENT);
                param_start++;
                break;
            case '\\': // new section
                start_event = new LyricsEvent(track, pos, END_OF_SECTION_EVENT);
                param_start++;
                break;
            // Info text adds no events and returns null.
            case '@': // info text
            {
                if (DebugFlags.enabled) {
                    Log.d("MidiFileLyrics", StringUtil.concat("Lyrics info, track ", track, ": ").append(new String(text)).toString());
                }
                return null;
            }
            case '{': // tags
            {
                // Braced text is examined only when it ends with '}'; otherwise the whole marker,
                // '{' included, falls through as plain text.
                String str = new String(text, StandardCharsets.US_ASCII);
                if (str.endsWith("}")) {
                    // Prefixes are matched on the lower-cased copy, so "{#TITLE=" works like
                    // "{#title=".
                    String strLC = str.toLowerCase();

                    // Text encoding
                    if (strLC.startsWith("{@")) {
                        // {@JP} => SHIFT_JIS
                        if (str.substring(2, str.length() - 1).equals("JP")) {
                            // The "JP" comparison uses the original case, so "{@jp}" selects
                            // ISO_8859_1 through the else branch.
                            byte[] attrData = "Shift_JIS".getBytes(StandardCharsets.US_ASCII);
                            LyricsAttributeEntry attributeEntry = new LyricsAttributeEntry(TEXT_CHARSET_ATTRIBUTE, attrData);
                            return Collections.singletonList(attributeEntry);
                        }
                        // {@...} => ISO_8859_1
                        else {
                            byte[] attrData = "ISO_8859_1".getBytes(StandardCharsets.US_ASCII);
                            LyricsAttributeEntry attributeEntry = new LyricsAttributeEntry(TEXT_CHARSET_ATTRIBUTE, attrData);
                            return Collections.singletonList(attributeEntry);
                        }
                    } else if (strLC.startsWith("{#title=")) {
                        // Copies the bytes after the eight-character prefix and before the closing
                        // brace, so "{#title=Song}" yields "Song".
                        byte[] attrData = Arrays.copyOfRange(text, 8, text.length - 1);
                        LyricsAttributeEntry attributeEntry = new LyricsAttributeEntry(SONG_TITLE_ATTRIBUTE, attrData);
                        return Collections.singletonList(attributeEntry);
                    } else if (strLC.startsWith("{#composer=")) {
                        byte[] attrData = Arrays.copyOfRange(text, 11, text.length - 1);
                        LyricsAttributeEntry attributeEntry = new LyricsAttributeEntry(COMPOSER_NAME_ATTRIBUTE, attrData);
                        return Collections.singletonList(attributeEntry);
                    } else if (strLC.startsWith("{#lyrics=")) {
                        byte[] attrData = Arrays.copyOfRange(text, 9, text.length - 1);
                        LyricsAttributeEntry attributeEntry = new LyricsAttributeEntry(WRITER_NAME_ATTRIBUTE, attrData);
                        return Collections.singletonList(attributeEntry);
                    } else if (strLC.startsWith("{#artist=")) {
                        byte[] attrData = Arrays.copyOfRange(text, 9, text.length - 1);
                        LyricsAttributeEntry attributeEntry = new LyricsAttributeEntry(ARTIST_NAME_ATTRIBUTE, attrData);
                        return Collections.singletonList(attributeEntry);
                    }
                    // unknown tag
                    else if (strLC.startsWith("{#")) {
                        return null;
                    }
                }
                // Just write text as-is
                break;
            }
        }

        // Process line end and remove from text
        if (param_start != param_end) {
            // Reached only when bytes remain, so text[param_end - 1] is in range, and a lone "/"
            // produces only its end-of-line event. A trailing CR becomes an end-of-line event and
            // a trailing LF an end-of-section event, and each is removed from the text.
            switch (text[param_end - 1]) {
                case 0x0d: // new line
                    end_event = new LyricsEvent(track, pos, END_OF_LINE_EVENT);
                    param_end--;
                    break;
                case 0x0a: // new section
                    end_event = new LyricsEvent(track, pos, END_OF_SECTION_EVENT);
                    param_end--;
                    break;
            }
        }

        // Save the events
        if (start_event != null) {
            trackEventMap.addEvent(track, start_event);
        }
        // A text event is added only when bytes are left after the leading and trailing markers
        // are removed.
        if (param_start != param_end) {
            LyricsEvent text_event = new LyricsEvent(track, pos, TEXT_EVENT, text, param_start, param_end);

            trackEventMap.addEvent(track, text_event);
        }
        if (end_event != null) {
            trackEventMap.addEvent(track, end_event);
        }

        // No info generated
        return null;
    }

    /**
     * columnIdx is one-based. The entry is added only when columns has at least columnIdx elements
     * and columns[columnIdx - 1] has a non-whitespace code point. Its bytes are the ISO_8859_1
     * encoding of that column, and its charset is textCharset, which may be null.
     */
    public static void addAttribute(ArrayList<LyricsAttributeEntry> dstList, String[] columns, int columnIdx, Lyrics$LyricsAttribute$AttributeType attrType, Charset textCharset) {
        if (columns.length >= columnIdx) {
            boolean colFound = false;
            String str = columns[columnIdx - 1];
            for (int i = 0, n = str.length(); i < n; i += Character.charCount(str.codePointAt(i))) {
                if (!Character.isWhitespace(str.codePointAt(i))) {
                    colFound = true;
                    break;
                }
            }
            if (colFound) {
                byte[] attrData = columns[columnIdx - 1].getBytes(StandardCharsets.ISO_8859_1);
                LyricsAttributeEntry attributeEntry = new LyricsAttributeEntry(attrType, attrData);
                attributeEntry.charset = textCharset;
                dstList.add(attributeEntry);
            }
        }
    }

    /**
     * Matches two-letter codes case-sensitively; any other code, lower-case ones included, returns
     * null, which both callers treat as no charset.
     */
    public static Charset charsetForCode(String code) {
        switch (code) {
            case "CY":
                return TextEncoding.KOI8_R.getCharset();
            case "KR":
                return TextEncoding.ISO_2022_KR.getCharset();
            case "L1":
                return TextEncoding.ISO_8859_1.getCharset();
            case "HZ":
                return TextEncoding.HZ_GB_2312.getCharset();
            case "JP":
                return TextEncoding.Shift_JIS.getCharset();
            case "B5":
                return TextEncoding.BIG_5.getCharset();
            default:
                return null;
        }
    }
}
