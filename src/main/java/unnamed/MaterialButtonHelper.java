/*
 * Builds and updates a material button's background. updateBackground assembles a RippleDrawable
 * whose content is an InsetDrawable around a two-layer LayerDrawable, a surface-colored stroke
 * layer under the tinted, stroked background, and whose mask is a white shape of the same model.
 * getLayer digs those two layers back out, and the update methods push changed fields into the
 * existing drawables or rebuild them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.focus.FocusRingDrawable;

import it.selvitia.midi.R;

import java.lang.ref.WeakReference;

public final class MaterialButtonHelper {

    public final MaterialButton button;

    /**
     * Shape model applied to every layer and to the mask; updateShapeAppearance must be called
     * after replacing it.
     */
    public ShapeModel shapeAppearanceModel;

    /**
     * Insets of the content inside the ripple, in pixels; updateInsets also shifts padding by
     * their change.
     */
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public int strokeWidth;
    public int cornerRadius;

    public ColorStateList strokeColor;
    public ColorStateList tintList;

    public ColorStateList rippleColor;
    public PorterDuff.Mode tintMode;
    public int elevation;

    public RippleDrawable rippleDrawable;
    public ShapeStyle shapeAppearance;

    public boolean hasCustomBackgroundColor = false;

    public boolean hasStroke;
    public boolean useSurfaceColor = false;
    public ShapedDrawable backgroundLayer;
    public SwitchingCallback stateListAnimator;

    /**
     * While false, updateInsets rebuilds the whole background so the new insets reach a new
     * InsetDrawable.
     */
    public boolean isCreated = false;

    public boolean isEnabledState = true;

    public MaterialButtonHelper(MaterialButton button, ShapeModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Walks ripple layer 0, the InsetDrawable, to its LayerDrawable: tile false gives index 1, the
     * background, and tile true gives index 0, the surface stroke layer. Returns null before the
     * ripple has been built or when it has no layers.
     */
    public final ShapedDrawable getLayer(boolean tile) {
        final LayerDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            return (ShapedDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!tile ? 1 : 0);
        }
        return null;
    }

    /**
     * Stores the new insets and shifts the button padding by their change.
     *
     * @param left   New left inset in pixel
     * @param top    New top inset in pixel
     * @param right  New right inset in pixel
     * @param bottom New bottom inset in pixel
     */
    public final void updateInsets(int left, int top, int right, int bottom) {
        final View view = button;
        final int paddingStart = view.getPaddingStart();
        final int paddingTop = view.getPaddingTop();
        final int paddingEnd = view.getPaddingEnd();
        final int paddingBottom = view.getPaddingBottom();

        final int oldInsetLeft = insetLeft;
        final int oldInsetTop = insetTop;
        final int oldInsetRight = insetRight;
        final int oldInsetBottom = insetBottom;

        insetLeft = left;
        insetTop = top;
        insetRight = right;
        insetBottom = bottom;

        if (!isCreated) {
            updateBackground();
        }

        // Padding moves by the inset change: with padding start 20, old left inset 4 and new left
        // 10, start padding becomes 20 + 10 - 4 = 26. Left and right deltas go to start and end.
        view.setPaddingRelative(
                paddingStart + left - oldInsetLeft,
                paddingTop + top - oldInsetTop,
                paddingEnd + right - oldInsetRight,
                paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        // Each layer gets its shape style right after construction, before any color is set.
        ShapedDrawable backgroundDrawable = new ShapedDrawable(shapeAppearanceModel);

        if (shapeAppearance != null) {
            backgroundDrawable.setShapeStyle(shapeAppearance);
        }

        if (stateListAnimator != null) {
            backgroundDrawable.stateCallback = stateListAnimator;
        }

        final MaterialButton button = this.button;
        final Context context = button.getContext();
        backgroundDrawable.initializeFromContext(context);

        // The tint list is set even when null, while the tint mode is set only when present, so a
        // null mode is never passed in.
        backgroundDrawable.setTintList(tintList);
        PorterDuff.Mode tintMode = this.tintMode;
        if (tintMode != null) {
            backgroundDrawable.setTintMode(tintMode);
        }
        // Stroke width is stored as an int and widened to float for the drawable.
        float n = strokeWidth;
        final ColorStateList strokeColor = this.strokeColor;
        backgroundDrawable.setStrokeWidth(n);
        backgroundDrawable.setStrokeColor(strokeColor);

        // Layer beneath the background, stroked with the surface color when enabled
        ShapedDrawable surfaceColorDrawable = new ShapedDrawable(shapeAppearanceModel);

        if (shapeAppearance != null)
            surfaceColorDrawable.setShapeStyle(shapeAppearance);

        // Tint 0 makes the fill fully transparent, so only the stroke shows; the stroke color is
        // the resolved surface color when useSurfaceColor is set and transparent otherwise.
        surfaceColorDrawable.setTint(0);
        float n0 = strokeWidth;
        final int surfaceColor = useSurfaceColor ? AttrColorUtils.resolveColor(button.getContext(), Coroutines.resolveAttribute(R.attr.colorSurface, button)) : 0;
        surfaceColorDrawable.setStrokeWidth(n0);
        surfaceColorDrawable.setStrokeColor(ColorStateList.valueOf(surfaceColor));

        // MaskShape
        backgroundLayer = new ShapedDrawable(shapeAppearanceModel);
        if (shapeAppearance != null) {
            backgroundLayer.setShapeStyle(shapeAppearance);
        }
        // Only the mask is drawn, solid color is not important
        backgroundLayer.setTint(Color.WHITE);
        //-----------------------------------------------------------------------------------
        // Ripple Drawable
        ColorStateList rippleColor = RippleColors.convert(this.rippleColor);
        // Layer order puts the surface stroke layer first, under the background, which is why
        // getLayer uses index 0 and 1.
        LayerDrawable maskedContentDrawable = new LayerDrawable(new Drawable[]{surfaceColorDrawable, backgroundDrawable});
        InsetDrawable insetMaskedContentDrawable = new InsetDrawable(maskedContentDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        // Passing backgroundLayer as the mask gives it the android.R.id.mask layer id that
        // updateShapeAppearance later looks up.
        rippleDrawable = new RippleDrawable(rippleColor, insetMaskedContentDrawable, backgroundLayer);
        FocusRingDrawable.f(button.getContext(), rippleDrawable, null);
        // Set background to the Button
        button.setInternalBackground(rippleDrawable);

        // Elevation and the button's current drawable state are applied after the ripple is
        // installed, so they land on the layer actually drawn.
        final ShapedDrawable drawable2 = getLayer(false);
        if (drawable2 != null) {
            drawable2.setElevationLevel(elevation);
            drawable2.setState(button.getDrawableState());
        }

        // When c() finds a drawable in the background, its h field gets a weak reference to the
        // background layer.
        FocusRingDrawable ringDrawable = FocusRingDrawable.c(button.getBackground());
        if (ringDrawable != null) {
            ringDrawable.h = new WeakReference<>(drawable2);
        }

    }

    /**
     * Updates the shape model of the related drawables
     */
    public final void updateShapeAppearance() {
        // Both layers and the mask receive the same model and optional style, so their outlines
        // stay aligned.
        final ShapedDrawable drawable1 = getLayer(false);
        if (drawable1 != null) {
            drawable1.setShapeModel(shapeAppearanceModel);
            if (shapeAppearance != null) {
                drawable1.setShapeStyle(shapeAppearance);
            }
        }

        final ShapedDrawable drawable2 = getLayer(true);
        if (drawable2 != null) {
            drawable2.setShapeModel(shapeAppearanceModel);
            if (shapeAppearance != null) {
                drawable2.setShapeStyle(shapeAppearance);
            }
        }

        // Update mask shape
        final RippleDrawable rippleDrawable = this.rippleDrawable;
        ShapeableDrawable drawable3 = null;
        if (rippleDrawable != null) {
            // Mask lookup by layer id; a mask that is a ShapeableDrawable but not a ShapedDrawable
            // gets the model converted by toAppearance instead, and any other mask is left alone.
            final Drawable drawable = rippleDrawable.findDrawableByLayerId(android.R.id.mask);
            if (drawable instanceof ShapeableDrawable) {
                drawable3 = (ShapeableDrawable) drawable;
            }

            if (drawable3 != null) {
                if (drawable3 instanceof ShapedDrawable) {
                    ShapedDrawable backgroundLayer = (ShapedDrawable) drawable3;
                    backgroundLayer.setShapeModel(shapeAppearanceModel);
                    if (shapeAppearance != null) {
                        backgroundLayer.setShapeStyle(shapeAppearance);
                    }
                } else {
                    drawable3.setShapeAppearanceModel(shapeAppearanceModel.toAppearance());
                }
            }
        }

    }

    /**
     * Updates the stroke of the related drawables
     */
    public final void updateColors() {
        final ShapedDrawable drawable1 = getLayer(false);
        final ShapedDrawable drawable2 = getLayer(true);

        // The surface layer stroke is refreshed only when the background layer exists; both come
        // from the same LayerDrawable, so they exist together. Widths always match, and the
        // surface color is resolved again on each call.
        if (drawable1 != null) {
            float n = strokeWidth;
            final ColorStateList strokeColor = this.strokeColor;
            drawable1.setStrokeWidth(n);
            drawable1.setStrokeColor(strokeColor);

            if (drawable2 != null) {
                float n0 = strokeWidth;
                final int surfaceColor = useSurfaceColor ? AttrColorUtils.resolveColor(button.getContext(), Coroutines.resolveAttribute(R.attr.colorSurface, button)) : 0;
                drawable2.setStrokeWidth(n0);
                drawable2.setStrokeColor(ColorStateList.valueOf(surfaceColor));
            }
        }

    }
}
