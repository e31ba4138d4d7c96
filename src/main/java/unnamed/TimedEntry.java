/*
 * Holds a time range, a completeness flag and a zzhs payload fixed at construction; time and key
 * stay mutable and start as null until assigned.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhs;

public final class TimedEntry {
   public final long startTime;
   public final long endTime;
   public final boolean complete;
   public final zzhs payload;
   /** Sort position (SortComparator kind 26): time first, then key. */
   public TimeValue time;
   public String key;

   public TimedEntry(long startTime, long endTime, boolean complete, zzhs payload) {
      this.startTime = startTime;
      this.endTime = endTime;
      this.complete = complete;
      this.payload = payload;
   }
}
