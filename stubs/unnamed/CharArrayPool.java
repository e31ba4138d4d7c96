/** Stand-in: internals of the merged library code: a shared pool of char buffers for reuse. */
package unnamed;

import java.util.ArrayDeque;

/**
 * A shared pool of char buffers for reuse. The pool keeps at most MAX_CHARS chars in all; callers
 * lock the pool while they check and change it.
 */
public final class CharArrayPool {
    /** The most chars the pool keeps in all its buffers together. */
    public static final int MAX_CHARS = 2 * 1024 * 1024;

    /** The shared pool. */
    public static final CharArrayPool c = new CharArrayPool();

    /** The buffers kept. */
    public final ArrayDeque<char[]> a = new ArrayDeque<>();

    /** The chars in all buffers kept. */
    public int b;
}
