/*
 * Sends analytics events to an AppMeasurementSdk after filtering them through AnalyticsValidator,
 * and keeps named connectors in a ConcurrentHashMap. logEvent drops an event whose origin is
 * excluded or whose name or params fail validation. getOrCreateService registers a connector only
 * for the names "fiam" and "clx".
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsManager implements AnalyticsService {

    public static volatile AnalyticsManager instance = null;

    public final ConcurrentHashMap services;
    public final AppMeasurementSdk sdk;

    public final void logEvent(String origin, String name, Bundle param) {
        if (!AnalyticsValidator.excludedOrigins.contains(origin)
                && AnalyticsValidator.isAllowedParams(param, name)
                && AnalyticsValidator.isAllowedEvent(origin, name, param)) {
            if ("clx".equals(origin) && "_ae".equals(name)) {
                // Adds _r = 1 to the bundle in place for clx _ae events, so the caller's Bundle
                // changes as well.
                param.putLong("_r", 1L);
            }
            sdk.logEvent(origin, name, param);
        }
    }

    public final ConnectorHandle getOrCreateService(String name, ConnectorListener listener) {
        // Goes on only when no non-null connector is registered under the name; an existing
        // connector is kept, and null is returned.
        if (!AnalyticsValidator.excludedOrigins.contains(name)
                && (name.isEmpty()
                || !(services.containsKey(name))
                || services.get(name) == null)) {
            boolean found = false;
            Object connector = null;
            if ("fiam".equals(name)) {
                connector = new FiamConnector(sdk, listener);
                found = true;
            } else if ("clx".equals(name)) {
                connector = new ClxConnector(sdk, listener);
                found = true;
            }
            // Any other name, including an empty one, falls through to null without registering
            // anything.
            if (found) {
                services.put(name, connector);
                // The returned handle is built from 0 alone and holds no reference to the
                // connector.
                return new ConnectorHandle(0);
            }
        }
        return null;
    }

    public AnalyticsManager(AppMeasurementSdk sdk) {
        Preconditions.i(sdk);
        this.sdk = sdk;
        this.services = new ConcurrentHashMap<>();
    }
}
