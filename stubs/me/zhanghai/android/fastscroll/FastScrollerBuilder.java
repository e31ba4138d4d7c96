// Stand-in for me.zhanghai.android.fastscroll.FastScrollerBuilder (AndroidFastScroll library, not served here): only the members compiled code uses; it draws no scroller.
package me.zhanghai.android.fastscroll;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Consumer;

public class FastScrollerBuilder {
    private final ViewGroup view;

    public FastScrollerBuilder(ViewGroup view) {
        this.view = view;
    }

    public FastScrollerBuilder setTrackDrawable(Drawable trackDrawable) {
        return this;
    }

    public FastScrollerBuilder setThumbDrawable(Drawable thumbDrawable) {
        return this;
    }

    public FastScrollerBuilder setPopupStyle(Consumer<TextView> popupStyle) {
        return this;
    }

    public FastScrollerBuilder setPopupTextProvider(PopupTextProvider popupTextProvider) {
        return this;
    }

    public FastScroller build() {
        return new FastScroller(view);
    }
}
