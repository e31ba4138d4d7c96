/*
 * Reports transfers to registered listeners and updates their bandwidth statistics, but only when
 * the source was built as a network source. transferStarted stores the spec, bytesTransferred adds
 * to each listener's byte count, and transferEnded turns those bytes into a sample and then clears
 * the spec. The last two read the stored spec's flags, so they need a preceding transferStarted
 * whenever the source is a network one and has listeners. Each listener's counters are changed
 * only while its own lock is held.
 */
package unnamed;

import android.os.SystemClock;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public abstract class BaseDataSource implements DataSource {
  public final boolean isNetwork;
  public final ArrayList listeners;
  /**
   * This always equals the size of listeners, because it is incremented only when a listener is
   * added, and every loop is bounded by it.
   */
  public int listenerCount;
  public DataSpec dataSpec;

  public BaseDataSource(boolean isNetwork) {
    this.isNetwork = isNetwork;
    this.listeners = new ArrayList(1);
  }

  @Override
  public final void addTransferListener(TransferListener listener) {
    Objects.requireNonNull(listener);
    // A listener that is already registered is ignored, so each listener receives one callback per
    // event.
    if (!this.listeners.contains(listener)) {
      this.listeners.add(listener);
      this.listenerCount++;
    }
  }

  @Override
  public Map getResponseHeaders() {
    return Collections.EMPTY_MAP;
  }

  public final void bytesTransferred(int bytesRead) {
    DataSpec dataSpec = (DataSpec) this.dataSpec;
    int i = Util2.SDK_INT;
    for (int i2 = 0; i2 < this.listenerCount; i2++) {
      TransferListener transferListener = (TransferListener) this.listeners.get(i2);
      boolean z = this.isNetwork;
      ImmutableList immutableList = TransferListener.INITIAL_ESTIMATES;
      if (z) {
        int i3 = dataSpec.flags;
        synchronized (transferListener) {
          transferListener.bytesAccumulated += (long) bytesRead;
        }
      }
    }
  }

  public final void notifyListenersClosed() {
    for (int i = 0; i < this.listenerCount; i++) {
      Objects.requireNonNull(this.listeners.get(i));
    }
  }

  public final void transferEnded() {
    DataSpec dataSpec = (DataSpec) this.dataSpec;
    int i = Util2.SDK_INT;
    for (int i2 = 0; i2 < this.listenerCount; i2++) {
      TransferListener transferListener = (TransferListener) this.listeners.get(i2);
      boolean z = this.isNetwork;
      ImmutableList immutableList = TransferListener.INITIAL_ESTIMATES;
      if (z) {
        int i3 = dataSpec.flags;
        synchronized (transferListener) {
          Assertions.checkState(transferListener.openCount > 0);
          transferListener.clock.getClass();
          long elapsedRealtime = SystemClock.elapsedRealtime();
          // This is the time in milliseconds since the first open or since the last sample,
          // whichever is later.
          int i4 = (int) (elapsedRealtime - transferListener.lastUpdateTime);
          transferListener.sampleElapsedMs += (long) i4;
          transferListener.sampleBytes += transferListener.bytesAccumulated;
          // If no time has passed, no sample is taken and the accumulated bytes are kept for the
          // next call.
          if (i4 > 0) {
            long j = transferListener.bytesAccumulated;
            // The weight is the square root of the bytes, and the value is in bits per second. For
            // example, 250000 bytes over 500 ms gives a weight of 500 and 250000*8000/500 =
            // 4,000,000 bits/s.
            transferListener.bandwidthMeter.addSample((int) Math.sqrt(j), j * 8000.0F / i4);
            // The estimate is refreshed only after the running totals reach 2000 ms or 524288
            // bytes. Until then, onSample receives the previous estimate.
            if (transferListener.sampleElapsedMs >= 2000 || transferListener.sampleBytes >= 524288) {
              transferListener.bitrateEstimate = (long) transferListener.bandwidthMeter.getEstimate();
            }
            transferListener.onSample(transferListener.bytesAccumulated, transferListener.bitrateEstimate, i4);
            transferListener.lastUpdateTime = elapsedRealtime;
            transferListener.bytesAccumulated = 0;
          }
          // The count drops even when no sample was taken, so opens and ends stay balanced.
          transferListener.openCount--;
        }
      }
    }
    this.dataSpec = null;
  }

  public final void transferStarted(DataSpec dataSpec) {
    this.dataSpec = dataSpec;
    for (int i = 0; i < this.listenerCount; i++) {
      TransferListener listener = (TransferListener) this.listeners.get(i);
      boolean isNetwork = this.isNetwork;
      ImmutableList immutableList = TransferListener.INITIAL_ESTIMATES;
      if (isNetwork) {
        int i2 = dataSpec.flags;
        synchronized (listener) {
          // The clock starts only at the first open, so overlapping transfers share one
          // measurement window.
          if (listener.openCount == 0) {
            listener.clock.getClass();
            listener.lastUpdateTime = SystemClock.elapsedRealtime();
          }
          listener.openCount++;
        }
      }
    }
  }
}
