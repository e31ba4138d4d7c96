package unnamed;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener of a list row's select box (kind 1, target the row's holder): when the user changes
 * the box, the row's selection in its list follows it. Changes made by code are left alone.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public CheckedChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (button.isPressed()) {
            ViewHolderBase.select((RecyclerView.ViewHolder) this.target, checked);
        }
    }
}
