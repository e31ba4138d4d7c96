package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Smooth scroller with two modes. In mode 0 (carousel) it returns no
 * scroll vector and no offsets; in mode 1 it scrolls at 100 ms per
 * inch of screen density.
 *
 */
public final class CarouselSmoothScroller extends ScrollerBase {

  public final int mode;

  /**
   * The manager is not kept; this constructor only selects mode 0.
   */
  public CarouselSmoothScroller(CarouselLayoutManager manager, Context context) {
      super(context);
      this.mode = 0;
  }

  public CarouselSmoothScroller(Context context) {
      super(context);
      this.mode = 1;
   }

  @Override
  public int calculateDx(View view, int parentCenter) {
     // In mode 0 both offsets are 0 and no direction vector is returned, so this scroller supplies
     // no alignment of its own.
     if (mode != 0) {
          return super.calculateDx(view, parentCenter);
      }
      return 0;
  }

  @Override
  public int calculateDy(View view, int parentCenter) {
    if (mode != 0) {
        return super.calculateDy(view, parentCenter);
    }
    return 0;
  }

  @Override
  public PointF computeVectorForPosition(int targetPosition) {
      if (mode != 0) {
          return super.computeVectorForPosition(targetPosition);
      }
      return null;
  }

  @Override
  public float getMillisPerPixel(DisplayMetrics displayMetrics) {
      if (mode != 1) {
          return super.getMillisPerPixel(displayMetrics);
      }
      // For example, 160 dpi gives 0.625 ms per pixel, which is 100 ms per inch.
      return 100f / displayMetrics.densityDpi;
  }
}
