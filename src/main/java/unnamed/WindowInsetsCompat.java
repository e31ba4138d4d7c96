/*
 * Wraps platform WindowInsets in an impl object chosen by SDK level, and exposes system window
 * insets, equality and an inset operation through that impl. toWindowInsetsCompat builds the
 * wrapper and, for a view attached to a window, feeds it root insets, root view data and system UI
 * visibility. inset uses a builder that is also picked by SDK level, and CONSUMED is picked the
 * same way when the class loads.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    /**
     * Assigned in the static block from the impl family that matches the running SDK level.
     */
    public static WindowInsetsCompat CONSUMED;
    public final WindowInsetsImpl impl;



    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets insets) {
        // requireNonNull throws NullPointerException when insets is null.
        WindowInsetsCompat compat = new WindowInsetsCompat(Objects.requireNonNull(insets));

        // A null or detached view gets no root data, so the wrapper carries only the given insets.
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap viewCache = ViewCompatCache.viewMap;
            WindowInsetsCompat rootCompat = ViewCompatHelper.getRootWindowInsets(view);
            WindowInsetsImpl impl = compat.impl;
            // The calls run in this order: root insets, root view bounds, root view insets,
            // updateInsets, then the window's system UI visibility.
            impl.setRootWindowInsets(rootCompat);
            View root = view.getRootView();
            impl.copyRootViewBounds(root);
            impl.copyRootViewInsets(root);
            impl.updateInsets();
            impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }

        return compat;
    }

    public int getSystemWindowInsetLeft() {
        return impl.getSystemWindowInsets().left;
    }

    public int getSystemWindowInsetTop() {
        return impl.getSystemWindowInsets().top;
    }

    public int getSystemWindowInsetRight() {
        return impl.getSystemWindowInsets().right;
    }

    public int getSystemWindowInsetBottom() {
        return impl.getSystemWindowInsets().bottom;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof WindowInsetsCompat)) {
            return false;
        } else {
            WindowInsetsCompat compat = (WindowInsetsCompat) object;
            // Two wrappers are equal exactly when their impls are equal.
            return Objects.equals(impl, compat.impl);
        }
    }


    public WindowInsets toWindowInsets() {
        WindowInsetsImpl impl = this.impl;
        // Only a WindowInsetsWrapper impl yields platform insets; every other impl gives null.
        return impl instanceof WindowInsetsWrapper ? ((WindowInsetsWrapper) impl).platformInsets : null;
    }

    @Override
    public int hashCode() {
        WindowInsetsImpl impl = this.impl;
        return impl == null ? 0 : impl.hashCode();
    }

    public WindowInsetsCompat() {
        this.impl = new WindowInsetsImpl(this);
    }


    public WindowInsetsCompat(WindowInsets windowInsets) {
        // Levels are checked from newest to oldest, so the first threshold met wins; below 28 the
        // API 21 impl is used.
        if (Build.VERSION.SDK_INT >= 35) {
            this.impl = new CutoutWindowInsets(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 34) {
            this.impl = new WindowInsetsCompatApi30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 31) {
            this.impl = new InsetsCompat30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new WindowInsetsApi30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.impl = new WindowInsetsApi29(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new WindowInsetsApi28(this, windowInsets);
        } else {
            this.impl = new WindowInsetsApi21(this, windowInsets);
        }

    }

    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        WindowInsetsBuilder builder;
        if (Build.VERSION.SDK_INT >= 36) {
            builder = new WindowInsetsBuilderApi36(this);
        } else if (Build.VERSION.SDK_INT >= 35) {
            builder = new WindowInsetsBuilderApi35(this);
        } else if (Build.VERSION.SDK_INT >= 34) {
            builder = new WindowInsetsBuilderApi34(this);
        } else if (Build.VERSION.SDK_INT >= 31) {
            builder = new WindowInsetsBuilderApi31(this);
        } else if (Build.VERSION.SDK_INT >= 30) {
            builder = new InsetsCompat(this);
        } else if (Build.VERSION.SDK_INT >= 29) {
            builder = new WindowInsetsBuilderConsumer(this);
        } else {
            builder = new WindowInsetsBuilderApi21(this);
        }

        // Sets the system window insets to exactly these four values rather than subtracting them,
        // then builds a new instance.
        builder.setSystemWindowInsets(Insets2.of(left, top, right, bottom));
        return builder.build();
    }

    public static Insets2 insetInsets(Insets2 insets, int left, int top, int right, int bottom) {
        // Each side is reduced and clamped at zero, so (10, 20, 0, 5) inset by (4, 30, 2, 0) gives
        // (6, 0, 0, 5). When no side changes, the same instance is returned.
        int l = Math.max(0, insets.left - left);
        int t = Math.max(0, insets.top - top);
        int r = Math.max(0, insets.right - right);
        int b = Math.max(0, insets.bottom - bottom);
        return l == insets.left && t == insets.top && r == insets.right && b == insets.bottom ? insets : Insets2.of(l, t, r, b);
    }

    static {
        if (Build.VERSION.SDK_INT >= 34) {
            CONSUMED = WindowInsetsCompatApi30.EMPTY_INSETS;
        } else if (Build.VERSION.SDK_INT >= 30) {
            CONSUMED = WindowInsetsApi30.CONSUMED;
        } else {
            CONSUMED = WindowInsetsImpl.CONSUMED;
        }

    }

}
