package it.selvitia.midi.play1;

/**
 * Kind of a lyrics event.
 */
public enum Lyrics$LyricsEvent$EventType
{
    TEXT_EVENT,
    END_OF_LINE_EVENT,
    END_OF_SECTION_EVENT,
    CHORD_EVENT,
    SESSION_START
}
