// Stand-in: media-router's MediaRouter, kept because the program's merged code overrides Callback.onRouteSelected(router, route, reason), which the served mediarouter 1.0.0 lacks (later versions are not served).
package androidx.mediarouter.media;

import android.content.Context;

import java.util.ArrayList;

/**
 * One router with the device's default audio route selected and no other route; callbacks are
 * kept but no route change ever happens.
 */
public final class MediaRouter {
    private static MediaRouter instance;

    private final RouteInfo defaultRoute = new RouteInfo("default", "Phone", null, true);
    private final ArrayList<Callback> callbacks = new ArrayList<>();

    private MediaRouter() {
    }

    public static synchronized MediaRouter getInstance(Context context) {
        if (instance == null)
            instance = new MediaRouter();
        return instance;
    }

    public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
        if (!callbacks.contains(callback))
            callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public RouteInfo getDefaultRoute() {
        return defaultRoute;
    }

    /** No Bluetooth route exists in this stand-in. */
    public RouteInfo getBluetoothRoute() {
        return null;
    }

    public static final class RouteInfo {
        private final String id;
        private final String name;
        private final String description;
        private final boolean enabled;

        RouteInfo(String id, String name, String description, boolean enabled) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.enabled = enabled;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /** The stand-in routes have no remote volume: the request is ignored. */
        public void requestSetVolume(int volume) {
        }

        @Override
        public String toString() {
            return "RouteInfo{" + id + ", " + name + "}";
        }
    }

    public abstract static class Callback {
        public void onRouteSelected(MediaRouter router, RouteInfo route, int reason) {
        }

        public void onRouteUnselected(MediaRouter router, RouteInfo route, int reason) {
        }
    }
}
