/*
 * Contract for a boolean test on a CharSequence plus a result getter.
 */
package unnamed;

public interface CharSequenceMatcher {
    Object getResult();

    boolean matches(CharSequence charSequence, int i, int i2, MatchMetadata metadata);
}
