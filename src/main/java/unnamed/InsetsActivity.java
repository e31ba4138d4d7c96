/*
 * Base activity that applies edge-to-edge insets after every setContentView, routes permission and
 * activity results to callbacks registered by request code, replays view-model actions after
 * resume and dismisses registered bottom bars on outside touches. initEdgeToEdge must run from
 * onCreate, before setContentView, because it sets the contentViewId and insetsEnabled values that
 * applyInsets reads. onPostCreate fetches the CallbackViewModel that onPostResume later drains, so
 * the drain depends on that earlier step.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.CompatUtils$InsetUsage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

public abstract class InsetsActivity extends AppCompatActivity {
    public final String tag = InsetsActivity.this.getClass().getSimpleName();

    /**
     * Both maps are keyed by request code; a matching callback consumes the result instead of the
     * superclass.
     */
    public final SparseArray permissionRequesters = new SparseArray();
    public final SparseArray activityResultListeners = new SparseArray();

    public final SparseArray touchListeners = new SparseArray();
    /**
     * Each entry holds a bar that dispatchTouchEvent may dismiss when a touch starts outside it.
     */
    public final ArrayList touchCallbacks = new ArrayList();

    public CallbackViewModel viewModel;
    public int contentViewId;
    public boolean insetsEnabled;

    /**
     * True between onSaveInstanceState and the next onPostResume.
     */
    public boolean stateSaved;

    // Applica il setup degli inset
    public final void applyInsets() {
        // Nothing happens until contentViewId is non-zero, and the layout set must contain a view
        // with that id.
        if (this.contentViewId != 0) {
            View view = this.findViewById(this.contentViewId);
            if (!this.insetsEnabled) {
                InsetsHelper.applyInsets(view, InsetsHelper.DISABLED);
            } else {
                // La lettura garantisce l'inizializzazione di CompatInsets
                WindowInsets defaultInsets = CompatInsets.defaultInsets;
                // Below API 30 a compatibility listener is tagged on the view and installed as its
                // insets listener, and the global flag records that dispatch is handled; API 30
                // and up need no extra step here.
                if (Build.VERSION.SDK_INT < 30) {
                    CompatInsetsListener compatListener = new CompatInsetsListener();
                    view.setTag(R.id.tag_compat_insets_dispatch, compatListener);
                    view.setOnApplyWindowInsetsListener(compatListener);
                    CompatInsets.dispatchInstalled = true;
                }
            }
        }
    }

    // Abilita gli inset e imposta la vista principale prima di onCreate
    public final void initEdgeToEdge(Bundle savedInstanceState) {
        // Se un contentviewid esiste, applica le modifiche agli inset istantaneamente con setContentView
        this.insetsEnabled = true;
        this.contentViewId = R.id.activity_main_view;
        // Turning off decor fitting lets content draw under the system bars, so views must take
        // insets themselves; subclasses call this from onCreate in place of super.onCreate.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
    }

    public final void setSupportToolbar(Toolbar toolbar) {
        // The AppCompat delegate does the support action bar steps: it fails if the window decor
        // already supplies an action bar, and otherwise replaces the bar with one for the toolbar.
        this.getDelegate().setSupportActionBar(toolbar);
        // Only a MaterialToolbar directly inside an AppBarLayout is handled, and the four usages
        // are applied to the AppBarLayout rather than to the toolbar.
        if (this.insetsEnabled && toolbar instanceof MaterialToolbar) {
            ViewParent parent = toolbar.getParent();
            if (parent instanceof AppBarLayout) {
                InsetsHelper.applyInsets((AppBarLayout)parent, (new InsetUsageQuad(CompatUtils$InsetUsage.MARGIN, CompatUtils$InsetUsage.PADDING, CompatUtils$InsetUsage.MARGIN, CompatUtils$InsetUsage.IGNORE)));
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewModelStore store = this.getViewModelStore();
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(store, factory);
        Class<CallbackViewModel> modelClass = CallbackViewModel.class;
        String name = modelClass.getCanonicalName();
        if (name != null) {
            // The key matches the one ViewModelProvider.get(Class) builds, so this returns the
            // instance kept in the activity's ViewModelStore across configuration changes.
            this.viewModel = (CallbackViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), modelClass);
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        this.stateSaved = false;
        // Actions queued in the view model run against this instance once it is resumed, then the
        // list is cleared so each runs only once.
        Iterator iterator = this.viewModel.pendingActions.iterator();

        while(iterator.hasNext()) {
            Object action = iterator.next();
            ((ActivityAction)action).onResult(this);
        }

        this.viewModel.pendingActions.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.stateSaved = true;
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Each setContentView overload applies insets right after the content is attached.
        super.setContentView(layoutResID);
        this.applyInsets();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.applyInsets();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.applyInsets();
    }

    @Override
    public final ActionMode startSupportActionMode(ActionMode.Callback callback) {
        ActionMode actionMode = super.startSupportActionMode(callback);
        if (actionMode != null) {
            // invalidate makes the new mode prepare its menu at once.
            actionMode.invalidate();
        }

        return actionMode;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button is routed through the back dispatcher, so it behaves like back and honours
        // registered back callbacks.
        if (item.getItemId() == android.R.id.home) {
            this.getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Iterator iterator = this.touchCallbacks.iterator();

        while(iterator.hasNext()) {
            Object callback = iterator.next();
            BaseTransientBottomBar handler = ((BarTouchCallback)callback).bar;
            // Only ACTION_DOWN (0) is checked, so a bar closes as soon as a touch starts outside
            // it: with the bar's visible rect at (0,1800)-(1080,1920), a down at (500,900)
            // dismisses it.
            if (ev.getAction() == 0) {
                boolean shown = handler.isShownOrQueued();
                if (shown) {
                    Rect rect = new Rect();
                    handler.getView().getGlobalVisibleRect(rect);
                    if (!rect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                        // dismiss() reports DISMISS_EVENT_MANUAL (3) to the bar's callbacks.
                        handler.dismiss();
                    }
                }
            }
        }

        // The event is always passed on, so the outside touch also reaches the views beneath.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultListener listener = (ActivityResultListener) this.activityResultListeners.get(requestCode);
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest requester = (PermissionRequest) this.permissionRequesters.get(requestCode);
        if (requester != null) {
            // An empty permissions array ends handling without notifying the listener.
            if (permissions.length == 0) {
                return;
            }

            // Missing permissions come from the requester's own check, not from grantResults.
            HashSet missingPermissions = requester.getMissingPermissions();
            if (DebugFlags.enabled) {
                Log.d("PermissionRequester", "Request result reached: needed " + Arrays.toString(permissions) + ", missing " + missingPermissions);
            }

            // The extras bundle is taken and cleared before the callback, so each reason is
            // delivered at most once.
            Bundle reason = requester.extras;
            requester.extras = null;
            requester.listener.onPermissionsResult(missingPermissions, reason);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
