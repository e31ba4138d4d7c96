package it.selvitia.midi.play;

/**
 * Format of the data a channel plays.
 */
public enum AudioChannelType
{
    VORBIS,
    MP1,
    MP2,
    MP3,
    AAC,
    AIFF,
    WAV,
    MOD,
    MTM,
    S3M,
    XM,
    IT,
    FLAC,
    MIDI,
    WV
}
