package it.selvitia.midi.play1;

/**
 * Kind of a lyrics attribute (song information carried with the lyrics).
 */
public enum Lyrics$LyricsAttribute$AttributeType
{
    SONG_TITLE_ATTRIBUTE,
    ARTIST_NAME_ATTRIBUTE,
    ALBUM_NAME_ATTRIBUTE,
    COMPOSER_NAME_ATTRIBUTE,
    WRITER_NAME_ATTRIBUTE,
    DATE_ATTRIBUTE,
    GENRE_ATTRIBUTE,
    TEXT_CHARSET_ATTRIBUTE
}
