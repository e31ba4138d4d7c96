package it.selvitia.midi.play;

/**
 * State of a channel. The order is read by ordinal.
 */
public enum AudioChannelPlayStatus
{
    CLOSED,
    STOPPED,
    PLAYING,
    PAUSED
}
