/*
 * Assembles an Android MediaMetadata for the current song by trying sources in a fixed order and
 * adding a key only when a non-blank value turns up. The title comes from the lyrics first, then
 * from a MIDI stream's raw track name decoded with the given charset, then from a module's track
 * name. The display title falls back to the file name. The other text keys come from lyrics
 * attributes through attribute(), and the duration comes from the channel.
 */
package unnamed;

import android.media.MediaMetadata;

import it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType;

import java.nio.charset.Charset;

/**
 * Builds the media metadata of the open song from what its file tells: the song information of
 * the lyrics, the track name of a MIDI or module file, the file name, and the length.
 */
public final class MediaMetadataReader {

    private MediaMetadataReader() {
    }

    public static MediaMetadata read(Charset charset, AudioChannel channel, Lyrics lyrics) {
        MediaMetadata.Builder builder = new MediaMetadata.Builder();

        String title = attribute(lyrics, Lyrics$LyricsAttribute$AttributeType.SONG_TITLE_ATTRIBUTE, charset);
        // The else-if runs only when the title is still null and the channel is not a MIDI stream,
        // so a MIDI stream without a track name never reaches the module check.
        if (title == null && channel instanceof BassMidiStream) {
            byte[] trackName = ((BassMidiStream) channel).trackName;
            if (trackName != null)
                title = new String(trackName, charset).trim();
        } else if (title == null && channel instanceof ModFileSource)
            title = ((ModFileSource) channel).trackName;
        // An empty track name counts as none, so the display title can fall back to the file name
        // instead of showing a blank.
        if (title != null && title.isEmpty())
            title = null;

        String fileName = channel != null && channel.source != null ? channel.source.getName() : null;
        if (title != null)
            builder.putString(MediaMetadata.METADATA_KEY_TITLE, title);
        String displayTitle = title != null ? title : fileName;
        if (displayTitle != null)
            builder.putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, displayTitle);

        String artist = attribute(lyrics, Lyrics$LyricsAttribute$AttributeType.ARTIST_NAME_ATTRIBUTE, charset);
        if (artist != null)
            builder.putString(MediaMetadata.METADATA_KEY_ARTIST, artist);
        String album = attribute(lyrics, Lyrics$LyricsAttribute$AttributeType.ALBUM_NAME_ATTRIBUTE, charset);
        if (album != null)
            builder.putString(MediaMetadata.METADATA_KEY_ALBUM, album);
        String composer = attribute(lyrics, Lyrics$LyricsAttribute$AttributeType.COMPOSER_NAME_ATTRIBUTE, charset);
        if (composer != null)
            builder.putString(MediaMetadata.METADATA_KEY_COMPOSER, composer);
        String writer = attribute(lyrics, Lyrics$LyricsAttribute$AttributeType.WRITER_NAME_ATTRIBUTE, charset);
        if (writer != null)
            builder.putString(MediaMetadata.METADATA_KEY_WRITER, writer);
        String genre = attribute(lyrics, Lyrics$LyricsAttribute$AttributeType.GENRE_ATTRIBUTE, charset);
        if (genre != null)
            builder.putString(MediaMetadata.METADATA_KEY_GENRE, genre);
        String date = attribute(lyrics, Lyrics$LyricsAttribute$AttributeType.DATE_ATTRIBUTE, charset);
        if (date != null)
            builder.putString(MediaMetadata.METADATA_KEY_DATE, date);

        // Channel length is in microseconds and MediaMetadata wants milliseconds, so 183500000
        // becomes 183500.
        if (channel != null)
            builder.putLong(MediaMetadata.METADATA_KEY_DURATION, channel.getChannelLength() / 1000L);

        return builder.build();
    }

    /**
     * Returns the trimmed text of one lyrics attribute, or null when there are no lyrics, no such
     * attribute, or text that is null or only whitespace, so callers only have to test for null.
     */
    private static String attribute(Lyrics lyrics, Lyrics$LyricsAttribute$AttributeType type, Charset charset) {
        if (lyrics == null)
            return null;
        LyricsAttributeEntry entry = lyrics.attributes.get(type);
        if (entry == null)
            return null;
        String text = entry.getText(charset);
        return text == null || text.trim().isEmpty() ? null : text.trim();
    }
}
