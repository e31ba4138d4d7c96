/*
 * RecyclerView holder for a preference row. It caches child views by id in a SparseArray and keeps
 * the row's original background and title colours, along with highlighted and checked flags.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import it.selvitia.midi.R;

public final class PreferenceViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final SparseArray views = new SparseArray(4);

    public final Drawable background;

    public ColorStateList titleColors;

    public boolean isHighlighted;

    public boolean isChecked;

    public PreferenceViewHolder(View view) {
        super(view);

        // The title, summary, icon and icon-frame views are looked up once; ids missing from the
        // layout are stored as null.
        final TextView title = (TextView) view.findViewById(android.R.id.title);
        views.put(android.R.id.title, title);
        views.put(android.R.id.summary, view.findViewById(android.R.id.summary));
        views.put(android.R.id.icon, view.findViewById(android.R.id.icon));
        views.put(R.id.icon_frame, view.findViewById(R.id.icon_frame));
        views.put(android.R.id.icon_frame, view.findViewById(android.R.id.icon_frame));

        background = view.getBackground();

        // Colours are captured only when a title exists; otherwise titleColors stays null.
        if (title != null) {
            titleColors = title.getTextColors();
        }
    }

    /**
     * Returns the cached view or falls back to itemView.findViewById. Only non-null results are
     * cached, so a missing id is searched again on every call.
     */
    public final View findView(int id) {
        View view = (View) views.get(id);
        if (view != null)
            return view;

        view = itemView.findViewById(id);
        if (view != null) {
            views.put(id, view);
        }
        return view;
    }
}
