package it.selvitia.midi;

import android.app.Activity;
import android.content.Context;
import android.media.midi.MidiManager;
import android.util.Log;

import it.selvitia.cmp.CmpGdprScreen;
import it.selvitia.util.gdpr.GdprHandler$GdprType;
import it.selvitia.util.services.AnalyticsGdprScreen;

import unnamed.AdMobInitializer;
import unnamed.AnalyticsGdprHandler;
import unnamed.BaseGdprDataCollector;
import unnamed.ConsentController;
import unnamed.GdprManager;
import unnamed.GdprPreferences;
import unnamed.NoAdsBillingManager;
import unnamed.AdsConfig;
import unnamed.AppPreferences;
import unnamed.BaseApplication;
import unnamed.DebugFlags;
import unnamed.InstrumentScreenState;
import unnamed.MidiManagerState;

/**
 * The application: loads the settings stores once for the whole process and holds the objects
 * that the activities, fragments and the player service share.
 */
public class MidiApplication extends BaseApplication {

    /**
     * Read by the player before it starts the playlist; nothing changes it.
     */
    public static int state;

    /**
     * The preferences of the settings screen.
     */
    public AppPreferences appPreferences;

    /**
     * The state the user sets on the main screen and the player uses: open and view modes, lyrics
     * look and charset, instruments, karaoke and audio effects, encoder settings.
     */
    public InstrumentScreenState settings;

    public AdsConfig adsConfig;

    public AdMobInitializer adMobInitializer;

    /**
     * The MIDI devices; null when the device has no MIDI support.
     */
    public MidiManagerState midiManagerState;

    @Override
    public void onCreate() {
        super.onCreate();

        appPreferences = new AppPreferences();
        appPreferences.load(this);
        settings = new InstrumentScreenState();
        settings.load(this);
        adsConfig = new AdsConfig();
        adsConfig.load(this);

        adMobInitializer = new AdMobInitializer(this);

        // The no-ads purchase check and the consent collectors, shared by the consent screens and
        // the main screen.
        NoAdsBillingManager.instance = new NoAdsBillingManager(this);
        AnalyticsGdprHandler analyticsGdpr = new AnalyticsGdprHandler(AnalyticsGdprScreen.HANDLER_NAME, this,
                AnalyticsGdprScreen.HANDLER_NAME, GdprHandler$GdprType.ANALYTICS, "analytics", 0);
        ConsentController cmpGdpr = new ConsentController(CmpGdprScreen.HANDLER_NAME, this,
                CmpGdprScreen.HANDLER_NAME, GdprHandler$GdprType.ADS, "ads", 365);
        GdprManager.INSTANCE.handlers = new BaseGdprDataCollector[] { cmpGdpr, analyticsGdpr };
        GdprManager.INSTANCE.handlersByName.put(cmpGdpr.sourceName, cmpGdpr);
        GdprManager.INSTANCE.handlersByName.put(analyticsGdpr.sourceName, analyticsGdpr);
        // The applicability of GDPR and privacy rules that the collectors agree on.
        GdprManager.INSTANCE.consentStore = new GdprPreferences("GdprGlobal");
        GdprManager.INSTANCE.consentStore.load(this);

        MidiManager midiManager = (MidiManager) getSystemService(Context.MIDI_SERVICE);
        if (midiManager != null) {
            midiManagerState = new MidiManagerState(this, midiManager);
        }
        if (DebugFlags.enabled) {
            Log.d(tag, "onCreate, MIDI " + (midiManager != null ? "available" : "not available"));
        }
    }

    /**
     * Saves the settings whenever an activity leaves the foreground, so what the user changed
     * is there after a restart.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        appPreferences.save(false);
        settings.save(false);
    }
}
