/*
 * Runs one of three jobs on an ItemLayout, picked by the mode passed to the constructor. Mode 0
 * starts a 200 ms fade-and-slide of the two views, only when the host is not released and its
 * transition is pending. Mode 1 positions the two views and a text label inside the container for
 * the current layout direction. It takes the label text from a LabelProvider for the adapter
 * position of the RecyclerView's first child. Any other mode shows the views again and calls
 * onViewsShown. Modes 1 and default act only while host.ready is true.
 */
package unnamed;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * {@link Runnable} acting on an {@link ItemLayout}, chosen by mode.
 * <ul>
 * <li>{@code 0}: fades out and slides away the two views.</li>
 * <li>{@code 1}: lays out the child views and binds the label text.</li>
 * <li>any other: shows the views again.</li>
 * </ul>
 *
 */
public final class LayoutRunnable implements Runnable {

  public final ItemLayout host;
  public final int mode;

  public LayoutRunnable(ItemLayout host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        // Fade out both views while sliding them towards the edge they sit on.
        if (!host.released) {
          TransitionInfo transition = host.transition;
          View startView = host.firstView;
          View endView = host.secondView;
          View anchor = transition.anchor;

          if (transition.pending) {
            // Clearing the flag first means the fade starts only once for each time the transition
            // is marked pending.
            transition.pending = false;

            boolean isRtl = anchor.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int maxWidth = Math.max(startView.getWidth(), endView.getWidth());

            // Views touching the near edge slide off by the wider view's width; otherwise they
            // only fade. For example, with widths 40 and 60 in LTR and the start view's right edge
            // at the anchor width, both move 60 px right.
            float translateX = 0.0f;
            if (isRtl) {
              if (startView.getLeft() == 0) {
                translateX = -maxWidth;
              }
            } else if (startView.getRight() == anchor.getWidth()) {
              translateX = maxWidth;
            }

            startView.animate().alpha(0.0f).translationX(translateX).setDuration(200L).setInterpolator(TransitionInfo.interpolator).start();
            endView.animate().alpha(0.0f).translationX(translateX).setDuration(200L).setInterpolator(TransitionInfo.interpolator).start();
          }
        }
        break;

      case 1:
        // Lay out the child views and the label text.
        ItemLayout layout = this.host;
        int firstWidth = layout.firstWidth;
        int secondHeight = layout.secondHeight;
        View frameLayout = layout.container;
        View labelView = layout.firstView;
        int secondWidth = layout.secondWidth;
        View secondView = layout.secondView;
        TextView itemName = layout.label;

        if (layout.ready) {
          // refresh runs before visible is read, and the visibility of both views follows that
          // flag.
          layout.refresh();

          int visibility = layout.visible ? View.VISIBLE : View.INVISIBLE;
          labelView.setVisibility(visibility);
          secondView.setVisibility(visibility);

          if (!layout.visible) {
            itemName.setVisibility(View.INVISIBLE);
          } else {
            boolean isRtl = frameLayout.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int layoutDirection = isRtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;

            labelView.setLayoutDirection(layoutDirection);
            secondView.setLayoutDirection(layoutDirection);
            itemName.setLayoutDirection(layoutDirection);

            int labelTextSource = 0;
            // LAYOUT_DIRECTION_RTL is 1, so the value is nonzero only in RTL; nonzero places views
            // at the left padding and zero aligns them to the right.
            labelTextSource = isRtl ? View.LAYOUT_DIRECTION_RTL : labelTextSource;

            int frameWidth = frameLayout.getWidth();
            int frameHeight = frameLayout.getHeight();
            Rect padding = layout.getPadding();

            // In LTR, frameWidth 1080, right padding 8 and firstWidth 40 give left 1032; max keeps
            // the bottom from falling above the top when the frame is shorter than the padding.
            int labelLeft = labelTextSource != 0 ? padding.left : frameWidth - padding.right - firstWidth;
            int labelTop = padding.top;
            layout.layoutChild(labelView, labelLeft, labelTop, labelLeft + firstWidth, Math.max(frameHeight - padding.bottom, labelTop));

            int secondLeft = labelTextSource != 0 ? padding.left : frameWidth - padding.right - secondWidth;
            // The second view sits offsetY below the top padding and is sized from secondWidth and
            // secondHeight.
            int secondTop = padding.top + layout.offsetY;
            layout.layoutChild(secondView, secondLeft, secondTop, secondLeft + secondWidth, secondTop + secondHeight);

            Holder holder = layout.holder;
            RecyclerView view = (RecyclerView) holder.b;
            LabelProvider provider = (LabelProvider) holder.c;

            // The provider stored in the holder wins; otherwise the adapter is used only if it
            // implements LabelProvider.
            if (provider == null) {
              Object adapter = view.getAdapter();
              provider = adapter instanceof LabelProvider ? (LabelProvider) adapter : null;
            }

            SpannableStringBuilder labelText = null;
            if (provider != null) {
              ViewGroup parentView = (RecyclerView) holder.b;
              int childCount = parentView.getChildCount();

              // The position stays -1, meaning no label, when the list has no children or no
              // layout manager.
              int position = -1;
              if (childCount != 0) {
                View firstChild = parentView.getChildAt(0);
                if (holder.getLayoutManager() != null) {
                  position = androidx.recyclerview.widget.f.S(firstChild);
                }
              }
              if (position != -1) {
                labelText = provider.getLabel(position);
              }
            }

            boolean isTextEmpty = TextUtils.isEmpty(labelText);
            // An empty or null label hides the TextView and skips its layout.
            itemName.setVisibility(isTextEmpty ? View.INVISIBLE : View.VISIBLE);

            if (!isTextEmpty) {
              FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemName.getLayoutParams();

              // Remeasure only when the text changed, reusing the previous measurement otherwise;
              // the width spec reserves padding, secondWidth and horizontal margins.
              if (!Objects.equals(itemName.getText(), labelText)) {
                itemName.setText(labelText);
                itemName.measure(ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(frameWidth, View.MeasureSpec.EXACTLY),
                        padding.left + padding.right + secondWidth + params.leftMargin + params.rightMargin,
                        params.width),
                     ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(frameHeight, View.MeasureSpec.EXACTLY),
                        padding.top + padding.bottom + params.topMargin + params.bottomMargin,
                        params.height));
              }

              int labelMeasuredWidth = itemName.getMeasuredWidth();
              int labelMeasuredHeight = itemName.getMeasuredHeight();

              // The label sits beside the second view on its inner side: in RTL to its right, in
              // LTR to its left by the label's measured width.
              int labelPosX = labelTextSource != 0 ?
                  padding.left + secondWidth + params.leftMargin :
                  frameWidth - padding.right - secondWidth - params.rightMargin - labelMeasuredWidth;

              int horizontalGravity = params.gravity & 7;
              // Gravity & 7 of 1 (centre horizontal) subtracts half the measured height, 5 (right)
              // subtracts all of it, and anything else subtracts nothing.
              int labelCenterX = horizontalGravity != 1 ? (horizontalGravity != 5 ? 0 : labelMeasuredHeight) : labelMeasuredHeight / 2;

              int verticalGravity = params.gravity & 112;
              // Vertical gravity 16 (centre) uses the midpoint of the second view's padded area,
              // 80 (bottom) uses its bottom edge minus bottom padding, and anything else uses its
              // top padding. For example, height 100 with 10 px padding on each side gives 10 + 80
              // / 2 = 50.
              int labelCenterY = verticalGravity != 16 ?
                  (verticalGravity != 80 ? secondView.getPaddingTop() : secondHeight - secondView.getPaddingBottom()) :
                  secondView.getPaddingTop() + (secondHeight - secondView.getPaddingTop() - secondView.getPaddingBottom()) / 2;

              // Passes the frame's padded and margined top and the last top that still fits the
              // label's height as the limits to SpanUtils.clamp.
              int labelPosY = SpanUtils.clamp(secondTop + labelCenterY - labelCenterX, padding.top + params.topMargin, (frameHeight - padding.bottom - params.bottomMargin) - labelMeasuredHeight);

              layout.layoutChild(itemName, labelPosX, labelPosY, labelPosX + labelMeasuredWidth, labelPosY + labelMeasuredHeight);
            }
          }
        }
        break;

      default:
        // Show the views again when ready and visible.
        if (host.ready) {
          // refresh runs before the visible flag is checked, so showViews sees the updated state.
          host.refresh();
          if (host.visible) {
            host.transition.showViews(host.firstView, host.secondView);
            host.onViewsShown();
          }
        }
        break;
    }
  }
}
