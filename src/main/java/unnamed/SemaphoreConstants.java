/*
 * The spin limit and segment size are read through SystemPropertyReader under the named
 * kotlinx.coroutines properties. The four state markers are separate MarkerSymbol instances named
 * PERMIT, TAKEN, BROKEN and CANCELLED.
 */
package unnamed;

public abstract class SemaphoreConstants {
   public static final int maxSpinCycles = SystemPropertyReader.intProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
   public static final MarkerSymbol permitState = new MarkerSymbol("PERMIT", 3);
   public static final MarkerSymbol takenState = new MarkerSymbol("TAKEN", 3);
   public static final MarkerSymbol brokenState = new MarkerSymbol("BROKEN", 3);
   public static final MarkerSymbol cancelledState = new MarkerSymbol("CANCELLED", 3);
   public static final int segmentSize = SystemPropertyReader.intProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
