/*
 * Holds one shared instance created when the class loads, with next starting null.
 */
package unnamed;

public final class Sentinel {
   public static final Sentinel INSTANCE;
   public Sentinel next;

   static {
      Sentinel instance = new Sentinel();
      INSTANCE = instance;
   }
}
