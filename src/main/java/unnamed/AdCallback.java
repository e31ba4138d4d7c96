/*
 * Listener contract: notified on ad clicks, on loads with ad metadata, and through zzb.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzm;

public interface AdCallback {
  void onAdClicked();

  void onAdLoaded(zzm adMetadata);

  void zzb();

}
