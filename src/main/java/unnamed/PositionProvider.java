/*
 * Adds position, adjustment and index queries to SeekMap.
 */
package unnamed;

public interface PositionProvider extends SeekMap {
  long getPosition();

  long adjustPosition(long durationUs);

  int getIndex();
}
