/** Stand-in: internals of the merged library code: the working state of one PatternMatcher.match run: two thread lists (the current position and the next), a pool of free threads, and the captures of the best match so far. */
package unnamed;

import java.util.Arrays;

/**
 * The working state of one PatternMatcher.match run: two thread lists (the current position and
 * the next), a pool of free threads, and the captures of the best match so far. PatternMatcher
 * keeps used states in its pool.
 */
public final class MatcherState {

    public final PatternMatcher pattern;
    public final MessageReader program;
    public final ThreadList runQueue;
    public final ThreadList nextQueue;
    public MatchThread[] pool = new MatchThread[10];
    public int poolSize;
    public boolean matched;
    public int[] matchCaps;
    public int captureCount;

    public MatcherState(PatternMatcher pattern) {
        this.pattern = pattern;
        this.program = (MessageReader) pattern.program;
        int n = ((ProgramInstruction[]) program.instructions).length;
        this.runQueue = new ThreadList(n);
        this.nextQueue = new ThreadList(n);
        this.matchCaps = new int[program.numCap < 2 ? 2 : program.numCap];
    }

    private MatchThread alloc(ProgramInstruction inst) {
        MatchThread t;
        if (poolSize > 0) {
            poolSize--;
            t = pool[poolSize];
        } else {
            t = new MatchThread(matchCaps.length);
        }
        t.instruction = inst;
        return t;
    }

    /**
     * Puts t back in the pool.
     */
    public final void free(MatchThread t) {
        if (poolSize >= pool.length)
            pool = Arrays.copyOf(pool, pool.length * 2);
        pool[poolSize++] = t;
    }

    /**
     * Frees the threads of q from slot from on, and empties q.
     */
    public final void clear(ThreadList q, int from) {
        MatchThread[] threads = (MatchThread[]) q.entries;
        for (int j = from; j < q.size; j++) {
            MatchThread t = threads[j];
            if (t != null)
                free(t);
        }
        q.clear();
    }

    /**
     * Adds to q the thread for instruction pc and those its empty steps reach at position pos with
     * the conditions cond; t, when not null, is a thread that may be reused. Returns the thread
     * left unused, or null.
     */
    public final MatchThread add(ThreadList q, int pc, int pos, int[] cap, int cond, MatchThread t) {
        if (pc == 0)
            return t;
        if (q.contains(pc))
            return t;
        int d = q.add(pc);
        ProgramInstruction inst = ((ProgramInstruction[]) program.instructions)[pc];
        switch (inst.op) {
            case 5:
                break;
            case 1:
            case 2:
                t = add(q, inst.out, pos, cap, cond, t);
                t = add(q, inst.arg, pos, cap, cond, t);
                break;
            case 4:
                if ((inst.arg & ~cond) == 0)
                    t = add(q, inst.out, pos, cap, cond, t);
                break;
            case 7:
                t = add(q, inst.out, pos, cap, cond, t);
                break;
            case 3:
                if (inst.arg < captureCount) {
                    int opos = cap[inst.arg];
                    cap[inst.arg] = pos;
                    add(q, inst.out, pos, cap, cond, null);
                    cap[inst.arg] = opos;
                } else {
                    t = add(q, inst.out, pos, cap, cond, t);
                }
                break;
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
                if (t == null)
                    t = alloc(inst);
                else
                    t.instruction = inst;
                if (captureCount > 0 && t.captures != cap)
                    System.arraycopy(cap, 0, t.captures, 0, captureCount);
                ((MatchThread[]) q.entries)[d] = t;
                t = null;
                break;
            default:
                Errors.fail("unhandled");
                break;
        }
        return t;
    }
}
