package it.selvitia.midi.play1;

/**
 * Where a set of lyrics was read from.
 */
public enum Lyrics$LyricsSource
{
    /** Lyric and text meta events of a MIDI file */
    MIDI,
    /** XF karaoke lyrics of a MIDI file */
    MIDI_XF,
    /** A .lrc file beside the song */
    LRC,
    /** Lyrics embedded in an EMK file */
    EMK,
    /** A .cur and .lyr pair beside the song */
    NCN,
    /** CD+G graphics beside the song */
    CDG
}
