package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import it.selvitia.midi.R;

/**
 * The app bar of SoundFontActivity: a title and subtitle, an indicator of the selected setup and
 * an action button (the save button of the list).
 */
public final class SoundFontToolbar {
    public final Toolbar toolbar;
    public final View titleView;
    public final View subtitleView;
    public final View indicator;
    public final View actionButton;

    public SoundFontToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.titleView = toolbar.findViewById(R.id.toolbar_title);
        this.subtitleView = toolbar.findViewById(R.id.toolbar_subtitle);
        this.indicator = toolbar.findViewById(R.id.toolbar_indicator);
        this.actionButton = toolbar.findViewById(R.id.toolbar_action);
    }

    /** A null or empty subtitle hides its line. */
    public final void setSubtitle(CharSequence subtitle) {
        ((TextView) subtitleView).setText(subtitle);
        subtitleView.setVisibility(subtitle == null || subtitle.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public final void setActionButtonVisible(boolean visible) {
        actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
