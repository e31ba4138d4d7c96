/*
 * Runs one of two MeasurementStore queries with three string arguments as a Callable. Each kind
 * first calls W on service.a, takes that object's store field c and passes it to zzpg.U before
 * querying. Kinds 0 and 1 both return queryEntries, while kind 2 and any other value return
 * queryValues, so kind only chooses between those two queries.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzpg;

import java.util.concurrent.Callable;

public final class MeasurementCallable implements Callable {
    public final int kind;
    public final String first;
    public final String second;
    public final String third;
    public final zzjd service;

    /**
     * kind is the last constructor argument. The three strings reach the query in the order given
     * here: first, second, third.
     */
    public MeasurementCallable(zzjd service, String first, String second, String third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.service = service;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                this.service.a.W();
                MeasurementStore store = this.service.a.c;
                zzpg.U(store);
                return store.queryEntries(this.first, this.second, this.third);
            }
            case 1: {
                this.service.a.W();
                MeasurementStore store = this.service.a.c;
                zzpg.U(store);
                return store.queryEntries(this.first, this.second, this.third);
            }
            case 2: {
                this.service.a.W();
                MeasurementStore store = this.service.a.c;
                zzpg.U(store);
                return store.queryValues(this.first, this.second, this.third);
            }
            default: {
                this.service.a.W();
                MeasurementStore store = this.service.a.c;
                zzpg.U(store);
                return store.queryValues(this.first, this.second, this.third);
            }
        }
    }
}
