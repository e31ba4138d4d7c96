/*
 * Runs the main playback screen of a player for MIDI, MOD and lyrics files. It hosts the toolbar,
 * the two navigation drawers and a swappable set of fragment containers, and it turns player state
 * into UI state. Drawer and toolbar commands, key presses, activity results and incoming intents
 * are routed into MidiPlayerController and its MidiPlayerService engine, and open commands often
 * wait behind an interstitial ad through showInterstitialThen. Each refresh reads the player's
 * status, audio source, playback status and display mode; it rebuilds the container layout only
 * when one of the cached last* values has changed, but it updates the toolbar text, queue counter
 * and right drawer every time. The lifecycle sets the order: onCreate builds the views and
 * helpers, onStart registers this activity as the player's UI observer, onResume handles a pending
 * intent once, and onStop unregisters.
 */
package it.selvitia.midi;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzcy;
import com.google.android.gms.ads.internal.client.zzeu;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.internal.ads.zzbss;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.selvitia.ads.InterstitialCustom;
import it.selvitia.ads.admob.AdMobInterstitial$NetworkStatus;
import it.selvitia.filechooser.FileListActivity;
import it.selvitia.midi.device.MidiDeviceActivity;
import it.selvitia.midi.dialog.AboutDialog;
import it.selvitia.midi.dialog.EncodeDialog;
import it.selvitia.midi.dialog.ErrorDialog;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatus;
import it.selvitia.midi.midiplayer.impl.MidiPlaybackStatusFile;
import it.selvitia.midi.midiplayer.impl.MidiPlayerService;
import it.selvitia.midi.midiplayer.impl.MidiPlayerStatus;
import it.selvitia.midi.play1.StoragePlaylist;
import it.selvitia.midi.playlist.PlaylistActivity;
import it.selvitia.midi.preferences.ActivityPreferences;
import it.selvitia.midi.soundfont.SoundFontActivity;
import it.selvitia.midi.text.TextFace;
import it.selvitia.midi.view.MidiControlFragment;
import it.selvitia.util.appcompat.CompatUtils$InsetUsage;
import it.selvitia.util.appcompat.NavigationDrawerActivity$NavigationDrawerPosition;
import it.selvitia.util.appcompat.PermissionRequester$AskStrategy;
import it.selvitia.util.file.StorageItem;
import it.selvitia.util.googleplay.billing.PurchaseAckDialog;
import it.selvitia.util.googleplay.billing.PurchaseDialog;
import it.selvitia.util.googleplay.update.AppUpdateStatus;
import it.selvitia.util.web.WebActivity;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

import unnamed.AdsConfig;
import unnamed.AdListener2;
import unnamed.AdMobInitializer;
import unnamed.AdMobInterstitialController;
import unnamed.AdServiceFactory;
import unnamed.AdsLimiter;
import unnamed.AnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.AppReviewViewModel;
import unnamed.NavigationItemListener;
import unnamed.AppUpdateViewModel;
import unnamed.BackPressedCallback;
import unnamed.BassOutput;
import unnamed.BassMidiStream;
import unnamed.BillingConnection;
import unnamed.BitSetBuffer;
import unnamed.PlayerUpdate;
import unnamed.CdgLyrics;
import unnamed.ClickHandler;
import unnamed.CompatApi;
import unnamed.ComponentContainer;
import unnamed.ContainerConfig;
import unnamed.ContentHost;
import unnamed.ControlsPanel;
import unnamed.DebugFlags;
import unnamed.DismissCallback;
import unnamed.DispatchRunnable3;
import unnamed.DispatchTask;
import unnamed.DrawerHelper;
import unnamed.DrawerListener;
import unnamed.ErrorReporter;
import unnamed.Failures;
import unnamed.FragmentConfigurator;
import unnamed.FragmentHelper;
import unnamed.MidiControlListener;
import androidx.fragment.app.FragmentTransaction;
import unnamed.BaseGdprDataCollector;
import unnamed.GdprManager;
import unnamed.InsetUsageQuad;
import unnamed.InsetsHelper;
import unnamed.InspectorRequest;
import unnamed.ItemObserver;
import unnamed.LifecycleListener;
import unnamed.LongClickHandler;
import unnamed.LoopMarkers;
import unnamed.Lyrics;
import unnamed.LyricsMenuFragment;
import unnamed.AudioChannel;
import unnamed.MidiPanel;
import unnamed.MidiPlayerController;
import unnamed.MidiSettingsPanel;
import unnamed.ModFileSource;
import unnamed.NavigationDrawerActivityBase;
import unnamed.NoAdsBillingManager;
import unnamed.OpenAction;
import unnamed.PatternMatcher;
import unnamed.PerfTimer;
import unnamed.PermissionRequest;
import unnamed.PlaylistBrowserPresenter;
import unnamed.PreDrawListener;
import unnamed.PurchaseViewModel;
import unnamed.QueueUpdateTask;
import unnamed.Refreshable;
import unnamed.RequestCallback;
import unnamed.RetainedFragment;
import unnamed.RightNavigationChannel;
import unnamed.SaveStateDialog;
import unnamed.InstrumentScreenState;
import unnamed.StreamHandle;
import unnamed.StringUtil;
import unnamed.ThrowingHelper;
import unnamed.Toaster;
import it.selvitia.midi.file.HomeStorageRequester;
import unnamed.WebSearch;

/**
 * Acts as the player's UI observer between onStart and onStop. refresh() is the one place where
 * player state is mapped onto views, menu items and the window's keep-screen-on flag.
 */
public class MidiActivityMain extends NavigationDrawerActivityBase implements Refreshable, ContentHost, LifecycleListener {

    /** Shared default read by ThrowingHelper.restoreState. */
    public static int defaultInt;

    /**
     * -1 is the value refresh computes when there is no audio source, so an activity with nothing
     * loaded does not report a track change on its first full update.
     */
    public int lastTrackIndex = -1;

    /**
     * Set by handleIntent for a VIEW intent and kept across recreation. While no playback status
     * exists yet, refresh uses it to choose the pending-load layout.
     */
    public boolean startedWithOpen;
    /**
     * Read from a boolean resource in onCreate. When it is true, the drawer's open items are
     * hidden and all three toolbar open shortcuts can show.
     */
    public boolean openInToolbar;

    public ActionBar actionBar;

    /**
     * Obtained in onCreate through MidiPlayerController.recover. Its playerEngine stays null until
     * the first connection, so every use of the engine below is null-checked.
     */
    public MidiPlayerController midiPlayer;

    public ComponentContainer toolbarViews;

    /**
     * These stay null until onCreateOptionsMenu runs, which is why refresh checks them before use.
     */
    public MenuItem toolbarOpenLocalFileItem;
    public MenuItem toolbarOpenStorageFileItem;
    public MenuItem toolbarOpenPlaylistItem;
    public MenuItem toolbarOpenRightNavItem;

    public MenuItem navCloseItem;
    /**
     * These are only assigned when openInToolbar is false; otherwise they remain null and refresh
     * skips them.
     */
    public MenuItem navOpenLocalFileItem;
    public MenuItem navOpenStorageFileItem;
    public MenuItem navOpenPlaylistItem;
    public MenuItem navShowAllItem;
    public MenuItem navShowMusicOnlyItem;
    public MenuItem navShowLyricsOnlyItem;
    public MenuItem navMidiDeviceItem;
    public MenuItem navShareMidiAudioItem;
    public MenuItem navConvertMidiAudioItem;

    public AppPreferences appPreferences;
    public InstrumentScreenState userSettings;
    public AnalyticsTracker analytics;

    public PurchaseViewModel purchaseViewModel;

    public AppUpdateViewModel appUpdateViewModel;
    public MenuItem navAppUpdateItem;

    /**
     * Set by handleIntent, possibly to null. onResume handles it once and then clears it.
     */
    public Intent pendingIntent;

    /**
     * Stays null when ads are off, blocked, or this is a debug build; showInterstitialThen then
     * runs its actions at once.
     */
    public AdMobInterstitialController interstitial;

    /**
     * Exactly one of the four right-drawer panels is current. onCreate always sets one through
     * setRightPanel, so the field is non-null afterwards.
     */
    public ControlsPanel currentRightPanel;
    public MidiPanel midiPanel;
    public RightNavigationChannel lyricsPanel;
    public LyricsMenuFragment cdgPanel;
    public MidiSettingsPanel playlistPanel;

    public FragmentHelper fragmentHelper;
    public PlaylistBrowserPresenter playbackControls;

    /**
     * Cache that refresh uses for change detection. The Boolean and Integer fields are null until
     * the first full update, but they are only unboxed after lastPlayerStatus matched the current
     * status, so setting lastPlayerStatus to null alone is enough to force a rebuild.
     */
    public MidiPlayerStatus lastPlayerStatus;
    public Boolean lastShowAds;
    public Boolean lastHasWav;
    public Integer lastFilterMode;

    /**
     * URI taken from a VIEW intent before the read permission request. It is saved and restored
     * under "uri_in_open".
     */
    public String openedUri;

    /**
     * Cleared in onCreate when no-ads has been bought or there is no AdMob initializer, and by the
     * debug pro-version command.
     */
    public boolean showAds = true;

    /**
     * refresh enables this only for status ordinals 2, 3, 4 and 10; in every other status, back
     * presses take the default path.
     */
    public final BackPressedCallback backPressCallback = new BackPressedCallback(2, this);

    /**
     * Each requester has two request codes and a RequestCallback, whose index selects what follows
     * a result. These codes are separate from 1001–1004 in onActivityResult, which hands any other
     * code to the superclass.
     */
    public final HomeStorageRequester localFileRequester = new HomeStorageRequester(this, 2001, 2002, new RequestCallback(this, 0));
    public final HomeStorageRequester storageFileRequester = new HomeStorageRequester(this, 2005, 2006, new RequestCallback(this, 1));
    /**
     * On API 33 and above, the storage requesters get a null permission name; the record-audio and
     * notification requesters always name one permission.
     */
    public final PermissionRequest storagePermissionRequester = new PermissionRequest(this, Build.VERSION.SDK_INT >= 33 ? null : "android.permission.WRITE_EXTERNAL_STORAGE", 2003, new RequestCallback(this, 2));
    public final PermissionRequest recordAudioPermissionRequester = new PermissionRequest(this, "android.permission.RECORD_AUDIO", 2004, new RequestCallback(this, 3));
    public final PermissionRequest readStoragePermissionRequester = new PermissionRequest(this, Build.VERSION.SDK_INT >= 33 ? null : "android.permission.READ_EXTERNAL_STORAGE", 2007, new RequestCallback(this, 4));
    public final PermissionRequest notificationPermissionRequester = new PermissionRequest(this, "android.permission.POST_NOTIFICATIONS", 2008, new ThrowingHelper(2));

    /**
     * The LinkedHashSet keeps insertion order, so dispatchKeyEvent offers a key to the control
     * fragments in the order they were added. Elements are cast to MidiControlFragment there, so
     * only such fragments belong in this set.
     */
    public final LinkedHashSet controlFragments = new LinkedHashSet<>();


    /**
     * Sends an APP_RATER analytics event. A null success adds no parameter; otherwise "success" is
     * 1 for true and 0 for false, so Boolean.FALSE gives {success=0}. Without a FirebaseAnalytics
     * target, the event is dropped.
     */
    public final void logAppRater(Boolean success) {
        AnalyticsTracker tracker = this.analytics;
        Bundle params = new Bundle();
        if (success != null) {
            params.putLong("success", success.booleanValue() ? 1L : 0L);
        }
        if (DebugFlags.enabled) {
            Log.d("Analytics", "Logging event=APP_RATER, params=" + params);
        }
        // target is cast without a type check, so it must hold a FirebaseAnalytics instance or
        // null.
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) tracker.target;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(params, "APP_RATER");
        }
    }

    /**
     * Reacts to an update status by its ordinal. Ordinal 2 puts the dotted menu icon on the home
     * button, shows the update drawer item and returns. Ordinal 6 shows a snackbar first and then,
     * like every other ordinal, restores the plain icon and hides the item. actionBar and
     * navAppUpdateItem are used without checks, so this must run after onCreate.
     */
    public final void onAppUpdateStatus(AppUpdateStatus status) {
        int ordinal = status.ordinal();
        if (ordinal == 2) {
            actionBar.setHomeAsUpIndicator(R.drawable.baselinez_menu_dot_24);
            navAppUpdateItem.setVisible(true);
            return;
        }

        if (ordinal == 6) {
            ApplicationInfo app = getApplicationInfo();
            int id = app.labelRes;
            // A labelRes of 0 means the label is a literal string, so nonLocalizedLabel is used;
            // otherwise the localized resource is looked up.
            String appName = id == 0 ? app.nonLocalizedLabel.toString() : getString(id);
            String message = getString(R.string.app_update_message, appName);

            // -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until its action is pressed
            // or it is dismissed. The code after it still resets the icon and hides the item.
            final Snackbar snackbar = Snackbar.make(findViewById(R.id.activity_content), message, -2);
            snackbar.setAction(R.string.app_update_button, new ClickHandler(this, 0));
            snackbar.show();
        }

        actionBar.setHomeAsUpIndicator(R.drawable.baseline_menu_24);
        navAppUpdateItem.setVisible(false);
    }

    /**
     * Runs a drawer or toolbar command given by menu item id; ids matching no branch are ignored.
     * The three open commands first store which one was used (0 local file, 1 storage file, 2
     * playlist) in lastOpenCommand, which refresh later reads to choose the toolbar shortcut. The
     * open itself runs after an interstitial chance.
     */
    public final void handleNavigationItem(int item) {
        if (item == R.id.nav_open_local_file) {
            userSettings.lastOpenCommand.setValue(0);
            showInterstitialThen(null, new DispatchRunnable3(13, localFileRequester));
        } else if (item == R.id.nav_open_storage_file) {
            userSettings.lastOpenCommand.setValue(1);
            showInterstitialThen(null, new OpenAction(this, 0));
        } else if (item == R.id.nav_open_playlist) {
            userSettings.lastOpenCommand.setValue(2);
            showInterstitialThen(null, new OpenAction(this, 1));
        } else if (item == R.id.nav_close) {
            // A task is handed to runWhenReady, and if the engine is already bound, engine.close()
            // is also called directly. With no engine, only the queued task remains.
            MidiPlayerController player = midiPlayer;
            player.runWhenReady(new DispatchRunnable3(15, player));
            if (DebugFlags.enabled) {
                Log.d("MidiPlayer", "close() called");
            }
            MidiPlayerService engine = midiPlayer.playerEngine;
            if (engine != null) {
                engine.close();
            }
        } else if (item == R.id.nav_midi_device) {
            this.startActivity(new Intent(this, MidiDeviceActivity.class));
        } else if (item == R.id.nav_show_all) {
            // The display modes store 0 for all, 1 for music only and 2 for lyrics only. refresh
            // then sees a changed filter mode and rebuilds the layout. refresh enables these items
            // only for a BassMidiStream source.
            this.navShowAllItem.setChecked(true);
            userSettings.displayMode.setValue(0);
            refresh();
        } else if (item == R.id.nav_show_music_only) {
            this.navShowMusicOnlyItem.setChecked(true);
            userSettings.displayMode.setValue(1);
            refresh();
        } else if (item == R.id.nav_show_lyrics_only) {
            this.navShowLyricsOnlyItem.setChecked(true);
            userSettings.displayMode.setValue(2);
            refresh();
        } else if (item == R.id.nav_share_midi_audio) {
            // Playback is paused before the encode dialog opens. The share flag in the arguments
            // sets this path apart from convert, which goes through the storage permission request
            // and its callback (index 2) instead.
            midiPlayer.pause();
            Bundle arguments = new Bundle();
            arguments.putBoolean("it.selvitia.midi.share", true);
            (new EncodeDialog()).showDialogWhenReady(this, "ABOUT_DIALOG", arguments);
        } else if (item == R.id.nav_convert_midi_audio) {
            midiPlayer.pause();
            this.storagePermissionRequester.request(PermissionRequester$AskStrategy.ASK_DEFAULT, null);
        } else if (item == R.id.nav_app_update) {
            this.appUpdateViewModel.startUpdate();
        } else if (item == R.id.nav_settings) {
            startActivity(new Intent(this, ActivityPreferences.class));
        } else if (item == R.id.nav_configure_soundfonts) {
            startActivity(new Intent(this, SoundFontActivity.class));
        } else if (item == R.id.nav_search_midi_web) {
            WebSearch.openSearch(this, "free midi karaoke download");
        } else if (item == R.id.nav_search_mod_web) {
            WebSearch.openSearch(this, "free mod tracker files download");
        } else if (item == R.id.nav_search_cdg_web) {
            WebSearch.openSearch(this, "free cdg mp3+g files download");
        } else if (item == R.id.nav_info) {
            new AboutDialog().showDialogWhenReady(this, "ABOUT_DIALOG", null);
        } else if (item == R.id.nav_help) {
            WebActivity.start(this, StringUtil.buildUrl("https://help.example/app-v1/", Locale.getDefault().getLanguage(), "/midi_help.html"), getString(R.string.help), true);
        } else if (item == R.id.nav_noads) {
            // The purchase dialog opens when there is no billing manager or its stored noAds flag
            // is false; only a true flag leads to the acknowledgement dialog. The flag is unboxed,
            // so its value must not be null when a manager exists.
            NoAdsBillingManager noAdsBillingManager1 = this.purchaseViewModel.billingManager;
            if (noAdsBillingManager1 == null || !(Boolean) noAdsBillingManager1.preferences.noAds.value) {
                Bundle arguments = new Bundle();
                arguments.putInt("purchasedialog.theme", R.style.DialogAlertFragmentTheme);
                arguments.putInt("purchasedialog.icon", R.drawable.baselinex_heart_24);
                arguments.putInt("purchasedialog.title", R.string.noads);
                arguments.putInt("purchasedialog.message", R.string.remove_ads_message_ask);
                arguments.putInt("purchasedialog.message.price", R.string.remove_ads_message_ask_price);
                (new PurchaseDialog()).showDialogWhenReady(this, "PURCHASE_DIALOG", arguments);
            } else {
                PurchaseAckDialog.showAckDialog(this);
            }
        } else if (item == R.id.nav_debug_pro_version) {
            // Debug command: clearing showAds makes it differ from lastShowAds, so refresh
            // rebuilds the layout without the ad containers. The interstitial controller is left
            // as it is.
            showAds = false;
            refresh();
        } else if (item == R.id.nav_debug_consume_pro_version) {
            // Debug command: acts only when a billing manager exists and a noAds token is stored.
            // The token is posted to the billing connection as task 14.
            NoAdsBillingManager noAdsBillingManager = this.purchaseViewModel.billingManager;
            if (noAdsBillingManager != null) {
                String productId = (String) noAdsBillingManager.preferences.noAdsToken.value;
                if (productId != null) {
                    BillingConnection connection = noAdsBillingManager.billingConnection;
                    connection.post(new DispatchTask(connection, 14, productId));
                }
            }
        } else if (item == R.id.debug_ads_inspector) {
            // Debug command that opens the ads SDK inspector. The inspector manager on the SDK
            // singleton is created lazily once under its lock and then reused; if creation yields
            // null, the method returns with nothing opened. A RemoteException from the open call
            // is logged and passed to the listener as an AdInspectorError with code 0, so the
            // failure still reaches it.
            Application app = this.getApplication();
            MidiApplication context = ((MidiApplication) app).adMobInitializer.application;
            CompatApi inspectorListener = new CompatApi();
            zzeu sdk = zzeu.c();
            Object lock = sdk.h;
            synchronized (lock) {
                if (sdk.i == null) {
                    zzaw zzawVar = zzay.g.b;
                    sdk.i = (zzcy) (new AdServiceFactory(zzawVar, context)).create(context, false);
                }

                zzcy adInspectorManager = sdk.i;
                if (adInspectorManager == null) {
                    return;
                }

                sdk.j = inspectorListener;
                try {
                    adInspectorManager.n1(new InspectorRequest(2));
                } catch (RemoteException e) {
                    zzo.c("Unable to open the ad inspector.");
                    inspectorListener.onAdInspectorClosed(new AdInspectorError(0, "Ad inspector had an internal error.", "com.google.android.gms.ads", null));
                }
            }
        }
    }

    /**
     * Closing the right drawer switches it back to the MIDI panel unless that panel is already
     * current. The player then gets PlayerUpdate 2 and a refresh so the panel shows current data.
     * Closing the left drawer only logs.
     */
    public final void handleDrawerClosed(NavigationDrawerActivity$NavigationDrawerPosition drawer) {
        if (DebugFlags.enabled) {
            String message = "onDrawerClosed " + drawer;
            Log.v(tag, message);
        }

        if (drawer == NavigationDrawerActivity$NavigationDrawerPosition.RIGHT && this.currentRightPanel != this.midiPanel) {
            this.setRightPanel(this.midiPanel);
            MidiPlayerController player = this.midiPlayer;
            player.onPlayerChanged(new PlayerUpdate(2));
            player.refresh();
        }
    }

    /**
     * The delay reaches the permission callback through the argument bundle under
     * RECORD_REQUESTER_DELAY_KEY, because the permission result comes back later rather than
     * within this call.
     */
    public final void requestRecordAudio(int delay) {
        Bundle arguments = new Bundle();
        arguments.putInt("RECORD_REQUESTER_DELAY_KEY", delay);
        this.recordAudioPermissionRequester.request(PermissionRequester$AskStrategy.ASK_DEFAULT, arguments);
    }

    /**
     * Stores any intent, even null, for onResume to handle. A VIEW intent opens a file from
     * outside, so the saved playback status file is deleted first and startedWithOpen makes
     * refresh show the pending-load layout until the new file's playback status exists.
     */
    public final void handleIntent(Intent intent) {
        this.pendingIntent = intent;
        if (intent != null && "android.intent.action.VIEW".equals(intent.getAction())) {
            if (DebugFlags.enabled) {
                Log.d(this.tag, "Load request received: deleting previous playback configuration");
            }

            MidiPlaybackStatusFile.getStatusFile(this).delete();
            this.startedWithOpen = true;
        }
    }

    /**
     * Makes panel the single visible right-drawer panel. A repeat call with the current panel does
     * nothing; otherwise the old panel's view is hidden and the new one is activated before it
     * becomes visible. panel is dereferenced at once, so it must be non-null.
     */
    public final void setRightPanel(ControlsPanel panel) {
        if (panel == this.currentRightPanel) {
            return;
        }
        if (this.currentRightPanel != null) {
            this.currentRightPanel.view.setVisibility(View.GONE);
        }
        this.currentRightPanel = panel;
        this.currentRightPanel.activate();
        this.currentRightPanel.view.setVisibility(View.VISIBLE);
    }

    /**
     * Runs beforeShowing and afterClosing either directly or around an interstitial. With no
     * controller, both run at once in that order. Otherwise the callbacks are stored on the
     * controller and one of three paths follows: a loaded AdMob ad is shown; a custom interstitial
     * activity is launched when no ad is loaded and the network status is not OK; or a new load
     * starts while both callbacks run now and are cleared. afterClosing must be non-null;
     * beforeShowing may be null.
     */
    public final void showInterstitialThen(QueueUpdateTask beforeShowing, Runnable afterClosing) {
        AdMobInterstitialController interstitial1 = this.interstitial;
        if (interstitial1 == null) {
            if (beforeShowing != null) {
                beforeShowing.run();
            }
            afterClosing.run();
            return;
        }

        Activity activity = interstitial1.activity;
        interstitial1.runOnShown = beforeShowing;
        interstitial1.runOnDismissed = afterClosing;
        Intent interstitialIntent = interstitial1.intent;
        DismissCallback task = interstitial1.dismissListener;
        AdsLimiter limiter = interstitial1.listener;
        if (DebugFlags.enabled) {
            Log.d("AdMobInterstitial", "interstitialShow");
        }
        // A null limiter means no cap. When the cap is reached, nothing is shown, but a load is
        // still started so that an ad can be ready for a later call.
        if (limiter == null || !limiter.isLimitReached()) {
            if (interstitial1.loadedAd == null) {
                if (interstitialIntent != null && interstitial1.networkStatus != AdMobInterstitial$NetworkStatus.NETWORK_OK) {
                    if (DebugFlags.enabled) {
                        Log.d("AdMobInterstitial", "Showing custom interstitial");
                    }

                    // The custom path counts as shown only when both the launch and the
                    // dismiss-callback invocation succeed. Any exception is reported, and the code
                    // falls back to loading an AdMob ad and running the callbacks directly.
                    boolean customShown = false;
                    try {
                        interstitial1.subscription.launch(interstitialIntent, null);
                        task.invoke();
                        customShown = true;
                    } catch (Exception e) {
                        ErrorReporter.failSafe(e);
                    }
                    if (customShown) {
                        // Passing 0 and 0 turns off the transition animation. On this return the
                        // callbacks stay stored on the controller rather than running here.
                        activity.overridePendingTransition(0, 0);
                        return;
                    }
                }
                interstitial1.load();
            } else {
                if (DebugFlags.enabled) {
                    Log.d("AdMobInterstitial", "Showing interstitial");
                }

                // The loaded ad is taken out of the field before use, so each loaded ad object
                // serves one show, and the next call finds null and starts a new load. Only this
                // path records an event on the limiter, so custom interstitials do not count
                // toward the cap.
                zzbss ad = interstitial1.loadedAd;
                interstitial1.loadedAd = null;
                ad.c(task);
                ad.e(activity);
                if (limiter != null) {
                    limiter.recordEvent();
                }
                activity.overridePendingTransition(0, 0);
                return;
            }
        } else {
            if (DebugFlags.enabled) {
                Log.d("AdMobInterstitial", "Interstitial not shown because limit is reached");
            }

            interstitial1.load();
        }
        // Fallback when nothing was shown: the caller's actions run right away, and the stored
        // callbacks are cleared so they do not stay on the controller after having already run.
        if (beforeShowing != null) {
            beforeShowing.run();
        }
        afterClosing.run();
        interstitial1.runOnShown = null;
        interstitial1.runOnDismissed = null;
    }

    /**
     * The costly part (keep-screen-on, container layout, menu enablement and back handling) runs
     * only when status, showAds, hasWav, display mode or track index differ from the cached
     * values. Toolbar title, queue counter, MIDI device check, right drawer and playlist button
     * update on every call.
     */
    @Override
    public final void refresh() {
        MidiPlayerStatus ENCODING = MidiPlayerStatus.ENCODING;

        MidiPlayerStatus status = this.midiPlayer.getStatus();
        // hasWav is true while a playback session exists or while recording or recording-paused.
        // In most layouts below it adds the karaoke samples container.
        boolean hasWav = this.midiPlayer.getPlaybackSession() != null || status == MidiPlayerStatus.RECORDING || status == MidiPlayerStatus.RECORDING_PAUSED;

        Integer viewMode = (Integer) userSettings.displayMode.value;
        int viewModeValue = viewMode;

        AudioChannel file = this.midiPlayer.getAudioSource();
        // -1 stands for no audio source and matches the initial lastTrackIndex.
        int trackIndex = file == null ? -1 : file.id;

        MidiPlaybackStatus playback = this.midiPlayer.getPlaybackStatus();

        if (DebugFlags.enabled) {
            Log.d(this.tag, "update-ui, status=" + status);
        }

        // Before the first engine connection nothing is drawn. lastPlayerStatus is cleared so that
        // the first refresh after connecting does the full update, even if the status is
        // unchanged.
        if (status == MidiPlayerStatus.INITIALIZING && this.midiPlayer.playerEngine == null) {
            if (DebugFlags.enabled) {
                Log.d(this.tag, "update-ui waiting for first connection");
            }

            this.lastPlayerStatus = null;

            return;
        }

        // The cached values are unboxed only after the status comparison, and the first full
        // update starts with lastPlayerStatus null, so they are never read before being set while
        // status is non-null. lastTrackIndex is not stored here but further down, where a change
        // also notifies the player.
        if (this.lastPlayerStatus != status || this.lastShowAds.booleanValue() != this.showAds || this.lastHasWav.booleanValue() != hasWav || this.lastFilterMode.intValue() != viewModeValue || this.lastTrackIndex != trackIndex) {
            if (DebugFlags.enabled) {
                Log.d(this.tag, "update-ui executing");
            }
            this.lastPlayerStatus = status;
            this.lastShowAds = this.showAds;
            this.lastHasWav = hasWav;
            this.lastFilterMode = viewMode;
            // The screenOn preference works like this: 2 keeps the screen on in every status, 1
            // only in status ordinals 2, 3, 4, 6, 8 and 10, and any other value never. For
            // example, screenOn 1 with a status of ordinal 6 sets the flag, while ordinal 5 clears
            // it.
            boolean keepScreenOn = ((Integer) appPreferences.screenOn.value).intValue() == 2;

            // In these statuses the screen is also kept on when the preference asks for it while active
            int statusOrdinal = status.ordinal();
            if (statusOrdinal == 2 || statusOrdinal == 3 || statusOrdinal == 4 || statusOrdinal == 6 || statusOrdinal == 8 || statusOrdinal == 10) {
                keepScreenOn |= ((Integer) appPreferences.screenOn.value).intValue() == 1;
            }

            if (DebugFlags.enabled) {
                Log.d(this.tag, "Keep screen on: " + keepScreenOn);
            }

            if (keepScreenOn) {
                // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON. Clearing it explicitly in
                // the other branch lets the screen turn off again once the status no longer calls
                // for it.
                this.getWindow().addFlags(128);
            } else {
                this.getWindow().clearFlags(128);
            }

            Lyrics lyrics = playback != null ? playback.getLyrics() : null;
            MidiPlaybackStatus playback2 = this.midiPlayer.getPlaybackStatus();
            FragmentHelper fragments = this.fragmentHelper;
            boolean showAdsNow = this.showAds;
            // pendingLoad covers two cases: no playback status yet in an activity started by a
            // VIEW intent, or a playback status that reports a pending load.
            boolean pendingLoad = playback2 == null && this.startedWithOpen || playback2 != null && playback2.isPendingLoad();
            Integer midiOutputId = R.id.container_fragment_midi_output;
            Integer karaokeSamplesId = R.id.container_fragment_karaoke_samples;
            Integer midiLyricsId = R.id.container_fragment_midi_lyrics;
            if (DebugFlags.enabled) {
                Log.d("MidiActivityFragments",
                        "show() called with: file = [" + file + "], status = [" + status + "], showAds = [" + showAdsNow
                        + "], hasWav = [" + hasWav + "], lyrics = [" + lyrics + "], pendingLoad = [" + pendingLoad + "]");
            }
            // Collects the fragment container ids for the chosen layout. Ad containers come first
            // when ads are shown, the control container is left out only while encoding, and the
            // branches below add the content containers.
            ArrayList fragmentIds = new ArrayList<>();
            if (showAdsNow) {
                fragmentIds.add(Integer.valueOf(R.id.container_fragment_ads_banner));
                fragmentIds.add(Integer.valueOf(R.id.container_fragment_ads_medium));
            }
            if (status != ENCODING) {
                fragmentIds.add(Integer.valueOf(R.id.container_fragment_midi_control));
            }
            int layoutOrdinal = status.ordinal();
            int layoutId;
            // Status ordinals 0 and 1 give the pending-load layout (MIDI output only) or the
            // closed layout, and ordinal 10 gives the progress layout. Otherwise, MIDI loading or
            // a MIDI source follows the display mode, MOD loading or a MOD source uses the MOD
            // layout, and anything else uses the wav/lyrics/CDG layout. Example: a BassMidiStream
            // in display mode 2, with hasWav and ads on, gives container_main_wav_lyrics with
            // banner, medium, control, MIDI lyrics and karaoke samples.
            if (layoutOrdinal != 0 && layoutOrdinal != 1) {
                if (layoutOrdinal != 10) {
                    if (status != MidiPlayerStatus.LOADING_MID && !(file instanceof BassMidiStream)) {
                        if (status != MidiPlayerStatus.LOADING_MOD && !(file instanceof ModFileSource)) {
                            if (lyrics instanceof CdgLyrics) {
                                fragmentIds.add(Integer.valueOf(R.id.container_fragment_cdg_output));
                            } else if (file instanceof StreamHandle) {
                                fragmentIds.add(midiLyricsId);
                            }
                            if (hasWav) {
                                fragmentIds.add(karaokeSamplesId);
                            }
                            layoutId = R.layout.container_main_wav_lyrics_cdg;
                        } else {
                            fragmentIds.add(Integer.valueOf(R.id.container_fragment_mod_output));
                            if (hasWav) {
                                fragmentIds.add(karaokeSamplesId);
                            }
                            layoutId = R.layout.container_main_mod_wav;
                        }
                    } else {
                        // Reads the display mode through the fragment helper's settings object. 1
                        // shows MIDI output only, 2 shows lyrics only (with the wav variant of the
                        // layout when hasWav is set), and any other value shows both.
                        int midiViewMode = (Integer) fragments.settings.displayMode.value;
                        if (midiViewMode != 1) {
                            if (midiViewMode != 2) {
                                fragmentIds.add(midiOutputId);
                                fragmentIds.add(midiLyricsId);
                                layoutId = R.layout.container_main_midi_wav_lyrics;
                            } else {
                                layoutId = hasWav ? R.layout.container_main_wav_lyrics
                                        : R.layout.container_main_lyrics;
                                fragmentIds.add(midiLyricsId);
                            }
                        } else {
                            fragmentIds.add(midiOutputId);
                            layoutId = R.layout.container_main_midi_wav;
                        }
                        if (hasWav) {
                            fragmentIds.add(karaokeSamplesId);
                        }
                    }
                } else {
                    fragmentIds.add(Integer.valueOf(R.id.container_fragment_progress));
                    layoutId = R.layout.container_progress;
                }
            } else if (pendingLoad) {
                fragmentIds.add(midiOutputId);
                layoutId = R.layout.container_main_pending_load;
            } else {
                fragmentIds.add(Integer.valueOf(R.id.container_fragment_midi_closed));
                layoutId = R.layout.container_main_closed;
            }
            // The config given to the configurator here is what onPostCreate reads back as
            // configurator.config and what onSaveInstanceState writes out.
            fragments.configurator.setConfig(new ContainerConfig(layoutId, fragmentIds));
            fragments.update();
            // The track index is cached only here, and only a change sends PlayerUpdate 2 to the
            // player, after the new layout has been applied.
            if (this.lastTrackIndex != trackIndex) {
                this.lastTrackIndex = trackIndex;
                this.midiPlayer.onPlayerChanged(new PlayerUpdate(2));
            }
            boolean canOpen;
            boolean rightNavVisible;
            boolean canClose;
            boolean canShare;
            boolean backEnabled;
            // Menu state by status ordinal: 1 allows opening only; 2, 3, 4 and 10 allow closing
            // and enable the back callback but block opening; 5, 6 and 7 allow open and close,
            // plus share and convert when the duration is non-zero; 8 and 9 allow open and close.
            // Every other ordinal, including 0, disables everything and hides the right drawer
            // button.
            switch (status.ordinal()) {
                case 1:
                    canOpen = true;
                    rightNavVisible = true;
                    canClose = false;
                    canShare = false;
                    backEnabled = false;
                    break;
                case 2:
                case 3:
                case 4:
                case 10:
                    canOpen = false;
                    rightNavVisible = true;
                    canClose = true;
                    canShare = false;
                    backEnabled = true;
                    break;
                case 5:
                case 6:
                case 7:
                    canShare = this.midiPlayer.getDuration() != 0L;
                    canOpen = true;
                    rightNavVisible = true;
                    canClose = true;
                    backEnabled = false;
                    break;
                case 8:
                case 9:
                    canOpen = true;
                    rightNavVisible = true;
                    canClose = true;
                    canShare = false;
                    backEnabled = false;
                    break;
                default:
                    canOpen = false;
                    rightNavVisible = false;
                    canClose = false;
                    canShare = false;
                    backEnabled = false;
                    break;
            }

            // With openInToolbar false, only the shortcut for the last used open command is shown;
            // for example, lastOpenCommand 2 leaves just the playlist icon visible. With it true,
            // all three show whenever opening is allowed.
            int openMode = (Integer) this.userSettings.lastOpenCommand.value;
            MenuItem localFileItem;
            if ((localFileItem = this.toolbarOpenLocalFileItem) != null) {
                localFileItem.setVisible(canOpen && (this.openInToolbar || openMode == 0));
            }

            MenuItem storageItem;
            if ((storageItem = this.toolbarOpenStorageFileItem) != null) {
                storageItem.setVisible(canOpen && (this.openInToolbar || openMode == 1));
            }

            MenuItem playlistItem;
            if ((playlistItem = this.toolbarOpenPlaylistItem) != null) {
                playlistItem.setVisible(canOpen && (this.openInToolbar || openMode == 2));
            }

            MenuItem navItem;
            // The drawer open items exist only when openInToolbar is false; otherwise these fields
            // were never set and stay null.
            if ((navItem = this.navOpenLocalFileItem) != null) {
                navItem.setEnabled(canOpen);
            }

            if ((navItem = this.navOpenStorageFileItem) != null) {
                navItem.setEnabled(canOpen);
            }

            if ((navItem = this.navOpenPlaylistItem) != null) {
                navItem.setEnabled(canOpen);
            }

            MenuItem rightNavItem;
            // When the right drawer button is hidden, the drawer is closed and locked closed so it
            // cannot be swiped open either; when the button is visible, the drawer is unlocked.
            // This runs only once the options menu exists.
            if ((rightNavItem = this.toolbarOpenRightNavItem) != null) {
                rightNavItem.setVisible(rightNavVisible);
                DrawerHelper drawer = this.rightDrawer;
                if (rightNavVisible) {
                    drawer.activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.drawerView);
                } else {
                    drawer.close(true);
                    drawer.activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.drawerView);
                }
            }

            this.navCloseItem.setEnabled(canClose);
            this.navShareMidiAudioItem.setEnabled(canShare);
            this.navConvertMidiAudioItem.setEnabled(canShare);
            // Display mode items apply only to MIDI sources, so they are disabled for every other
            // source.
            boolean isMidi = file instanceof BassMidiStream;
            this.navShowAllItem.setEnabled(isMidi);
            this.navShowMusicOnlyItem.setEnabled(isMidi);
            this.navShowLyricsOnlyItem.setEnabled(isMidi);
            this.backPressCallback.setEnabled(backEnabled);
        }

        // From here on the code runs on every refresh, even when nothing in the cache changed.
        MidiPlayerService playerEngine = this.midiPlayer.playerEngine;
        BitSet openPorts;
        if (playerEngine == null) {
            openPorts = null;
        } else {
            openPorts = playerEngine.openSynthPorts;
        }

        // The MIDI device item is checked when the engine has at least one open synth port; no
        // engine counts as no ports.
        this.navMidiDeviceItem.setChecked(openPorts != null && !openPorts.isEmpty());
        int queueSize;
        int queueIndex;
        // Without a playback status, size and index are both -1. A playlist size of -1 also forces
        // the index to -1, and a size of -1 hides the counter below.
        if (playback != null) {
            queueSize = playback.getPlaylistSize();
            if (queueSize != -1) {
                queueIndex = playback.getCurrentFileIndex();
            } else {
                queueIndex = -1;
            }
        } else {
            queueSize = -1;
            queueIndex = -1;
        }
        MediaMetadata metadata = playback != null ? playback.mediaMetadata : null;
        String itemTitle;
        String itemSubtitle;
        if (metadata == null) {
            itemTitle = null;
            itemSubtitle = null;
        } else {
            itemTitle = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE);
            itemSubtitle = metadata.getString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE);
        }

        // When the metadata has no display subtitle, the current file's name is used so that plain
        // files still get a subtitle.
        if ((itemSubtitle == null) && (playback != null)) {
            StorageItem currentItem = playback.getCurrentFile();
            if (currentItem != null) {
                itemSubtitle = currentItem.getName();
            }
        }

        ComponentContainer containerToolbar = this.toolbarViews;
        // Without a metadata title, the default action bar title string is shown.
        String songName = itemTitle == null ? getString(R.string.actionbar_title) : itemTitle;
        ((TextView) containerToolbar.titleView).setText(songName);

        // The index is zero-based, so index 2 of 10 shows "3/10", and an index of -1 shows only
        // the size, such as "10". The counter is hidden when there is no playlist size or while
        // encoding.
        if (queueSize != -1 && status != ENCODING) {
            String playlistInfo;
            ComponentContainer containerToolbar2 = this.toolbarViews;
            if (queueIndex == -1) {
                Locale locale = Locale.US;
                playlistInfo = "" + queueSize;
            } else {
                Locale locale = Locale.US;
                playlistInfo = (1 + queueIndex) + "/" + queueSize;
            }
            ((TextView) containerToolbar2.queueView).setText(playlistInfo);
            this.toolbarViews.showQueue(true);
        } else {
            this.toolbarViews.showQueue(false);
        }

        ComponentContainer containerToolbar3 = this.toolbarViews;
        // An empty subtitle is passed on as null, the same as a missing one.
        CharSequence artistName = (itemSubtitle == null || itemSubtitle.isEmpty()) ? null : itemSubtitle;
        containerToolbar3.setSubtitle(artistName);
        DrawerHelper rightDrawerHelper = this.rightDrawer;
        // If the right drawer is open while the player is CLOSED and a panel other than the MIDI
        // panel is current, the drawer is closed. In every other open case, the current panel is
        // activated again.
        if (((MidiActivityMain) rightDrawerHelper.activity).drawerLayout.isDrawerOpen(rightDrawerHelper.drawerView)) {
            if (status == MidiPlayerStatus.CLOSED && this.currentRightPanel != this.midiPanel) {
                this.rightDrawer.close(false);
            } else {
                this.currentRightPanel.activate();
            }
        }

        // The playlist button presenter updates last, after all the state above is set.
        this.playbackControls.update();
    }

    /**
     * Offers each key event to the registered control fragments in insertion order. The first
     * fragment that recognises the key stops the loop and the event is consumed; otherwise the
     * superclass handles it. Space toggles play and pause, digits and numpad digits seek, D-pad up
     * and down switch files, and D-pad left and right seek backward and forward.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (DebugFlags.enabled) {
            String message = "Got key event   " + event;
            Log.d(this.tag, message);
        }
        boolean handled = false;
        Iterator iterator = this.controlFragments.iterator();

        while (iterator.hasNext()) {
            MidiControlListener slot = (MidiControlListener) iterator.next();
            MidiControlFragment fragment = (MidiControlFragment) slot;
            if (DebugFlags.enabled) {
                Log.d("MidiControlFragment", "Got key event   " + event);
            }

            int keyCode = event.getKeyCode();
            event.getMetaState();
            // Action 0 is KeyEvent.ACTION_DOWN. Space and the D-pad keys act only on the down
            // event but still count as handled on the up event, so that event does not reach the
            // superclass either.
            boolean down = event.getAction() == 0;
            boolean handledInFragment = true;
            MidiPlayerStatus playbackState = fragment.controller.getStatus();
            PatternMatcher config = fragment.controller.getSynthConfig();
            // Key 62 is KEYCODE_SPACE. Codes 7–16 are KEYCODE_0 to KEYCODE_9 and 144–153 are
            // KEYCODE_NUMPAD_0 to KEYCODE_NUMPAD_9, paired in the cases below. Codes 19–22 are
            // D-pad up, down, left and right.
            if (keyCode != 62) {
                switch (keyCode) {
                    // 0 jumps to the loop start from the synth config's LoopMarkers, or to 0 when
                    // there is no config or the start is -1. The seek cases have no action check,
                    // so they run for both down and up events.
                    case 7:
                    case 144: {
                        long target;
                        if (config != null) {
                            target = ((LoopMarkers) config.program).start;
                        } else {
                            target = -1L;
                        }

                        if (target == -1L) {
                            target = 0L;
                        }

                        fragment.seekTo(target);
                        break;
                    }

                    // Digits 1 to 8 jump to markers 1 to 8 of the fragment.
                    case 8:
                    case 145:
                        fragment.seekToMarker(1);
                        break;
                    case 9:
                    case 146:
                        fragment.seekToMarker(2);
                        break;
                    case 10:
                    case 147:
                        fragment.seekToMarker(3);
                        break;
                    case 11:
                    case 148:
                        fragment.seekToMarker(4);
                        break;
                    case 12:
                    case 149:
                        fragment.seekToMarker(5);
                        break;
                    case 13:
                    case 150:
                        fragment.seekToMarker(6);
                        break;
                    case 14:
                    case 151:
                        fragment.seekToMarker(7);
                        break;
                    case 15:
                    case 152:
                        fragment.seekToMarker(8);
                        break;

                    // 9 jumps to the loop end. When the end is unset (-1 or no config), it jumps
                    // to 100 before the reported duration; for example, a duration of 60000 gives
                    // 59900.
                    case 16:
                    case 153: {
                        long target;
                        if (config != null) {
                            target = ((LoopMarkers) config.program).end;
                        } else {
                            target = -1L;
                        }

                        if (target == -1L) {
                            target = fragment.controller.getDuration() - 100L;
                        }

                        fragment.seekTo(target);
                        break;
                    }

                    // Up opens the previous file, wrapping to the last file when there is none
                    // before. If neither exists, playback stops. Without a connected engine
                    // nothing happens, though the key still counts as handled.
                    case 19:
                        if (down) {
                            MidiPlayerController player = fragment.controller;
                            if (DebugFlags.enabled) {
                                Log.d("MidiPlayer", "prev() called");
                            }
                            MidiPlayerService engine = player.playerEngine;
                            if (engine != null) {
                                MidiPlaybackStatus playback = engine.playbackStatus;
                                StorageItem item = playback.getPreviousFile();
                                if (item == null) {
                                    item = playback.getLastFile();
                                }
                                if (item != null) {
                                    engine.openFile(item, null, null, 0L, null, false, false);
                                } else {
                                    engine.stop();
                                }
                            }
                        }
                        break;

                    // Down mirrors up: it opens the next file, wrapping to the first, or else
                    // stops.
                    case 20:
                        if (down) {
                            MidiPlayerController player = fragment.controller;
                            if (DebugFlags.enabled) {
                                Log.d("MidiPlayer", "next() called");
                            }
                            MidiPlayerService engine = player.playerEngine;
                            if (engine != null) {
                                MidiPlaybackStatus playback = engine.playbackStatus;
                                StorageItem item = playback.getNextFile();
                                if (item == null) {
                                    item = playback.getFirstFile();
                                }
                                if (item != null) {
                                    engine.openFile(item, null, null, 0L, null, false, false);
                                } else {
                                    engine.stop();
                                }
                            }
                        }
                        break;

                    // Left and right seek inside the engine. Without a bound engine they are
                    // consumed but do nothing.
                    case 21:
                        if (down) {
                            MidiPlayerService engine = fragment.controller.playerEngine;
                            if (engine != null) {
                                engine.seekBackward();
                            }
                        }
                        break;

                    case 22:
                        if (down) {
                            MidiPlayerService engine = fragment.controller.playerEngine;
                            if (engine != null) {
                                engine.seekForward();
                            }
                        }
                        break;

                    default:
                        handledInFragment = false;
                }
            } else if (down) {
                // PLAYING pauses, and PAUSED or STOPPED starts playback. Other statuses ignore the
                // key, which still counts as handled.
                if (playbackState == MidiPlayerStatus.PLAYING) {
                    fragment.controller.pause();
                } else if (playbackState == MidiPlayerStatus.PAUSED || playbackState == MidiPlayerStatus.STOPPED) {
                    fragment.controller.play();
                }
            }
            if (handledInFragment) {
                handled = true;
                break;
            }
        }
        // When no fragment is registered or none recognised the key, normal dispatch takes over.
        return handled || super.dispatchKeyEvent(event);
    }

    /**
     * Handles the four picker results this activity starts; any other request code goes to the
     * superclass. resultCode -1 is Activity.RESULT_OK. Each case returns after success, while a
     * cancelled or unusable result breaks out of the switch and is dropped without calling super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String tag = this.tag;
        if (DebugFlags.enabled) {
            Log.d(tag, StringUtil.buildMessage("Received activity result. requestCode=", requestCode, ", resultCode=", resultCode, ", resultData: ").append(data).toString());
        }
        Uri uri = null;
        switch (requestCode) {
            case 1001: {
                // The URI string is stored in lastStorageFile before conversion, so it is
                // remembered even when StorageItem.fromUri fails.
                Uri fileUri = resultCode == -1 && data != null ? data.getData() : null;

                if (fileUri != null) {
                    this.userSettings.lastStorageFile.setValue(fileUri.toString());

                    StorageItem resultFile;
                    try {
                        resultFile = StorageItem.fromUri(fileUri);
                    } catch (Exception e) {
                        // fromUri throws StorageItemException undeclared (@SneakyThrows)
                        ErrorDialog.showError(this, R.string.file_open_error, Toaster.describe(this, e));
                        ErrorReporter.failSafe(e);
                        break;
                    }
                    if (DebugFlags.enabled) {
                        Log.i(tag, "Request to open: " + resultFile);
                    }

                    // autoPlayOnOpen is unboxed for this call. The third argument is null here,
                    // whereas onResume passes a StoragePlaylist.
                    this.midiPlayer.open(resultFile, (Boolean) this.appPreferences.autoPlayOnOpen.value, null);
                    return;
                }
                break;
            }

            case 1002: {
                // The file list result is used only when exactly one file was chosen; zero or
                // several files are ignored.
                ArrayList files = FileListActivity.getResult(data, resultCode);
                if (files != null && files.size() == 1) {
                    StorageItem file = (StorageItem) files.get(0);
                    this.userSettings.lastLocalStorageItem.setValue(file);

                    if (DebugFlags.enabled) {
                        Log.i(tag, "Request to open: " + file);
                    }

                    MidiPlayerController player = this.midiPlayer;
                    // The same runWhenReady task as the close drawer command is handed in before
                    // the new file is opened.
                    player.runWhenReady(new DispatchRunnable3(15, player));
                    this.midiPlayer.open(file, (Boolean) this.appPreferences.autoPlayOnOpen.value, null);
                    return;
                }
                break;
            }

            case 1003: {
                ArrayList result = FileListActivity.getResult(data, resultCode);

                if (result != null && result.size() == 1) {
                    StorageItem item = (StorageItem) result.get(0);
                    // A chosen font file switches the lyrics face to CUSTOM and keeps both the
                    // item and its URI in settings.
                    this.userSettings.lyricsTtfStorageItem.setValue(item);
                    this.userSettings.lyricsTtfUri.setValue(item.uri);
                    this.userSettings.lyricsTextFace.setValue(TextFace.CUSTOM);
                    return;
                }
                break;
            }

            case 1004: {
                if (resultCode == -1 && data != null) {
                    uri = data.getData();
                }

                // A picked image also turns on the lyrics background image.
                if (uri != null) {
                    this.userSettings.lyricsBackgroundImageUri.setValue(uri);
                    this.userSettings.lyricsUseBackgroundImage.setValue(Boolean.TRUE);
                    return;
                }
                break;
            }

            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the screen in a fixed order: settings and the player controller from the application;
     * the launch intent or saved state; content view and toolbar; both drawers and their items;
     * the fragment helper and right panels; then billing, ads, analytics, update and rating
     * prompts. The second half sits inside the ViewModel key check, so it is skipped when no key
     * can be built.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        PerfTimer perfTimer = new PerfTimer(this.tag, "App Startup", 0, 0);
        perfTimer.lastNanos = System.nanoTime();
        if (DebugFlags.enabled) {
            Log.d(this.tag, "onCreate");
        }

        this.initEdgeToEdge(savedInstanceState);
        // Read once here. When it is false, the interstitial limiter below gets the configured
        // start delay; otherwise it gets -1.
        boolean bassReady = BassOutput.initialized;
        MidiApplication application = (MidiApplication) this.getApplication();
        this.appPreferences = application.appPreferences;
        this.userSettings = application.settings;
        AdsConfig midiAdConfig = application.adsConfig;
        this.midiPlayer = MidiPlayerController.recover(this);

        FragmentManager appCompat = this.getSupportFragmentManager();
        // Pending fragment transactions are run now, before the views and helpers below are
        // created.
        appCompat.executePendingTransactions();

        // A fresh start reads the launch intent. A VIEW intent sets startedWithOpen, which turns
        // off reloadOnResume. On recreation, openedUri and startedWithOpen come back from the
        // bundle under the keys written by onSaveInstanceState.
        if (savedInstanceState == null) {
            this.handleIntent(this.getIntent());
            this.midiPlayer.reloadOnResume = !this.startedWithOpen;
        } else {
            this.openedUri = savedInstanceState.getString("uri_in_open");
            this.startedWithOpen = savedInstanceState.getBoolean("started_with_open");
        }


        // Hardware volume keys adjust the music stream while this activity is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.setContentView(R.layout.activity_midi);
        View drawerLayout = this.findViewById(R.id.drawer_layout);
        drawerLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this, drawerLayout));

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.actionBar = this.getSupportActionBar();
        if (this.actionBar != null) {
            this.actionBar.setHomeAsUpIndicator(R.drawable.baseline_menu_24);
            this.actionBar.setDisplayHomeAsUpEnabled(true);
            this.actionBar.setTitle(null);
        }

        this.toolbarViews = new ComponentContainer(this);
        this.playbackControls = new PlaylistBrowserPresenter(this, this.midiPlayer, (Button) this.toolbarViews.playlistButton, savedInstanceState);
        ((Button) this.toolbarViews.playlistButton).setOnClickListener(new ClickHandler(this, 1));
        ((Button) this.toolbarViews.playlistButton).setOnLongClickListener(new LongClickHandler(this, 0));
        Resources resources = this.getResources();
        CompatUtils$InsetUsage leftNav = resources.getBoolean(R.bool.nav_left_padding) ? CompatUtils$InsetUsage.PADDING : CompatUtils$InsetUsage.IGNORE;
        CompatUtils$InsetUsage margin = CompatUtils$InsetUsage.MARGIN;

        NavigationView navigationView = (NavigationView) this.findViewById(R.id.navigation);
        // 8388611 is Gravity.START, and the 8388613 used below is Gravity.END. The left drawer
        // holds the main navigation; the right drawer holds the switchable panels.
        this.leftDrawer = new DrawerHelper(this, (NavigationView) this.findViewById(R.id.navigation), 8388611);
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        // One side of the left drawer's inset handling depends on the nav_left_padding resource:
        // padding when set, ignored otherwise.
        InsetsHelper.applyInsets(navigationView, new InsetUsageQuad(CompatUtils$InsetUsage.PADDING, leftNav, CompatUtils$InsetUsage.IGNORE, CompatUtils$InsetUsage.PADDING));

        NavigationView rightNavigationView = (NavigationView) this.findViewById(R.id.navigation_right);
        this.rightDrawer = new DrawerHelper(this, rightNavigationView, 8388613);
        InsetsHelper.applyInsets(rightNavigationView, new InsetUsageQuad(CompatUtils$InsetUsage.IGNORE, margin, CompatUtils$InsetUsage.PADDING, CompatUtils$InsetUsage.PADDING));

        this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        this.drawerLayout.addDrawerListener(new DrawerListener(this));

        DrawerHelper drawer = this.leftDrawer;
        this.navCloseItem = drawer.findMenuItem(R.id.nav_close);
        this.navShowAllItem = drawer.findMenuItem(R.id.nav_show_all);
        this.navShowMusicOnlyItem = drawer.findMenuItem(R.id.nav_show_music_only);
        this.navShowLyricsOnlyItem = drawer.findMenuItem(R.id.nav_show_lyrics_only);
        this.navMidiDeviceItem = drawer.findMenuItem(R.id.nav_midi_device);
        this.navShareMidiAudioItem = drawer.findMenuItem(R.id.nav_share_midi_audio);
        this.navConvertMidiAudioItem = drawer.findMenuItem(R.id.nav_convert_midi_audio);


        // The debug group is removed outside debug builds, so its branches in handleNavigationItem
        // can only be reached in debug builds.
        if (!DebugFlags.enabled) {
            ((NavigationView) drawer.navigationView).getMenu().removeGroup(R.id.nav_debug);
        }

        // Checks the drawer item for the saved display mode; values other than 0, 1 or 2 leave all
        // three unchecked.
        int viewMode = (Integer) this.userSettings.displayMode.value;
        switch (viewMode) {
            case 0: {
                this.navShowAllItem.setChecked(true);
                break;
            }
            case 1: {
                this.navShowMusicOnlyItem.setChecked(true);
                break;
            }
            case 2: {
                this.navShowLyricsOnlyItem.setChecked(true);
            }
        }

        ((NavigationView) drawer.navigationView).getMenu().setGroupVisible(R.id.nav_midi_device_group, application.midiManagerState != null);
        // When open_in_toolbar is set, the drawer's open items are hidden and their fields left
        // null, and refresh lets all three toolbar shortcuts show instead.
        this.openInToolbar = resources.getBoolean(R.bool.open_in_toolbar);
        if (this.openInToolbar) {
            drawer.findMenuItem(R.id.nav_open_local_file).setVisible(false);
            drawer.findMenuItem(R.id.nav_open_storage_file).setVisible(false);
            drawer.findMenuItem(R.id.nav_open_playlist).setVisible(false);
        } else {
            this.navOpenLocalFileItem = drawer.findMenuItem(R.id.nav_open_local_file);
            this.navOpenStorageFileItem = drawer.findMenuItem(R.id.nav_open_storage_file);
            this.navOpenPlaylistItem = drawer.findMenuItem(R.id.nav_open_playlist);
        }

        InsetsHelper.applyInsets(this.findViewById(R.id.activity_content), new InsetUsageQuad(margin, CompatUtils$InsetUsage.IGNORE, margin, margin));


        this.fragmentHelper = new FragmentHelper(this, savedInstanceState);

        // Right panel index as saved by onSaveInstanceState: 1 lyrics, 2 CDG, 3 playlist, and 0 or
        // absent for the MIDI panel, which is never written.
        int navigationPanel = savedInstanceState != null
                ? savedInstanceState.getInt("right_navigation", 0) : 0;

        this.midiPanel = new MidiPanel(this, this.midiPlayer, savedInstanceState);
        this.lyricsPanel = new RightNavigationChannel(this, this.midiPlayer, savedInstanceState);
        this.cdgPanel = new LyricsMenuFragment(this, this.midiPlayer);
        this.playlistPanel = new MidiSettingsPanel(this, this.midiPlayer, 1);


        // Calling setRightPanel here makes sure currentRightPanel is non-null before refresh, the
        // drawer callbacks or onSaveInstanceState use it.
        switch (navigationPanel) {
            case 1:
                this.setRightPanel(this.lyricsPanel);
                break;
            case 2:
                this.setRightPanel(this.cdgPanel);
                break;
            case 3:
                this.setRightPanel(this.playlistPanel);
                break;
            default:
                this.setRightPanel(this.midiPanel);
        }

        // The back callback is tied to this activity's lifecycle; refresh later switches it on and
        // off by status.
        this.getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
        Menu navMenu = ((NavigationView) drawer.navigationView).getMenu();
        MenuItem removeAdsItem = navMenu.findItem(R.id.nav_noads);
        androidx.lifecycle.ViewModelStore viewModelStore = this.getViewModelStore();
        androidx.lifecycle.ViewModelProvider.Factory viewModelFactory = this.getDefaultViewModelProviderFactory();

        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(viewModelStore, viewModelFactory);
        Class<PurchaseViewModel> viewModelClass = PurchaseViewModel.class;

        String key;
        // getCanonicalName is null for local and anonymous classes. The key has the same form as
        // ViewModelProvider's default key. A null key skips straight to the exception at the end
        // of the method.
        if ((key = viewModelClass.getCanonicalName()) != null) {
            this.purchaseViewModel = (PurchaseViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), viewModelClass);
            this.purchaseViewModel.noAdsStatus.observe(this, new ItemObserver(this, 19, removeAdsItem));
            this.purchaseViewModel.billingUpdates.observe(this, new RequestCallback(this, 5));
            AdMobInitializer initializer = ((MidiApplication) this.getApplication()).adMobInitializer;
            NoAdsBillingManager noAdsManager = this.purchaseViewModel.billingManager;
            // Ads are off when the no-ads purchase is recorded or the application has no AdMob
            // initializer. Otherwise the remove-ads item is hidden here, and an interstitial
            // controller is built only when ads are not blocked and this is not a debug build; in
            // the remaining cases interstitial stays null.
            if ((noAdsManager != null && (Boolean) noAdsManager.preferences.noAds.value) || initializer == null) {
                this.showAds = false;
            } else {
                removeAdsItem.setVisible(false);
                if (!this.appPreferences.adsBlocked && !DebugFlags.enabled) {
                    String interstitialId = (String) midiAdConfig.interstitialId.value;
                    // The limiter takes the configured limit and delay, and a start delay only
                    // when BassOutput.initialized was false at the top of onCreate.
                    AdsLimiter interstitialLimiter = new AdsLimiter(this, "Interstitial", (Integer) midiAdConfig.interstitialLimit.value, (Integer) midiAdConfig.interstitialDelay.value,
                            !bassReady ? ((Integer) midiAdConfig.interstitialStartDelay.value).intValue() : -1);
                    // This intent starts the custom interstitial that showInterstitialThen
                    // launches when no AdMob ad is loaded and the network status is not OK. Its
                    // extras carry the theme, layout and purchase link.
                    Intent interstitialIntent = new Intent(this.getApplicationContext(), InterstitialCustom.class);
                    interstitialIntent.putExtra("it.selvitia.ads.interstitial.themeId", R.style.InterstitialTheme);
                    interstitialIntent.putExtra("it.selvitia.ads.interstitial.contentViewId", R.layout.interstitial_custom);
                    interstitialIntent.putExtra("it.selvitia.ads.interstitial.billingUrl", "selvitia://it.selvitia.midi/in-app-purchase/it.selvitia.midi.noads");
                    AdMobInterstitialController controller = this.interstitial = new AdMobInterstitialController(initializer, this, interstitialId, interstitialLimiter, interstitialIntent);
                    AdListener2 interstitialListener = new AdListener2(this);
                    controller.listeners.add(interstitialListener);
                }
            }

            this.analytics = new AnalyticsTracker(this);
            // Analytics dimensions are set only on a fresh start, not on recreation.
            if (savedInstanceState == null) {
                String appCheck = DebugFlags.valid ? "valid" : "invalid:" + this.getPackageName();
                this.analytics.setCustomDimension("APP_CHECK", appCheck);
                AnalyticsTracker analytics1 = this.analytics;
                String appType;
                // A debuggable build reports "debug" whatever the purchase state. Otherwise "paid"
                // requires a billing manager with the noAds flag set, and everything else is
                // "free".
                if ((this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    appType = "debug";
                } else {
                    NoAdsBillingManager billingManager = this.purchaseViewModel.billingManager;
                    appType = billingManager != null && ((Boolean) billingManager.preferences.noAds.value).booleanValue() ? "paid" : "free";
                }

                analytics1.setCustomDimension("APP_TYPE", appType);
                GdprManager gdprManager = GdprManager.INSTANCE;
                BaseGdprDataCollector admobGdpr = gdprManager.findHandler("CmpGdpr");
                // Lists enabled collectors, each followed by a space: both enabled gives "admob
                // analytics ", only analytics gives "analytics ", and none gives an empty string.
                String gdprConsent;
                if (admobGdpr != null && admobGdpr.isCollectionEnabled()) {
                    gdprConsent = "admob ";
                } else {
                    gdprConsent = "";
                }
                BaseGdprDataCollector analyticsGdpr = gdprManager.findHandler("AnalyticsGdpr");
                if (analyticsGdpr != null && analyticsGdpr.isCollectionEnabled()) {
                    gdprConsent = gdprConsent.concat("analytics ");
                }

                this.analytics.setCustomDimension("GDPR_CONSENT", gdprConsent);
                StringBuilder abis = new StringBuilder();
                String[] abisArray = Build.SUPPORTED_ABIS;

                // Each ABI is followed by a space, as in "arm64-v8a armeabi-v7a ".
                for (String abi : abisArray) {
                    abis.append(abi);
                    abis.append(" ");
                }

                this.analytics.setCustomDimension("ABIS", abis.toString());
                Locale locale = Locale.getDefault();
                this.analytics.setCustomDimension("COUNTRY", locale.getCountry());
                this.analytics.setCustomDimension("LANGUAGE", locale.getLanguage());
            }

            int forcedVersion = (Integer) midiAdConfig.forcedVersion.value;
            Bundle updateArguments = new Bundle();
            // The update view model comes from RetainedFragment.getOrCreate with request code 1005
            // and the forced version from the ad config in its arguments.
            updateArguments.putInt("REQUEST_CODE_KEY", 1005);
            updateArguments.putInt("FORCED_VERSION_KEY", forcedVersion);
            this.appUpdateViewModel = (AppUpdateViewModel) RetainedFragment.getOrCreate(this, AppUpdateViewModel.class, updateArguments);
            this.navAppUpdateItem = ((NavigationView) this.leftDrawer.navigationView).getMenu().findItem(R.id.nav_app_update);
            if (savedInstanceState == null) {
                // On a fresh start the about dialog shows once per app version, and the version is
                // recorded before showing it. When the dialog does not show, the rating prompt is
                // set up instead, so the two never appear on the same launch.
                int thisVersion = DebugFlags.getAppVersion(this);
                if (((Integer) this.userSettings.aboutDialogVersionShown.value).intValue() != thisVersion) {
                    this.userSettings.aboutDialogVersionShown.setValue(thisVersion);
                    (new AboutDialog()).showDialogWhenReady(this, "ABOUT_DIALOG", null);
                } else {
                    Bundle reviewArguments = new Bundle();
                    reviewArguments.putInt("LAUNCHES", 7);
                    reviewArguments.putInt("DAYS", 3);
                    reviewArguments.putInt("EVENTS", 0);
                    reviewArguments.putInt("DAYS_RETRY", 7);
                    reviewArguments.putInt("MAX_REQUESTS", 5);
                    reviewArguments.putInt("THEME", R.style.DialogAlertFragmentTheme);
                    reviewArguments.putInt("LAYOUT", R.layout.dialog_rate_app);
                    reviewArguments.putInt("OK", R.id.rate_ok);
                    reviewArguments.putInt("NO", R.id.rate_no);
                    reviewArguments.putInt("LATER", R.id.rate_later);
                    AppReviewViewModel reviewModel = (AppReviewViewModel) RetainedFragment.getOrCreate(this, AppReviewViewModel.class, reviewArguments);
                }
            }

            // Runtime notification permission exists only from API 33 (TIRAMISU), so older
            // versions skip the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.notificationPermissionRequester.request(PermissionRequester$AskStrategy.ASK_DEFAULT, null);
            }

            // Startup timing is reported only when onCreate completes normally.
            perfTimer.report();
            return;
        }

        // Reached only when the ViewModel key could not be built; the exception ends onCreate.
        Failures.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    /**
     * The three open shortcuts start hidden. Clearing lastPlayerStatus makes the following refresh
     * do the full update, so visibility and the right drawer lock are set now that the items
     * exist. The local-file and playlist items are used without a null check, so the menu resource
     * must contain them.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        this.toolbarOpenLocalFileItem = menu.findItem(R.id.open_local_file);
        this.toolbarOpenStorageFileItem = menu.findItem(R.id.open_storage_file);
        this.toolbarOpenPlaylistItem = menu.findItem(R.id.open_playlist);
        this.toolbarOpenRightNavItem = menu.findItem(R.id.open_right_navigation);
        this.toolbarOpenLocalFileItem.setVisible(false);
        MenuItem storageItem;
        if ((storageItem = this.toolbarOpenStorageFileItem) != null) {
            storageItem.setVisible(false);
        }
        this.toolbarOpenPlaylistItem.setVisible(false);
        this.lastPlayerStatus = null;
        this.refresh();
        return true;
    }

    @Override
    public final void onDestroy() {
        if (DebugFlags.enabled) {
            Log.d(this.tag, "onDestroy");
        }
        super.onDestroy();
    }

    /**
     * Passes the intent to handleIntent, so a VIEW intent received while the activity runs also
     * deletes the saved playback status. The intent itself is handled on the following onResume.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (DebugFlags.enabled) {
            String message = "Received intent: " + intent;
            Log.i(this.tag, message);
        }
        this.handleIntent(intent);
    }

    /**
     * The toolbar open items reuse the drawer commands, including the interstitial. The right
     * drawer button activates the current panel before toggling the drawer.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.leftDrawer.toggle();
            return true;
        }
        if (itemId == R.id.open_right_navigation) {
            this.currentRightPanel.activate();
            this.rightDrawer.toggle();
            return true;
        }
        if (itemId == R.id.open_local_file) {
            this.handleNavigationItem(R.id.nav_open_local_file);
            return true;
        }
        if (itemId == R.id.open_storage_file) {
            this.handleNavigationItem(R.id.nav_open_storage_file);
            return true;
        }
        if (itemId == R.id.open_playlist) {
            this.handleNavigationItem(R.id.nav_open_playlist);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reconciles fragments with the current container config. For each configured id, a fragment
     * whose view is missing from the container is removed, and an id whose view exists without a
     * fragment gets one from FragmentHelper.createFragment; all changes go into one transaction.
     * With no config, nothing happens.
     */
    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        if (DebugFlags.enabled) {
            Log.d(this.tag, "onPostCreate");
        }
        super.onPostCreate(savedInstanceState);
        FragmentConfigurator configurator = this.fragmentHelper.configurator;
        ContainerConfig config = (ContainerConfig) configurator.config;
        if (config == null) {
            return;
        }

        // The container is used without a null check, so the config's containerId must resolve to
        // a view.
        View container = configurator.findContainer(config.containerId);
        FragmentManager fragmentManager = ((MidiActivityMain) configurator.host).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        for (Integer viewId : (HashSet<Integer>) ((ContainerConfig) configurator.config).fragmentIds) {
            int id = viewId;
            Fragment fragment = fragmentManager.findFragmentById(id);
            if (container.findViewById(id) == null) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
                continue;
            }
            if (fragment == null) {
                transaction.add(id, FragmentHelper.createFragment(id), null);
            }
        }
        transaction.commit();
    }

    /**
     * A config the configurator kept pending is applied only after super.onPostResume. The field
     * is cleared first so that the config is applied once.
     */
    @Override
    public final void onPostResume() {
        if (DebugFlags.enabled) {
            Log.d(this.tag, "onPostResume");
        }
        super.onPostResume();
        FragmentConfigurator configurator = this.fragmentHelper.configurator;
        ContainerConfig pending = (ContainerConfig) configurator.pendingConfig;
        configurator.pendingConfig = null;
        if (pending != null) {
            configurator.setConfig(pending);
        }
    }

    /**
     * Screen tracking runs on every resume. A pending intent is handled once and then cleared
     * whichever branch it takes, including a VIEW intent without data.
     */
    @Override
    public final void onResume() {
        String tag = this.tag;
        if (DebugFlags.enabled) {
            Log.d(tag, "onResume");
        }
        super.onResume();
        this.analytics.trackScreen(this, "Playback");
        if (this.pendingIntent == null) {
            return;
        }

        if (DebugFlags.enabled) {
            Log.d(tag, "Handling intent: " + this.pendingIntent);
        }

        String action = this.pendingIntent.getAction();
        Intent intent = this.pendingIntent;
        if ("android.intent.action.VIEW".equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                try {
                    this.openedUri = uri.toString();
                    // The URI is stored in openedUri, which is also saved across recreation,
                    // before the read permission request continues through RequestCallback index
                    // 4.
                    this.readStoragePermissionRequester.request(PermissionRequester$AskStrategy.ASK_DEFAULT, null);
                } catch (Exception e) {
                    Toaster.logError("Open URI: " + uri, e);
                }
            }
        } else if (!"it.selvitia.midi.errordialog".equals(intent.getAction())) {
            MidiPlayerController controller = this.midiPlayer;
            Intent playlistIntent = this.pendingIntent;
            Bundle extras;
            // The playlist files arrive through the static PlaylistActivity.pendingFiles, which is
            // read and cleared here so a later intent cannot reuse them. The start file and
            // autoplay flag come from the extras. A playlist intent without extras falls through
            // to the other action checks and matches none of them.
            if ("it.selvitia.midi.playlist".equals(playlistIntent.getAction()) && (extras = playlistIntent.getExtras()) != null) {
                String name = extras.getString("it.selvitia.midi.playlistname");
                ArrayList files = PlaylistActivity.pendingFiles;
                PlaylistActivity.pendingFiles = null;
                controller.open((StorageItem) extras.getSerializable("it.selvitia.midi.file"),
                        extras.getBoolean("it.selvitia.midi.autoplay"), new StoragePlaylist(name, files, false));
                if (DebugFlags.enabled) {
                    Log.d(tag, "Playlist opened");
                }
            } else if ("it.selvitia.midi.OPEN_LOCAL_FILE".equals(action)) {
                // These actions map onto the drawer's open commands, including the interstitial
                // and the lastOpenCommand update.
                this.handleNavigationItem(R.id.nav_open_local_file);
            } else if ("it.selvitia.midi.OPEN_STORAGE_FILE".equals(action)) {
                this.handleNavigationItem(R.id.nav_open_storage_file);
            } else if ("it.selvitia.midi.OPEN_PLAYLIST".equals(action)) {
                this.handleNavigationItem(R.id.nav_open_playlist);
            }
        } else {
            (new ErrorDialog()).showDialogWhenReady(this, "ERROR_DIALOG", intent.getExtras());
            if (DebugFlags.enabled) {
                Log.d(tag, "Error Dialog shown");
            }
        }

        this.pendingIntent = null;
    }

    /**
     * Writes the container config, right panel state and index, the opening URI and flag, and the
     * playlist presenter's dialog state. onCreate reads these back itself or passes the same
     * bundle to the helpers it builds.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (DebugFlags.enabled) {
            Log.d(this.tag, "onSaveInstanceState");
        }
        super.onSaveInstanceState(outState);
        FragmentConfigurator configurator = this.fragmentHelper.configurator;
        ContainerConfig currentConfig = (ContainerConfig) configurator.config;
        if (currentConfig != null) {
            outState.putInt("CURRENT_CONFIGURATION_CONTAINER_VIEW_ID", currentConfig.containerId);
            outState.putIntegerArrayList("CURRENT_CONFIGURATION_FRAGMENT_VIEW_IDS", new ArrayList<>(((ContainerConfig) configurator.config).fragmentIds));
        }
        this.currentRightPanel.saveState(outState);
        ControlsPanel panel = this.currentRightPanel;
        // The MIDI panel writes no index, which onCreate reads back as the default 0.
        if (panel == this.lyricsPanel) {
            outState.putInt("right_navigation", 1);
        } else if (panel == this.cdgPanel) {
            outState.putInt("right_navigation", 2);
        } else if (panel == this.playlistPanel) {
            outState.putInt("right_navigation", 3);
        }

        outState.putString("uri_in_open", this.openedUri);
        outState.putBoolean("started_with_open", this.startedWithOpen);
        SaveStateDialog dialogHelper = this.playbackControls;
        // The presenter's dialog is used without a check, so it must exist by now. The query is
        // saved only when it is set.
        outState.putBoolean(dialogHelper.showingKey, dialogHelper.dialogHolder.dialog.isShowing());
        if (dialogHelper.query != null) {
            outState.putString(dialogHelper.messageKey, dialogHelper.query);
        }
    }

    /**
     * Registers the fragment helper for settings changes and this activity as the player's UI
     * observer. onStop removes both, so player and settings changes reach this UI only while it is
     * started.
     */
    @Override
    public final void onStart() {
        if (DebugFlags.enabled) {
            Log.d(this.tag, "onStart");
        }
        super.onStart();
        FragmentHelper fragmentHelper1 = this.fragmentHelper;
        fragmentHelper1.settings.listeners.add(fragmentHelper1);
        MidiPlayerController controller = this.midiPlayer;
        controller.registerObserverUi(this);
    }

    /**
     * Both registrations are undone before super.onStop runs.
     */
    @Override
    public final void onStop() {
        if (DebugFlags.enabled) {
            Log.d(this.tag, "onStop");
        }
        FragmentHelper fragmentHelper1 = this.fragmentHelper;
        fragmentHelper1.settings.listeners.remove(fragmentHelper1);
        MidiPlayerController controller = this.midiPlayer;
        controller.unregisterObserverUi(this);
        super.onStop();
    }
}
