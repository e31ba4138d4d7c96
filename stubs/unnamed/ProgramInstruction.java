/** Stand-in: internals of the merged library code: one instruction of a pattern program. */
package unnamed;

/**
 * One instruction of a pattern program. op: 1 alternative, 2 alternative-match, 3 capture, 4 empty
 * width (arg holds the conditions), 5 fail, 6 match, 7 no-op, 8 rune class (runes holds [lo, hi]
 * pairs; arg bit 1 folds case), 9 one rune, 10 any rune, 11 any rune but newline. out is the next
 * instruction; alternatives also go to arg.
 */
public final class ProgramInstruction {

    public final int op;
    public int out;
    public int arg;
    public int[] runes;

    public ProgramInstruction(int op) {
        this.op = op;
    }
}
