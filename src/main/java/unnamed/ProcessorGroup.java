/*
 * Holds a fixed array of processors and moves them together: seekAll passes the same time to each
 * in array order. The released flag starts false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Group of Processors managed together.
 */
public final class ProcessorGroup
{
    public final AtomicBoolean released = new AtomicBoolean(false);
    public final Processor[] processors;

    static
    {
        new ProcessorGroup(new Processor[0]);
    }

    public ProcessorGroup(Processor[] processors)
    {
        this.processors = processors;
    }

    public void seekAll(long timeMillis)
    {
        for (Processor processor : processors)
        {
            processor.seek(timeMillis);
        }
    }
}
