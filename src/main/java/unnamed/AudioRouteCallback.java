/*
 * Registers itself with the app's MediaRouter for routes that support the live audio control
 * category, and reacts when one of them is selected. On selection it reads the route's name,
 * description and enabled state. It works out whether the route is a renamed default route or the
 * router's Bluetooth route. It logs the resulting AudioRouteInfo when DebugFlags.enabled is set,
 * then calls player.onAudioRouteChanged(). Unselection is only logged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

/**
 * Listens for route changes on live audio media routes and reports the selected route to the player.
 */
public final class AudioRouteCallback extends MediaRouter.Callback {
    public final MediaRouter router;
    public MidiPlayerService player;

    /**
     * Registration happens inside the constructor, so player is assigned before addCallback and
     * events can arrive as soon as the instance exists.
     */
    public AudioRouteCallback(Context context, MidiPlayerService player) {
        this.player = player;
        router = MediaRouter.getInstance(context);
        ArrayList<String> categories = new ArrayList<>();
        if (!categories.contains("android.media.intent.category.LIVE_AUDIO")) {
            categories.add("android.media.intent.category.LIVE_AUDIO");
        }

        Bundle extras = new Bundle();
        extras.putStringArrayList("controlCategories", categories);

        // Only routes matching the live audio control category reach this callback.
        MediaRouteSelector selector = new MediaRouteSelector.Builder().addControlCategories(categories).build();

        // A flags value of 0 asks for no active scanning, so the callback only hears route events.
        router.addCallback(selector, this, 0);

    }

    @Override
    public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
        if (DebugFlags.enabled)
            Log.d("AudioRouter", "onRouteSelected() called with: router = [" + router + "], route = [" + route + "], reason = [" + reason + "]");

        // When player is null the event is only logged; the field is public and may be replaced
        // after construction.
        if (player != null) {
            String name = route.getName();
            String description = route.getDescription();
            boolean connected = route.isEnabled();

            // Get the default route; it may not be the selected route.
            MediaRouter.RouteInfo defaultRoute = router.getDefaultRoute();
            // Without a default route the method returns before building route info, so the player
            // is not notified.
            if (defaultRoute == null) {
                Checks.throwIllegalState("There is no default route.  The media router has not yet been fully initialized.");
                return;
            }

            // Look up the localized name the system gives to its default audio route.
            int defaultRouteNameResId = Resources.getSystem().getIdentifier("default_audio_route_name", "string", "android");
            // The selected route is the default route, renamed away from the system's default name.
            boolean usingHeadset = defaultRoute == route && !TextUtils.equals(Resources.getSystem().getText(defaultRouteNameResId), route.getName());
            // This is a reference comparison, and it is false whenever the router reports no
            // Bluetooth route.
            boolean usingBluetooth = router.getBluetoothRoute() == route;
            AudioRouteInfo audioRouteInfo = new AudioRouteInfo(name, description, connected, usingHeadset, usingBluetooth);
            if (DebugFlags.enabled) Log.i("AudioRouter", "Selected " + audioRouteInfo);

            if (DebugFlags.enabled) Log.d("MidiPlayerService", "audioRouteChange: " + audioRouteInfo);
            player.onAudioRouteChanged();
        }
    }

    @Override
    public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
        if (DebugFlags.enabled)
            Log.d("AudioRouter", "onRouteUnselected() called with: router = [" + router + "], route = [" + route + "], reason = [" + reason + "]");
    }
}
