/*
 * Equality depends only on the runtime class, so any two instances are equal and share one
 * constant hashCode.
 */
package unnamed;

/**
 * Stateless key; all instances are equal.
 *
 */
public final class TokenKey {

  public TokenKey() {
  }

  @Override
  public String toString() {
    throw null;
  }

  @Override
  public int hashCode() {
    return 1931643112;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    return other != null && getClass() == other.getClass();
  }
}
