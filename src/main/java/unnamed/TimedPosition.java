/*
 * Extends zzahd with two position getters and one position adjustment.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahd;

public interface TimedPosition extends zzahd {

  long getPositionUs();

  long adjustPositionUs(long timeUs);

  int getBufferedPositionUs();

}
