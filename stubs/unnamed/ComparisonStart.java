/** Stand-in: Guava internals: the start of a comparison chain. */
package unnamed;

import com.google.common.collect.ComparisonChain;

/**
 * The start of a comparison chain.
 */
public final class ComparisonStart {
    public static final ComparisonResult chain = new ComparisonResult(ComparisonChain.start());

    private ComparisonStart() {
    }
}
