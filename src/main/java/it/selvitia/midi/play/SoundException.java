package it.selvitia.midi.play;

/**
 * An error of the audio engine: a stream, effect or device that could not be opened or set.
 */
public class SoundException extends Exception
{
    /**
     * Error code of the engine, -1 when unknown.
     */
    public final int code;

    public SoundException(String message)
    {
        this(message, -1);
    }

    public SoundException(String message, int code)
    {
        super(message);
        this.code = code;
    }
}
