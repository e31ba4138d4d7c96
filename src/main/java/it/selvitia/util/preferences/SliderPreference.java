package it.selvitia.util.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.google.android.material.slider.Slider;

import it.selvitia.midi.R;

import unnamed.SliderTouchAdapter;
import unnamed.SliderValueListener2;

/**
 * A preference holding an int chosen with a slider. The value text beside the slider follows
 * the slider while it moves; the value is stored when the touch ends.
 */
public class SliderPreference extends Preference {

    /**
     * The format of the value text beside the slider (for example "%.0f s"); null for none.
     */
    public String valueFormat = "%.0f";

    /**
     * The format of the slider's label; null for no label.
     */
    public String labelFormat;

    public float valueFrom;

    public float valueTo = 100f;

    public float stepSize = 1f;

    public int value;

    /**
     * The value text of the bound row, null while the preference is not shown.
     */
    public TextView valueView;

    public SliderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.preference_slider);
        if (attrs != null) {
            valueTo = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", (int) valueTo);
            valueFrom = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "min", (int) valueFrom);
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        value = getPersistedInt(defaultValue instanceof Integer ? (Integer) defaultValue : 0);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        Slider slider = (Slider) holder.findViewById(R.id.preference_slider);
        valueView = (TextView) holder.findViewById(R.id.preference_slider_value);
        slider.clearOnChangeListeners();
        slider.clearOnSliderTouchListeners();
        slider.setValueFrom(valueFrom);
        slider.setValueTo(valueTo);
        slider.setStepSize(stepSize);
        slider.setValue(Math.max(valueFrom, Math.min(valueTo, value)));
        slider.setLabelBehavior(labelFormat != null ? com.google.android.material.slider.LabelFormatter.LABEL_FLOATING
                : com.google.android.material.slider.LabelFormatter.LABEL_GONE);
        SliderValueListener2 valueListener = new SliderValueListener2(1, this);
        slider.addOnChangeListener(valueListener);
        slider.addOnSliderTouchListener(new SliderTouchAdapter(1, this));
        valueListener.dispatchValue(slider.getValue(), false);
    }

    /**
     * Stores the value the slider was left at, when the change listener accepts it.
     */
    public void updateValue(float sliderValue) {
        int newValue = Math.round(sliderValue);
        if (newValue != value && callChangeListener(newValue)) {
            value = newValue;
            persistInt(newValue);
            notifyChanged();
        }
    }
}
