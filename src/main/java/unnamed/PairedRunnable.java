/*
 * Runs two zzyq actions in order through a(). Second runs in a finally block, so it still executes
 * when first throws.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyq;

public final class PairedRunnable extends zzyq {
    public final zzyq second;
    public final zzyq first;

    public PairedRunnable(zzyq first, zzyq second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a() {
        zzyq r1 = this.second;
        try {
            this.first.a();
        } finally {
            r1.a();
        }
    }
}
