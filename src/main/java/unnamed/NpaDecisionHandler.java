package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.internal.ads.zzbix;

/** Handles incoming NPA decisions. */
public final class NpaDecisionHandler {

  public final zzg adUtils;

  /**
   * Constructor for {@link NpaDecisionHandler}.
   *
   * @param adUtils instance of {@link zzg} which is used to read and store the
   *     NPA decision state.
   */
  public NpaDecisionHandler(zzg adUtils) {
    this.adUtils = adUtils;
  }

  /**
   * Apply an NPA decision.
   *
   * @param npaValue NPA decision that needs to be applied.
   * @param npaDecisionTimestamp timestamp of the NPA decision.
   */
  public final void applyNpaDecision(int npaValue, long npaDecisionTimestamp) {
    // This flag is checked before the timestamp, so while it is on nothing is logged or stored.
    BooleanFlag ignoreFlag = zzbix.a1;
    zzba zzbaVar = zzba.e;
    // While this flag is on, decisions passed here are ignored
    if ((boolean) (zzbaVar.c.a(ignoreFlag)) == true) return;

    // Only strictly older timestamps are rejected. A timestamp equal to S1() passes because the
    // difference is 0.
    if (npaDecisionTimestamp - adUtils.S1() < 0) {
      zze.k("Receiving npa decision in the past, ignoring.");
      return;
    }

    // Unless this flag is on, -1 is stored instead of the given decision
    BooleanFlag applyDecisionFlag = zzbix.b1;
    if ((boolean) (zzbaVar.c.a(applyDecisionFlag)) == false) {
      // The timestamp is still stored with -1, so later decisions that are older are rejected too.
      adUtils.I(-1);
      adUtils.H(npaDecisionTimestamp);
      return;
    }

    adUtils.I(npaValue);
    adUtils.H(npaDecisionTimestamp);
  }
}
