/*
 * Reports the start or end of an ad unit's exposure to the measurement service's client. The
 * constructor keeps the service, the ad unit id and a mode. execute picks beginAdUnitExposure for
 * mode 0 and endAdUnitExposure for any other mode, and passes the timestamp inherited from
 * MeasurementTask.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcp;
import com.google.android.gms.internal.measurement.zzez;

import java.util.Objects;

public final class AdExposureTask extends MeasurementTask {
    public final int mode;
    public final String adUnitId;
    public final zzez service;

    public AdExposureTask(zzez measurementService, String adUnitId, int mode) {
        super(measurementService, true);
        this.mode = mode;
        this.adUnitId = adUnitId;
        // The service has already gone to super, but a null still throws NullPointerException
        // here, before the field is set.
        Objects.requireNonNull(measurementService);
        this.service = measurementService;
    }

    @Override
    public final void execute() {
        int mode = this.mode;
        zzez measurementService = this.service;
        switch (mode) {
            case 0:
                zzcp beginClient = measurementService.f;
                Preconditions.i(beginClient);
                beginClient.beginAdUnitExposure(this.adUnitId, this.timestamp);
                return;
            // Every mode other than 0, not only 1, ends exposure.
            default:
                zzcp endClient = measurementService.f;
                Preconditions.i(endClient);
                endClient.endAdUnitExposure(this.adUnitId, this.timestamp);
                return;
        }
    }
}
