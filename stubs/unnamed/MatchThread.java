/** Stand-in: internals of the merged library code: a thread of the pattern machine: the instruction it waits on and its capture offsets. */
package unnamed;

/**
 * A thread of the pattern machine: the instruction it waits on and its capture offsets.
 */
public final class MatchThread {

    public ProgramInstruction instruction;
    public int[] captures;

    public MatchThread(int ncap) {
        this.captures = new int[ncap];
    }
}
