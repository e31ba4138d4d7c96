/*
 * Lays out the tab views of a TabLayout and draws that layout's indicator drawable o behind them.
 * The horizontal bounds of o are set by jumpToPosition, updateIndicatorForOffset and the animator
 * from animateToTab, while draw sets its vertical bounds from tabLayout.C. tabLayout.a holds the
 * position the indicator was last sent to; onLayout resyncs it after each layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorLayout extends LinearLayout {
    public static final int ZERO = 0;
    public final TabLayout tabLayout;
    public ValueAnimator indicatorAnimator;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // ViewGroups skip draw by default; this call keeps the draw override below running.
        setWillNotDraw(false);
    }

    public final void jumpToPosition(int position) {
        View tabViewAt = getChildAt(position);
        TabLayout tabLayout = this.tabLayout;
        TabIndicatorHelper tabIndicatorHelper = tabLayout.J;
        Drawable drawable = tabLayout.o;
        tabIndicatorHelper.getClass();
        // Takes only left and right from the tab's indicator rect, truncated to int, and keeps the
        // current top and bottom, which draw recomputes.
        RectF indicatorRect = TabIndicatorHelper.getIndicatorRect(tabLayout, tabViewAt);
        drawable.setBounds((int) indicatorRect.left, drawable.getBounds().top, (int) indicatorRect.right, drawable.getBounds().bottom);
        tabLayout.a = position;
    }

    public final void setIndicatorHeight(int indicatorHeight) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.o.getBounds();
        // Top 0 and bottom indicatorHeight make the bounds height equal the new value, which draw
        // reads as the indicator height.
        tabLayout.o.setBounds(bounds.left, 0, bounds.right, indicatorHeight);
        requestLayout();
    }

    public final void updateIndicatorForOffset(View startTab, View endTab, float offset) {
        TabLayout tabLayout = this.tabLayout;
        // A missing or zero-width start tab moves the bounds to left and right -1, a width of 0,
        // which draw treats as nothing to paint.
        if (startTab == null || startTab.getWidth() <= 0) {
            Drawable drawable = tabLayout.o;
            drawable.setBounds(-1, drawable.getBounds().top, -1, tabLayout.o.getBounds().bottom);
        } else {
            tabLayout.J.updateIndicator(tabLayout, startTab, endTab, offset, tabLayout.o);
        }

        postInvalidateOnAnimation();
    }

    public final void animateToTab(int newPosition, int duration, boolean from) {
        TabLayout tabLayout = this.tabLayout;
        // Returns at once when newPosition is already the stored target, so repeated calls don't
        // restart the animation.
        if (tabLayout.a == newPosition) {
            return;
        }

        View currentVisibleTab = getChildAt(tabLayout.getSelectedTabPosition());
        View tab = getChildAt(newPosition);
        // If the target tab view doesn't exist, the indicator snaps to the selected tab instead.
        if (tab == null) {
            jumpToPosition(tabLayout.getSelectedTabPosition());
            return;
        }

        tabLayout.a = newPosition;

        IndicatorUpdateListener indicatorUpdateListener = new IndicatorUpdateListener(
                this, currentVisibleTab, tab);

        // With from true, a new 0-to-1 animator runs for duration; with false, the running
        // indicatorAnimator keeps its timing and only swaps in the new listener, so it must
        // already exist.
        if (from) {
            ValueAnimator animator = indicatorAnimator = new ValueAnimator();
            animator.setInterpolator(tabLayout.K);
            animator.setDuration(duration);
            animator.setFloatValues(0f, 1f);
            animator.addUpdateListener(indicatorUpdateListener);
            animator.start();
        } else {
            indicatorAnimator.removeAllUpdateListeners();
            indicatorAnimator.addUpdateListener(indicatorUpdateListener);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        int indicatorHeight = tabLayout.o.getBounds().height();
        if (indicatorHeight < 0) {
            indicatorHeight = tabLayout.o.getIntrinsicHeight();
        }
        int top;
        int bottom;

        // For example, with height 48 and indicator 4: C 0 gives 44 to 48, 1 gives 22 to 26, 2
        // gives 0 to 4, 3 fills 0 to 48, and other values give zero height.
        switch (tabLayout.C) {
            case 0:
                bottom = getHeight();
                top = getHeight() - indicatorHeight;
                break;
            case 1:
                top = (getHeight() - indicatorHeight) / 2;
                bottom = (getHeight() + indicatorHeight) / 2;
                break;
            case 2:
                top = 0;
                bottom = indicatorHeight;
                break;
            case 3:
                top = 0;
                bottom = getHeight();
                break;
            default:
                top = 0;
                bottom = 0;
                break;
        }

        if (tabLayout.o.getBounds().width() > 0) {
            Rect drawableBounds = tabLayout.o.getBounds();
            tabLayout.o.setBounds(drawableBounds.left, top, drawableBounds.right, bottom);
            tabLayout.o.draw(canvas);
        }

        // super.draw paints the children after the indicator, so the tabs cover it.
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // During an animation the target is redirected to the selected tab and the current
        // animator is kept; otherwise the indicator snaps to the stored position, taking the
        // selected one first if it is still -1.
        if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
            animateToTab(tabLayout.getSelectedTabPosition(), -1, false);
        } else {
            if (tabLayout.a == -1) {
                tabLayout.a = tabLayout.getSelectedTabPosition();
            }

            jumpToPosition(tabLayout.a);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With an exact width, in mode 1 or gravity 2 all tabs get the width of the widest one
        // when they fit; otherwise the tab layout switches to mode 0.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY) {
            return;
        }

        TabLayout tabLayout = this.tabLayout;
        int mode = tabLayout.A;
        if (mode != 1 && tabLayout.D != 2) return;

        final int count = getChildCount();
        int largestTabWidth = ZERO;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
            }
        }

        if (largestTabWidth <= 0) return;

        final int gutter = (int) DensityUtils.dpToPx(16, getContext());
        boolean remeasure = false;

        // count includes hidden tabs. For example, with dpToPx giving 32, widest 100 and width
        // 400: 3 tabs need 300 <= 336 and get width 100 with weight 0, while 4 tabs need 400 >
        // 336, so A becomes 0 and i(false) runs.
        if (largestTabWidth * count <= getMeasuredWidth() - gutter * 2) {
            for (int i = 0; i < count; i++) {
                final LayoutParams lp = (LinearLayout.LayoutParams) getChildAt(i).getLayoutParams();
                if (lp.width != largestTabWidth || lp.weight != 0) {
                    lp.width = largestTabWidth;
                    lp.weight = 0;
                    remeasure = true;
                }
            }
        } else {
            tabLayout.A = 0;
            tabLayout.i(false);
            remeasure = true;
        }

        // The second measure pass runs only when a width, a weight or A changed.
        if (remeasure) super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
