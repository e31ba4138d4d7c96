/*
 * Turns a failure into a fallback result. apply casts its argument to Throwable and reports it
 * with a code chosen by kind. It then returns either an empty byte array or zzggb.K(). An argument
 * that is not a Throwable throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggb;
import com.google.android.gms.internal.ads.zzgqo;
import com.google.android.gms.internal.ads.zzgti;

public final class ErrorFallbackHandler implements zzgti {
    public final zzgqo reporter;
    public final int kind;

    public ErrorFallbackHandler(zzgqo reporter, int i) {
        this.kind = i;
        this.reporter = reporter;
    }

    @Override // com.google.android.gms.internal.ads.zzgti
    public final Object apply(Object obj) {
        // Kinds 0 and 5 report 15308 and return zzggb.K(). Kinds 1 and 2 report 15310, kinds 3 and
        // 4 report 15309, kind 6 reports 20310 and kind 7 reports 20309, all returning a new empty
        // array. Any other kind, including a negative one, reports 20308 and returns zzggb.K().
        // For example, kind 4 reports 15309 and returns byte[0].
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) obj;
                this.reporter.d(error, 15308);
                return zzggb.K();
            }
            case 1: {
                Throwable error = (Throwable) obj;
                this.reporter.d(error, 15310);
                return new byte[0];
            }
            case 2: {
                Throwable error = (Throwable) obj;
                this.reporter.d(error, 15310);
                return new byte[0];
            }
            case 3: {
                Throwable error = (Throwable) obj;
                this.reporter.d(error, 15309);
                return new byte[0];
            }
            case 4: {
                Throwable error = (Throwable) obj;
                this.reporter.d(error, 15309);
                return new byte[0];
            }
            case 5: {
                Throwable error = (Throwable) obj;
                this.reporter.d(error, 15308);
                return zzggb.K();
            }
            case 6: {
                Throwable error = (Throwable) obj;
                this.reporter.d(error, 20310);
                return new byte[0];
            }
            case 7: {
                Throwable error = (Throwable) obj;
                this.reporter.d(error, 20309);
                return new byte[0];
            }
            default: {
                Throwable error = (Throwable) obj;
                this.reporter.d(error, 20308);
                return zzggb.K();
            }
        }
    }
}
