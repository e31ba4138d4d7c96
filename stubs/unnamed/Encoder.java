/** Stand-in: Firebase internals: a writer that buffers its output; flush writes out what is buffered. */
package unnamed;

/**
 * A writer that buffers its output; flush writes out what is buffered.
 */
public interface Encoder {
    void flush();
}
