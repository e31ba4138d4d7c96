// Stand-in for com.facebook.ads.internal.api.AdComponentFrameLayout (Facebook Audience Network class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.facebook.ads.internal.api;

public class AdComponentFrameLayout extends android.widget.FrameLayout {
    public AdComponentFrameLayout(android.content.Context context) { super(context); }
    /** The access$N01 calls reach the FrameLayout's own (super) methods. */
    public static void access$001(AdComponentFrameLayout a, android.view.ViewGroup.LayoutParams p) { a.superSetLayoutParams(p); }
    /**
     * Unlike access$001, which goes through super, this and the later accessors call the method
     * virtually, so any subclass override runs in this stub, not the FrameLayout method the real
     * accessors reach.
     */
    public static void access$101(AdComponentFrameLayout a, int w, int h) { a.onMeasure(w, h); }
    public static void access$201(AdComponentFrameLayout a) { a.onAttachedToWindow(); }
    public static void access$301(AdComponentFrameLayout a) { a.onDetachedFromWindow(); }
    public static void access$401(AdComponentFrameLayout a, int w, int h) { a.setMeasuredDimension(w, h); }
    public static void access$501(AdComponentFrameLayout a, android.view.View v) { a.bringChildToFront(v); }
    public static void access$601(AdComponentFrameLayout a, boolean f) { a.onWindowFocusChanged(f); }
    public static void access$701(AdComponentFrameLayout a, android.view.View v, int vis) { a.onVisibilityChanged(v, vis); }
    public static void access$801(AdComponentFrameLayout a, android.view.View v, int i, android.view.ViewGroup.LayoutParams p) { a.addView(v, i, p); }
    public static void access$901(AdComponentFrameLayout a, android.view.View v) { a.addView(v); }
    public static void access$1001(AdComponentFrameLayout a, android.view.View v, int i) { a.addView(v, i); }
    public static void access$1101(AdComponentFrameLayout a, android.view.View v, android.view.ViewGroup.LayoutParams p) { a.addView(v, p); }
    public static void access$1201(AdComponentFrameLayout a, android.view.View v, int w, int h) { a.addView(v, w, h); }
    private void superSetLayoutParams(android.view.ViewGroup.LayoutParams p) { super.setLayoutParams(p); }
}
