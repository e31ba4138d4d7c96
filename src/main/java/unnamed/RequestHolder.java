package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.room.RoomDatabase;

import it.selvitia.midi.midiplayer.impl.SoundFontSetup$SoundFontSetupEntry;

/**
 * Two roles, by constructor: the data access object of the downloads database (built by
 * DownloadDatabase_Impl, its queries run on {@link #database}), and the formatter of the SoundFont
 * setup entries shown by SoundFontSetupAdapter. A rescheduling task also reads an event store and
 * a scheduler from it, which neither constructor sets.
 */
public final class RequestHolder {
    /** The downloads database (DAO role) */
    public final RoomDatabase database;

    /** The context of the texts (formatter role) */
    public final Context context;

    /** Store of the events to send again, and their scheduler (rescheduling role) */
    public Object eventStore;
    public Object scheduler;

    public RequestHolder(RoomDatabase database) {
        this.database = database;
        this.context = null;
    }

    public RequestHolder(Context context) {
        this.database = null;
        this.context = context;
    }

    /**
     * The one-based number of the entry; bold when it is the selected one.
     */
    public final CharSequence formatNumber(SoundFontSetup$SoundFontSetupEntry entry, boolean selected) {
        String text = Integer.toString(entry.getIndex() + 1);
        if (!selected)
            return text;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * The name of the entry, empty when it has none.
     */
    public final CharSequence formatName(SoundFontSetup$SoundFontSetupEntry entry) {
        String name = entry.getName();
        return name != null ? name : "";
    }
}
