// Stand-in for me.zhanghai.android.fastscroll.FastScroller (AndroidFastScroll library, not served here): only the members compiled code uses; it draws no scroller.
package me.zhanghai.android.fastscroll;

import android.view.ViewGroup;

public class FastScroller {
    private final ViewGroup view;

    public FastScroller(ViewGroup view) {
        this.view = view;
    }
}
