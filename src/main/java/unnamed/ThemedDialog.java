/*
 * Dialog that hands window, content, title and lifecycle work to an AppCompatDelegateImpl, which
 * getDelegate creates lazily. A theme id of 0 is replaced by the context theme's dialogTheme
 * attribute, and the same id goes to both the superclass and the delegate. Content calls run
 * prepareContent and then go through the delegate's sub-decor. Key events pass through
 * KeyEventHelper, which can reach plain Dialog dispatch via superDispatchKeyEvent. dismiss
 * destroys the delegate, and onStop hides its action bar.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import it.selvitia.midi.R;

public class ThemedDialog extends BaseDialog implements OnKeyDispatcher {
    public AppCompatDelegateImpl delegate;
    /**
     * Wraps this dialog and is handed to KeyEventHelper on every key event.
     */
    public final KeyDispatcherCallback keyDispatcher = new KeyDispatcherCallback(this);

    /**
     * Returns userThemeResId unless it is 0, in which case it resolves R.attr.dialogTheme through
     * the context theme, following references, and returns its resource id.
     */
    private static int resolveThemeResId(Context context, int userThemeResId) {
        if (userThemeResId == 0) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, outValue, true);
            return outValue.resourceId;
        }
        return userThemeResId;
    }

    public ThemedDialog(Context context, int userThemeResId) {
        super(context, resolveThemeResId(context, userThemeResId));
        // The parameter still holds 0 here, so the theme is resolved again to give the delegate
        // the same id the superclass received; getWindow is usable because super has returned.
        AppCompatDelegate delegate = getDelegate();
        if (userThemeResId == 0) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, outValue, true);
            userThemeResId = outValue.resourceId;
        }
        delegate.setTheme(userThemeResId);
        delegate.onPostCreate();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        // The view factory is installed before super.onCreate so it is in place before any content
        // set up during creation is inflated.
        getDelegate().installViewFactory();
        super.onCreate(savedInstanceState);
        getDelegate().onPostCreate();
    }

    @Override // android.app.Dialog
    public final View findViewById(int id) {
        AppCompatDelegateImpl appCompatDelegateImpl = (AppCompatDelegateImpl) getDelegate();
        // The sub-decor is built first so views placed through the delegate exist before the
        // lookup in the delegate's window.
        appCompatDelegateImpl.ensureSubDecor();
        return appCompatDelegateImpl.window.findViewById(id);
    }

    @Override // android.app.Dialog
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override // android.app.Dialog
    public void setContentView(int layoutResID) {
        // prepareContent runs before each of the delegate's content calls.
        prepareContent();
        getDelegate().setContentView(layoutResID);
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        prepareContent();
        getDelegate().setContentView(view);
    }

    @Override // android.app.Dialog
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        prepareContent();
        getDelegate().setContentView(view, params);
    }

    @Override // android.app.Dialog
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        prepareContent();
        AppCompatDelegateImpl appCompatDelegateImpl = (AppCompatDelegateImpl) getDelegate();
        appCompatDelegateImpl.ensureSubDecor();
        ((ViewGroup) appCompatDelegateImpl.subDecor.findViewById(android.R.id.content)).addView(view, params);
        appCompatDelegateImpl.windowCallback.dispatchContentChanged(appCompatDelegateImpl.window.getCallback());
    }

    @Override // android.app.Dialog
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The title is set on both the Dialog and the delegate; the int variant resolves the
        // string first.
        getDelegate().setTitle(title);
    }

    @Override // android.app.Dialog
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        getDelegate().setTitle(getContext().getString(titleId));
    }

    @Override // android.app.Dialog
    public void dismiss() {
        super.dismiss();
        // The delegate is destroyed only after the dialog itself is dismissed.
        getDelegate().onDestroy();
    }

    @Override // android.app.Dialog
    public final void onStop() {
        super.onStop();
        AppCompatDelegateImpl appCompatDelegateImpl = (AppCompatDelegateImpl) getDelegate();
        appCompatDelegateImpl.onStop();
        ActionBarBase actionBar = appCompatDelegateImpl.actionBar;
        // The delegate may have no action bar; when it has one, it is hidden on stop.
        if (actionBar != null) {
            actionBar.setShowing(false);
        }
    }

    public final AppCompatDelegate getDelegate() {
        // Created on first use and cached; this dialog is passed for two of the delegate's
        // constructor arguments.
        if (this.delegate == null) {
            DelegateFactory delegateFactory = AppCompatDelegate.defaultFactory;
            this.delegate = new AppCompatDelegateImpl(getContext(), getWindow(), this, this);
        }
        return this.delegate;
    }

    @Override // android.app.Dialog
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // KeyEventHelper gets keyDispatcher, the decor view and this dialog; superDispatchKeyEvent
        // gives it the Dialog handling this override hides.
        return KeyEventHelper.dispatch(this.keyDispatcher, getWindow().getDecorView(), this, event);
    }

    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
