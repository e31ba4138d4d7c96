/** Stand-in: internals of the merged library code: a compiled pattern program that PatternMatcher runs: its instructions (a ProgramInstruction[]), the index of the first one, and the number of capture slots (two per group). */
package unnamed;

/**
 * A compiled pattern program that PatternMatcher runs: its instructions (a ProgramInstruction[]),
 * the index of the first one, and the number of capture slots (two per group).
 */
public final class MessageReader {

    public final Object instructions;
    public final int start;
    public final int numCap;

    public MessageReader(ProgramInstruction[] instructions, int start, int numCap) {
        this.instructions = instructions;
        this.start = start;
        this.numCap = numCap;
    }
}
