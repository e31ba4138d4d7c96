/*
 * Exposes a zero default; loading this class also loads ConstantsHolder.
 */
package unnamed;

public abstract class Constants {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    // Forces initialization of ConstantsHolder
    int unused = ConstantsHolder.VALUE;
  }
}
