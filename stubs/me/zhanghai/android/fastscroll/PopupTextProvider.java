// Stand-in for me.zhanghai.android.fastscroll.PopupTextProvider (AndroidFastScroll library, not served here): only the members compiled code uses.
package me.zhanghai.android.fastscroll;

public interface PopupTextProvider {
    CharSequence getPopupText(int position);
}
