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

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import it.selvitia.midi.R;
import it.selvitia.util.appcompat.CompatUtils$InsetUsage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Base activity that wires edge-to-edge insets, a support toolbar, deferred actions and routing of
 * results, permissions and touches to registered handlers.
 */
public abstract class InsetsActivity extends AdContext {
    public final String tag = InsetsActivity.this.getClass().getSimpleName();

    public final SparseArray permissionRequesters = new SparseArray();
    public final SparseArray activityResultListeners = new SparseArray();

    public final SparseArray touchListeners = new SparseArray();
    public final ArrayList touchCallbacks = new ArrayList();

    public CallbackViewModel viewModel;
    public int contentViewId;
    public boolean insetsEnabled;

    public boolean resumed;

    // Applica il setup degli inset
    public final void applyInsets() {
        // A zero id means insets were never set up, so content views are left untouched.
        if (this.contentViewId != 0) {
            View view = this.findViewById(this.contentViewId);
            if (!this.insetsEnabled) {
                InsetUtils.setInsetUsage(view, InsetUtils.DISABLED);
            } else {
                // La lettura garantisce l'inizializzazione di CompatInsets
                WindowInsets defaultInsets = CompatInsets.defaultInsets;
                // Below API 30 a compat listener is installed and also kept as a view tag, so it
                // can be found from the view later.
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
        androidx.activity.b.a(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Same steps as the AppCompat support action bar setup, plus inset handling for a Material
     * toolbar inside an AppBarLayout.
     */
    public final void setSupportToolbar(Toolbar toolbar) {
        CompatDelegate delegate = (CompatDelegate) this.getCompatDelegate();
        if (delegate.host instanceof Activity) {
            delegate.ensureSubDecor();
            SupportBar actionBar = delegate.actionBar;
            if (actionBar instanceof DecorSupportBar) {
                // Fails without changing the current bar. A decor action bar and a toolbar cannot
                // coexist.
                Errors.illegalState("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                return;
            }
            // Cleared so a menu inflater is created again for the new bar.
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.destroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host = delegate.host;
                CharSequence title = host instanceof Activity ? ((Activity) host).getTitle() : delegate.title;
                WindowCallbackWrapper windowCallback = delegate.windowCallback;
                ToolbarSupportBar toolbarBar = new ToolbarSupportBar(toolbar, title, windowCallback);
                delegate.actionBar = toolbarBar;
                delegate.windowCallback.menuCallback = toolbarBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                // A null toolbar removes the bar and stops menu callbacks from going to it.
                delegate.windowCallback.menuCallback = null;
            }
            delegate.invalidateOptionsMenu();
        }
        // The inset usage goes on the enclosing AppBarLayout, not on the toolbar, and only when
        // insets are enabled.
        if (this.insetsEnabled && toolbar instanceof MaterialToolbar) {
            ViewParent parent = toolbar.getParent();
            if (parent instanceof AppBarLayout) {
                InsetUtils.setInsetUsage((AppBarLayout)parent, (new InsetUsageQuad(CompatUtils$InsetUsage.MARGIN, CompatUtils$InsetUsage.PADDING, CompatUtils$InsetUsage.MARGIN, CompatUtils$InsetUsage.IGNORE)));
            }
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ModelStore store = this.getModelStore();
        ModelFactory factory = this.getModelFactory();
        ModelExtras extras = this.getModelExtras();
        SharedManager provider = new SharedManager(store, factory, extras);
        ClassRef modelClass = ClassRefs.of(CallbackViewModel.class);
        String name = modelClass.getQualifiedName();
        if (name != null) {
            // This key matches the ViewModelProvider default key, so the same instance is shared
            // with default lookups.
            this.viewModel = (CallbackViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
            return;
        }
        // Local and anonymous classes have no qualified name, so they cannot be keyed.
        Errors.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The flag is true only between onSaveInstanceState and the next onPostResume.
        this.resumed = false;
        // Queued actions run in order, and the list is cleared only after all of them finish. If
        // one throws, the rest stay queued.
        Iterator iterator = this.viewModel.pendingActions.iterator();

        while(iterator.hasNext()) {
            Object action = iterator.next();
            ((ActivityAction)action).run(this);
        }

        this.viewModel.pendingActions.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.resumed = true;
    }

    @Override
    public final void setContentView(int layoutResID) {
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
    public final ActionMode startActionMode(ActionModeCallback callback) {
        ActionMode actionMode = super.startActionMode(callback);
        if (actionMode != null) {
            actionMode.invalidate();
        }

        return actionMode;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button is routed through the back dispatcher, so it acts like Back.
        if (item.getItemId() == android.R.id.home) {
            this.getBackDispatcher().dispatchBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On ACTION_DOWN, each registered bar that is shown or queued is dismissed with reason 3 when
     * the touch falls outside its visible rectangle. The event is always passed on.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Iterator iterator = this.touchCallbacks.iterator();

        while(iterator.hasNext()) {
            Object callback = iterator.next();
            TransientBar handler = ((BarTouchCallback)callback).bar;
            if (ev.getAction() == 0) {
                SharedManager manager = SharedManager.getInstance();
                boolean shown;
                synchronized (manager.lock) {
                    shown = manager.isCurrentOrNext(handler.managerCallback);
                }
                if (shown) {
                    Rect rect = new Rect();
                    handler.view.getGlobalVisibleRect(rect);
                    if (!rect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                        handler.dismiss(3);
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A registered listener consumes the result. Unregistered codes go to the default
        // handling.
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
            // An empty permissions array means no outcome, so the listener is not called and the
            // extras are kept.
            if (permissions.length == 0) {
                return;
            }

            // Missing permissions come from the requester, not from grantResults.
            HashSet missingPermissions = requester.getMissingPermissions();
            if (DebugFlags.logEnabled) {
                Log.d("PermissionRequester", "Request result reached: needed " + Arrays.toString(permissions) + ", missing " + missingPermissions);
            }

            Bundle reason = requester.extras;
            // Cleared before the callback so the extras are delivered only once.
            requester.extras = null;
            requester.listener.onPermissionsResult(missingPermissions, reason);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
