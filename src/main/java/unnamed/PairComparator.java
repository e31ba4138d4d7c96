/*
 * Contract for one method that takes two untyped objects and returns an int.
 */
package unnamed;

public interface PairComparator {
  int compare(Object first, Object second);
}
