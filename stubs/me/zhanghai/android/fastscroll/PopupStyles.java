// Stand-in for me.zhanghai.android.fastscroll.PopupStyles (AndroidFastScroll library, not served here): only the members compiled code uses; the style does nothing.
package me.zhanghai.android.fastscroll;

import android.widget.TextView;

import java.util.function.Consumer;

public class PopupStyles {
    public static final Consumer<TextView> DEFAULT = textView -> {
    };
}
