/** Stand-in: internals of the merged library code: the threads of the pattern machine at one position, in priority order, at most one per instruction: a sparse set of instruction indexes with the threads beside them (entries). */
package unnamed;

/**
 * The threads of the pattern machine at one position, in priority order, at most one per
 * instruction: a sparse set of instruction indexes with the threads beside them (entries).
 */
public final class ThreadList {

    public final int[] sparse;
    public final int[] densePcs;
    public final Object entries;
    public int size;

    public ThreadList(int n) {
        this.sparse = new int[n];
        this.densePcs = new int[n];
        this.entries = new MatchThread[n];
    }

    public final boolean contains(int pc) {
        int j = sparse[pc];
        return j < size && densePcs[j] == pc;
    }

    /**
     * Adds pc and returns its slot in entries.
     */
    public final int add(int pc) {
        int j = size++;
        sparse[pc] = j;
        ((MatchThread[]) entries)[j] = null;
        densePcs[j] = pc;
        return j;
    }

    public final void clear() {
        size = 0;
    }
}
