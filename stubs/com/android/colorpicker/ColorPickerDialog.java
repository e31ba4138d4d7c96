/*
 * Stand-in for the Android open-source colour picker (com.android.colorpicker), which no registry
 * serves: a dialog showing a grid of colour swatches; the chosen colour goes to its listener.
 */
package com.android.colorpicker;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;

import it.selvitia.util.appcompat.XAppCompatDialogFragment;

import unnamed.ColorSwatchView;
import unnamed.SwatchListener;

/**
 * Shows its argument colours as swatches in an untitled AlertDialog; the open-source picker's
 * newInstance also takes a title resource, which this stub lacks.
 */
public class ColorPickerDialog extends XAppCompatDialogFragment implements SwatchListener {

	public SwatchListener listener;

	public static ColorPickerDialog newInstance(int selectedColor, int columns, int rows, int swatchSize, int[] colors) {
		ColorPickerDialog dialog = new ColorPickerDialog();
		Bundle args = new Bundle();
		args.putInt("selected_color", selectedColor);
		args.putInt("columns", columns);
		args.putInt("rows", rows);
		args.putInt("swatch_size", swatchSize);
		args.putIntArray("colors", colors);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = requireArguments();
		int selected = args.getInt("selected_color");
		int size = (int) (args.getInt("swatch_size") * getResources().getDisplayMetrics().density);
		GridLayout grid = new GridLayout(requireContext());
		grid.setColumnCount(Math.max(1, args.getInt("columns")));
		for (int color : args.getIntArray("colors")) {
			ColorSwatchView swatch = new ColorSwatchView(requireContext(), color, color == selected, this);
			grid.addView(swatch, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
		}
		return new AlertDialog.Builder(requireContext()).setView(grid).create();
	}

	@Override
	public void onColorSelected(int color) {
		if (listener != null)
			listener.onColorSelected(color);
		dismiss();
	}
}
