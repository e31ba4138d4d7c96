// Stand-in for com.facebook.ads.internal.api.AdComponentViewParentApi (Facebook Audience Network class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.facebook.ads.internal.api;

public interface AdComponentViewParentApi {
    void addView(android.view.View view);
    void addView(android.view.View view, int index);
    void addView(android.view.View view, int width, int height);
    void addView(android.view.View view, android.view.ViewGroup.LayoutParams params);
    void addView(android.view.View view, int index, android.view.ViewGroup.LayoutParams params);
    void bringChildToFront(android.view.View view);
    void onAttachedToWindow();
    void onDetachedFromWindow();
    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
    void onVisibilityChanged(android.view.View view, int visibility);
    void onWindowFocusChanged(boolean hasWindowFocus);
    void setLayoutParams(android.view.ViewGroup.LayoutParams params);
    void setMeasuredDimension(int width, int height);
}
