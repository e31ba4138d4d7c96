/*
 * Adapts a logging sink onto a measurement service object. c forwards only level, error and
 * message bytes to service.i, dropping tag and details. isLoggable asks Android whether the tag
 * from z() is loggable at level 3, DEBUG.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.measurement.internal.zzgm;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjs;

import java.util.Map;

public final class MeasurementLogger implements LogSink, zzgm {
    public final zzic service;

    public MeasurementLogger(zzic service) {
        this.service = service;
    }

    public MeasurementLogger(zzjs measurement, zzic service) {
        this.service = service;
    }

    public final boolean isLoggable() {
        zzgu logger = this.service.f;
        zzic.m(logger);
        return Log.isLoggable(logger.z(), 3);
    }

    @Override
    public final void c(String tag, int level, Throwable error, byte[] message, Map additionalDetails) {
        this.service.i(level, error, message);
    }
}
