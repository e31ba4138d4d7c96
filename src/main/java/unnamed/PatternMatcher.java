/*
 * Runs a compiled regular-expression program over a CharSequence by stepping all live threads
 * together, one code point per step, with two thread lists that swap roles each step. The kind 1
 * constructor precomputes the empty-width conditions found at the program start. match reuses
 * MatcherState objects from a synchronized pool, advances threads through rune, range, any-rune
 * and match instructions, skips ahead to the literal prefix when no thread is alive, and writes
 * capture positions into the caller's array. The kind 0 constructor fills the same fields with
 * unrelated objects.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class PatternMatcher {

    /**
     * 1 for the program-based form and 0 for the size-based form; toString branches on it.
     */
    public final int kind;

    /**
     * prefix and prefixRune are not set here, yet match reads prefix as a String and calls isEmpty
     * on it, so both must be assigned before the first match.
     */
    public PatternMatcher(String pattern, MessageReader prog, int topLevelGroup, boolean ignoreCase) {
        this.kind = 1;
        this.matcherPool = new ArrayDeque<>();
        this.source = pattern;
        this.program = prog;
        this.groupCount = topLevelGroup;

        // Collects the empty-width conditions required at the start of a match.
        {
            int fl = 0;
            // Walks the out chain from the program start: ops 3 and 7 are passed through, op 4 ORs
            // its arg into the condition, and any other op ends the walk; for example 4 with arg
            // 4, then 3, then 8 gives 4.
            int pc = prog.start;
            search:
            while (true) {
                ProgramInstruction inst = ((ProgramInstruction[]) prog.instructions)[pc];
                switch (inst.op) {
                    case 3:
                    case 7:
                        break;

                    case 4:
                        fl |= inst.arg;
                        break;

                    // Reaching op 5 stores -1, and match treats -1 as no match before reading any
                    // text.
                    case 5:
                        // Match.
                        fl = -1;
                        break search;

                    default:
                        break search;
                }
                pc = inst.out;
            }

            // minLength holds this start condition, not a length; match reads it as startCond.
            this.minLength = fl;
        }

        this.ignoreCase = ignoreCase;
    }

    public final Object program;
    public Object prefix;
    /**
     * Holds idle MatcherState objects between match calls; only match and release touch it, both
     * under this object's lock.
     */
    public final Object matcherPool;
    public int minLength;
    public int groupCount;
    public int prefixRune;
    public final Object source;
    /**
     * match reads this as its longest flag: when true, a later-ending match replaces an earlier
     * one and lower-priority threads keep running.
     */
    public boolean ignoreCase;


    /**
     * Returns true and copies 2*ngroups capture positions into groups when the program matches
     * between offset and limit. anchorMode 0 lets a match start anywhere, 1 and 2 require it to
     * start at offset 0, and 2 also requires it to end at input.position.
     */
    public boolean match(BlockingTaskListener searchTarget, int offset, int limit, int anchorMode, int[] groups, int ngroups) {
        // An offset past limit returns false without taking a pooled state.
        if (offset <= limit) {
            CharSequence text = (CharSequence) searchTarget.text;
            ExistenceFilter input = new ExistenceFilter(text, limit, 9);
            // Two slots per group, start and end; ngroups 0 gives captureCount 0, which stops the
            // scan at the first match.
            int ncap = ngroups * 2;

            // Acquire a matcher state object.
            MatcherState state = null;
            // Only the deque access is locked, so concurrent calls each work on their own state; a
            // new one is built when the pool is empty.
            synchronized (this) {
                if (!((ArrayDeque) this.matcherPool).isEmpty()) {
                    state = (MatcherState) ((ArrayDeque) this.matcherPool).remove();
                }
            }
            if (state == null) {
                state = new MatcherState(this);
            }

            state.captureCount = ncap;
            // Capture arrays only grow: a larger request reallocates every pooled thread's array,
            // and a smaller one clears just the first ncap slots.
            if (ncap > state.matchCaps.length) {
                for (int t = 0; t < state.poolSize; t++) {
                    state.pool[t].captures = new int[ncap];
                }
                state.matchCaps = new int[ncap];
            } else {
                for (int t = 0; t < state.poolSize; t++) {
                    Arrays.fill(state.pool[t].captures, 0, ncap, 0);
                }
            }

            MessageReader prog = state.program;
            PatternMatcher re = state.pattern;
            int startCond = re.minLength;
            int[] result = null;
            boolean matched;
            // startCond -1 rules out any match, and anchored modes 1 and 2 run only from offset 0.
            if (startCond != -1 && (anchorMode != 1 && anchorMode != 2 || offset == 0)) {
                state.matched = false;
                Arrays.fill(state.matchCaps, 0, prog.numCap, -1);
                ThreadList runq = state.runQueue;
                ThreadList nextq = state.nextQueue;
                // codePointInfo packs a code point and its width as (rune << 3) | width; -8
                // unpacks to rune -1 with width 0, the end-of-text case, so no lookahead is read.
                int r = input.codePointInfo(offset);
                int rune = r >> 3;
                int width = r & 7;
                int rune1;
                int width1;
                if (r != -8) {
                    int r1 = input.codePointInfo(offset + width);
                    rune1 = r1 >> 3;
                    width1 = r1 & 7;
                } else {
                    width1 = 0;
                    rune1 = -1;
                }
                // Context flags for empty-width checks; at offset 0 they come from no previous
                // rune (-1) and the current rune.
                int flag = offset == 0 ? MatchUtils.emptyOpContext(-1, rune) : input.codePointContext(offset);
                ThreadList last;
                while (true) {
                    if (runq.size == 0) {
                        // No threads left: stop, or skip ahead to the next occurrence of the literal prefix.
                        if ((startCond & 4) != 0 && offset != 0 || state.matched) {
                            last = nextq;
                            break;
                        }
                        // Jumps to the next occurrence of the literal prefix unless the lookahead
                        // rune already equals prefixRune; String and StringBuilder use indexOf,
                        // and other sequences use a first-character scan and then a compare.
                        if (!((String) re.prefix).isEmpty() && rune1 != re.prefixRune) {
                            CharSequence seq = (CharSequence) input.value;
                            String pre = (String) re.prefix;
                            int index;
                            if (seq instanceof String) {
                                index = ((String) seq).indexOf(pre, offset);
                            } else if (seq instanceof StringBuilder) {
                                index = ((StringBuilder) seq).indexOf(pre, offset);
                            } else if (offset < seq.length()) {
                                if (offset < 0) {
                                    index = 0;
                                } else {
                                    index = offset;
                                }
                                found: {
                                    if (!pre.isEmpty()) {
                                        char first = pre.charAt(0);
                                        int max = seq.length() - pre.length();
                                        // Worked case: prefix "abc" with its first character at 5
                                        // compares positions 6 and 7 with pre[1] and pre[2], and j
                                        // reaching end 8 means a full hit at 5.
                                        for (; index <= max; index++) {
                                            if (seq.charAt(index) != first) {
                                                while (++index <= max && seq.charAt(index) != first) {}
                                            }
                                            if (index <= max) {
                                                int j = index + 1;
                                                int end = pre.length() + j - 1;
                                                int k = 1;
                                                for (; j < end && seq.charAt(j) == pre.charAt(k); j++, k++) {}
                                                if (j == end) {
                                                    break found;
                                                }
                                            }
                                        }
                                        index = -1;
                                    }
                                }
                            } else if (pre.isEmpty()) {
                                index = 0;
                            } else {
                                index = -1;
                            }
                            // The search gives an absolute position, and subtracting offset turns
                            // it into a distance: offset 3 with a hit at 10 moves ahead 7, while
                            // no hit ends the scan.
                            if (index >= 0) {
                                index -= offset;
                            }
                            if (index < 0) {
                                last = nextq;
                                break;
                            }
                            offset += index;
                            // Both the current and the lookahead rune are read again at the new
                            // offset.
                            int r2 = input.codePointInfo(offset);
                            width = r2 & 7;
                            int r3 = input.codePointInfo(offset + width);
                            width1 = r3 & 7;
                            rune1 = r3 >> 3;
                            rune = r2 >> 3;
                        }
                    }
                    // A new start thread is seeded each step until a match is found, which gives
                    // unanchored search; anchored modes seed only at offset 0.
                    if (!state.matched && (offset == 0 || anchorMode == 0)) {
                        if (state.captureCount > 0) {
                            state.matchCaps[0] = offset;
                        }
                        state.add(runq, prog.start, offset, state.matchCaps, flag, null);
                    }
                    int nextPos = offset + width;
                    flag = input.codePointContext(nextPos);
                    // anchorMode 2 uses this to accept a match only at input.position.
                    boolean atEnd = offset == input.position;
                    boolean longest = re.ignoreCase;
                    for (int j = 0; j < runq.size; j++) {
                        MatchThread[] threads = (MatchThread[]) runq.entries;
                        MatchThread thread = threads[j];
                        if (thread != null) {
                            // In longest mode, once a match exists, a thread that began after that
                            // match's start is freed without stepping.
                            if (longest && state.matched && state.captureCount > 0 && state.matchCaps[0] < thread.captures[0]) {
                                state.free(thread);
                            } else {
                                ProgramInstruction inst = thread.instruction;
                                boolean advance = false;
                                switch (inst.op) {
                                    case 6: {
                                        if (anchorMode == 2 && !atEnd) {
                                            break;
                                        }
                                        int n = state.captureCount;
                                        // Captures are overwritten unless longest mode already
                                        // holds a match ending at or after offset; caps[1] records
                                        // the end position.
                                        if (n > 0 && (!longest || !state.matched || state.matchCaps[1] < offset)) {
                                            int[] caps = thread.captures;
                                            caps[1] = offset;
                                            System.arraycopy(caps, 0, state.matchCaps, 0, n);
                                        }
                                        if (!longest) {
                                            // First-match mode: drop all lower-priority threads.
                                            state.clear(runq, j + 1);
                                        }
                                        state.matched = true;
                                        break;
                                    }
                                    case 8: {
                                        int[] runes = inst.runes;
                                        // A one-rune op matches that rune exactly, or, when bit 1
                                        // of inst.arg is set, any rune in the simpleFold orbit of
                                        // runes[0].
                                        if (runes.length == 1) {
                                            int r0 = runes[0];
                                            if (rune == r0) {
                                                advance = true;
                                                break;
                                            }
                                            if ((inst.arg & 1) != 0) {
                                                // Case-insensitive: try the other case-folded forms.
                                                for (int f = ObjectUtils.simpleFold(r0); f != r0; f = ObjectUtils.simpleFold(f)) {
                                                    if (rune == f) {
                                                        advance = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                        // runes holds sorted inclusive low/high pairs. The first
                                        // five pairs (k up to 8) are checked in order, stopping
                                        // early when rune is below a pair's low end, and past that
                                        // a binary search runs; for example {48,57,97,122} with
                                        // rune 113 hits the second pair.
                                        for (int k = 0; ; k += 2) {
                                            if (k >= runes.length || k > 8) {
                                                // Binary search over the range pairs.
                                                int hi = runes.length / 2;
                                                int lo = 0;
                                                while (lo < hi) {
                                                    // m is a pair index, so that pair's bounds are
                                                    // runes[2m] and runes[2m+1].
                                                    int m = (hi - lo) / 2 + lo;
                                                    if (runes[m * 2] <= rune) {
                                                        if (rune <= runes[m * 2 + 1]) {
                                                            advance = true;
                                                            break;
                                                        }
                                                        lo = m + 1;
                                                    } else {
                                                        hi = m;
                                                    }
                                                }
                                                break;
                                            }
                                            if (rune < runes[k]) {
                                                break;
                                            }
                                            if (rune <= runes[k + 1]) {
                                                advance = true;
                                                break;
                                            }
                                        }
                                        break;
                                    }
                                    // Op 9 compares only runes[0], op 10 accepts any rune, and op
                                    // 11 accepts any rune but 10 (line feed); an unknown op goes
                                    // to Errors.fail and the method returns false.
                                    case 9:
                                        advance = rune == inst.runes[0];
                                        break;
                                    case 10:
                                        advance = true;
                                        break;
                                    case 11:
                                        advance = rune != 10;
                                        break;
                                    default:
                                        Errors.fail("bad inst");
                                        return false;
                                }
                                // A thread that consumed the rune is added to nextq at nextPos
                                // with the post-rune context; a null return from add skips the
                                // free below.
                                if (advance) {
                                    thread = state.add(nextq, inst.out, nextPos, thread.captures, flag, thread);
                                }
                                if (thread != null) {
                                    state.free(thread);
                                    threads[j] = null;
                                }
                            }
                        }
                    }
                    last = nextq;
                    runq.size = 0;
                    // Width 0 means the end of the text was just stepped; with no captures
                    // requested, the first match is final.
                    if (width == 0 || state.captureCount == 0 && state.matched) {
                        break;
                    }
                    // The lookahead becomes the current rune and one more rune is read, unless the
                    // new rune is -1 and nothing follows.
                    rune = rune1;
                    width = width1;
                    if (rune != -1) {
                        int r2 = input.codePointInfo(nextPos + width);
                        rune1 = r2 >> 3;
                        width1 = r2 & 7;
                    }
                    // The emptied runq becomes the next target list, and nextq becomes the list to
                    // run.
                    nextq = runq;
                    offset = nextPos;
                    runq = last;
                }
                // Threads left in the final list go back to the state's free pool before the state
                // is pooled.
                state.clear(last, 0);
                matched = state.matched;
            } else {
                matched = false;
            }
            if (matched) {
                int n = state.captureCount;
                // The first captureCount slots of matchCaps become the result; ngroups 1 over a
                // hit from 4 to 7 gives {4, 7}.
                result = n == 0 ? PlatformUtils.EMPTY_INTS : Arrays.copyOf(state.matchCaps, n);
            }
            // The state returns to the pool whether or not a match was found.
            release(state);
            if (result != null) {
                // groups must have room for 2*ngroups ints.
                System.arraycopy(result, 0, groups, 0, result.length);
                return true;
            }
        }
        return false;
    }


    /**
     * Adds under this object's lock, the same lock match uses to take a state.
     */
    public synchronized void release(MatcherState state) {
        ((ArrayDeque) matcherPool).add(state);
    }


    @Override
    public String toString() {
        switch (this.kind) {
            case 1: {
                return (String) this.source;
            }
            default: {
                return super.toString();
            }
        }
    }


    /**
     * The kind 0 form fills the shared fields with objects of other types, one sized by size, and
     * fixed values 3, 100 and 100; toString then uses Object's form.
     */
    public PatternMatcher(int size) {
        this.kind = 0;
        this.program = new LoopMarkers();
        this.prefix = new EffectList();
        this.matcherPool = new MidiSettingsSnapshot();
        this.minLength = 3;
        this.groupCount = 100;
        this.prefixRune = 100;
        this.source = new SoundFontConfig(size);
    }
}
