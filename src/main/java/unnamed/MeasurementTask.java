/*
 * Carries one deferred call to the zzcp object read from service.f: type chooses the call and
 * payload holds its argument. Constructors pair type and payload: a Bundle gives 0, a Boolean
 * gives 1, an Exception gives 3, and the general constructor takes any type. execute casts payload
 * to what its case expects, so a mismatched pair fails there with ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzez;

import java.util.Objects;

public final class MeasurementTask extends Task2 {

    public final int type;
    public final zzez service;
    public final Object payload;

    public MeasurementTask(zzez service, Object payload, int type) {
        // Unlike the Exception constructor, this passes true to the superclass.
        super(service, true);
        this.type = type;
        this.payload = payload;
        this.service = service;
    }



    public MeasurementTask(zzez service, Exception error) {
        super(service, false);
        type = 3;
        payload = error;
        this.service = service;
    }

    @Override
    public final void execute() {
        // Each case checks the zzcp object first, so a null one throws NullPointerException before
        // any call is made.
        switch (type) {
            case 0:
                zzcp client0 = this.service.f;
                Preconditions.checkNotNull(client0);
                client0.setConditionalUserProperty((Bundle) this.payload, timestamp);
                return;
            case 1:
                zzcp client1 = this.service.f;
                Preconditions.checkNotNull(client1);
                client1.setMeasurementEnabled((Boolean) this.payload, timestamp);
                return;
            case 2:
                zzcp client2 = this.service.f;
                Preconditions.checkNotNull(client2);
                // The listener is wrapped with this task in a BatchUploadCallback before the call.
                client2.retrieveAndUploadBatches(new BatchUploadCallback(this, (BatchUploadListener) this.payload));
                return;
            case 3:
                zzcp client3 = this.service.f;
                Preconditions.checkNotNull(client3);
                // Passes the stored exception wrapped as the first object, with two wrapped nulls
                // for the other two.
                client3.logHealthData(5, "Error with data collection. Data lost.", ObjectWrapper.wrap(this.payload), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
                return;
            // Every type outside 0 to 3 registers the payload as an event listener proxy.
            default:
                zzcp client4 = this.service.f;
                Preconditions.checkNotNull(client4);
                client4.registerOnMeasurementEventListener((EventListenerProxy) this.payload);
        }
    }


    public MeasurementTask(zzez service, Bundle bundle) {
        super(service, true);
        type = 0;
        payload = bundle;
        Objects.requireNonNull(service);
        this.service = service;
    }


    public MeasurementTask(zzez service, Boolean flag) {
        super(service, true);
        type = 1;
        payload = flag;
        Objects.requireNonNull(service);
        this.service = service;
    }




}
