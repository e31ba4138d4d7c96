package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.colorpicker.ColorPickerDialog;

import it.selvitia.midi.R;

/**
 * Shows a single color swatch: it inflates its layout into itself, paints the swatch drawable
 * tinted with its color, and shows or hides a checkmark. On click it reports its color to the
 * listener. The ColorPickerDialog passed in is stored as the SwatchListener.
 */
public final class ColorSwatchView extends FrameLayout implements View.OnClickListener {
    public final int color;
    public final SwatchListener listener;
    public final ImageView swatchView;
    public final ImageView checkmarkView;

    public ColorSwatchView(Context context, int color, boolean checked, ColorPickerDialog listener) {
        super(context);
        this.color = color;
        this.listener = listener;
        LayoutInflater.from(context).inflate(R.layout.color_picker_swatch, this);
        this.swatchView = findViewById(R.id.color_picker_swatch);
        this.checkmarkView = findViewById(R.id.color_picker_checkmark);
        setColor(color);
        setChecked(checked);
        setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // A click reports the color given to the constructor; setColor changes only the drawable.
        if (listener != null) {
            listener.onColorSelected(color);
        }
    }

    public void setColor(int color) {
        // Each call loads a fresh drawable and wraps it in a new TintedLayerDrawable tinted with
        // the given color.
        Drawable[] colorDrawable = {
                AttrColorUtils.getDrawable(R.drawable.color_picker_swatch, getContext())};
        TintedLayerDrawable tintedColorDrawable = new TintedLayerDrawable(colorDrawable, color);
        swatchView.setImageDrawable(tintedColorDrawable);
    }

    private void setChecked(boolean checked) {
        if (checked) {
            checkmarkView.setVisibility(View.VISIBLE);
        } else {
            checkmarkView.setVisibility(View.GONE);
        }
    }
}
