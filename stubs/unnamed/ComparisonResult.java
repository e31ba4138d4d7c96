/** Stand-in: Guava internals: a comparison that goes on to the next key only while the previous keys tie (over guava's ComparisonChain). */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

/**
 * A comparison that goes on to the next key only while the previous keys tie (over guava's
 * ComparisonChain).
 */
public final class ComparisonResult {
    public final ComparisonChain chain;

    public ComparisonResult(ComparisonChain chain) {
        this.chain = chain;
    }

    /** Starts from an already computed comparison result. */
    public static ComparisonResult of(int result) {
        return new ComparisonResult(ComparisonChain.start().compare(result, 0));
    }

    public final ComparisonResult compareInts(int first, int second) {
        return new ComparisonResult(this.chain.compare(first, second));
    }

    public final ComparisonResult compareBy(Object first, Object second, Comparator comparator) {
        return new ComparisonResult(this.chain.compare(first, second, comparator));
    }

    public final int result() {
        return this.chain.result();
    }
}
