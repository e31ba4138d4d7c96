/*
 * Immutable span holding an ImmutableList copy of the given values, a start, a duration and an end
 * derived from them.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TimeRange {
  public final ImmutableList values;
  public final long startTimeUs, durationUs, endTimeUs;

  public TimeRange(List list, long startTimeUs, long durationUs) {
    values = ImmutableList.copyOf(list);
    this.startTimeUs = startTimeUs;
    this.durationUs = durationUs;
    long endTimeUs;
    // Either input equal to the sentinel -9223372036854775807 makes the end that sentinel too;
    // otherwise end is start + duration, for example 1000 + 500 = 1500.
    if (startTimeUs == -9223372036854775807L || durationUs == -9223372036854775807L) {
      endTimeUs = -9223372036854775807L;
    } else {
      endTimeUs = startTimeUs + durationUs;
    }
    this.endTimeUs = endTimeUs;
  }
}
