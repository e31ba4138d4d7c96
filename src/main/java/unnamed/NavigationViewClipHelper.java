/*
 * Maintains the clip outline of a NavigationView from a shape model and bounds held by
 * OutlineHelper. updateOutline picks a radius, decides whether the shape can be drawn as one
 * rounded rectangle, possibly widening the bounds to make it one, and then switches the view
 * between outline clipping and compat clipping.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

public final class NavigationViewClipHelper extends OutlineHelper {
	public boolean boundsAdjusted = false;
	public float outlineRadius = 0f;

	public NavigationViewClipHelper(NavigationView view) {
		super();
		installOutlineProvider(view);
	}

	private void installOutlineProvider(final View view) {
		view.setOutlineProvider(new DelegateOutlineProvider(1, this));
	}


	@Override
	public final boolean usesCompatClipping() {
		// Compat clipping is used until updateOutline has found usable outline bounds, or whenever
		// forceCompatClipping is set.
		return !this.boundsAdjusted || forceCompatClipping;
	}

	@Override
	public final void updateOutline(NavigationView view) {
		float stackRadius;
		if (shapeModel != null && bounds != null) {
			stackRadius = shapeModel.topRightCornerSize.getSize(bounds);
		} else {
			stackRadius = 0f;
		}
		this.outlineRadius = stackRadius;
		boolean boundsIsValidOutline = !this.bounds.isEmpty() && shapeModel != null && shapeModel.isRoundRect(this.bounds);

		boolean useOutlineBounds = false;
		if (boundsIsValidOutline) {
			useOutlineBounds = true;
		} else if (!this.bounds.isEmpty() && shapeModel != null && offsetZeroCornerEdges) {
			// A shape with exactly two adjacent zero corners and the other two equal can pass as a
			// round rect if the flat side is pushed outward by the radius, so those extra rounded
			// corners fall outside the view.
			if (!shapeModel.isRoundRect(this.bounds)
					&& shapeModel.topLeftCorner instanceof RoundCorner
					&& shapeModel.topRightCorner instanceof RoundCorner
					&& shapeModel.bottomLeftCorner instanceof RoundCorner
					&& shapeModel.bottomRightCorner instanceof RoundCorner) {
				float topLeft = shapeModel.topLeftCornerSize.getSize(bounds);
				float topRight = shapeModel.topRightCornerSize.getSize(bounds);
				float bottomRight = shapeModel.bottomRightCornerSize.getSize(bounds);
				float bottomLeft = shapeModel.bottomLeftCornerSize.getSize(bounds);

				if (topLeft == 0f && bottomLeft == 0f && topRight == bottomRight) {
					// Example: left corners 0 and right corners 16 with left at 0 moves left to
					// -16 and uses radius 16.
					bounds.set(bounds.left - topRight, bounds.top, bounds.right, bounds.bottom);
					useOutlineBounds = true;
					outlineRadius = topRight;
				} else if (topLeft == 0f && topRight == 0f && bottomRight == bottomLeft) {
					bounds.set(bounds.left, bounds.top - bottomRight, bounds.right, bounds.bottom);
					useOutlineBounds = true;
					outlineRadius = bottomRight;
				} else if (topRight == 0f && bottomRight == 0f && topLeft == bottomLeft) {
					bounds.set(bounds.left, bounds.top, bounds.right + topLeft, bounds.bottom);
					useOutlineBounds = true;
					outlineRadius = topLeft;
				} else if (bottomRight == 0f && bottomLeft == 0f && topLeft == topRight) {
					bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + topLeft);
					useOutlineBounds = true;
					outlineRadius = topLeft;
				}
			}
		}
		boundsAdjusted = useOutlineBounds;

		// Outline clipping and compat clipping are exclusive; the matching invalidate call then
		// redraws through the chosen path.
		view.setClipToOutline(!usesCompatClipping());

		if (usesCompatClipping()) {
			view.invalidate();
		} else {
			view.invalidateOutline();
		}
	}
}
