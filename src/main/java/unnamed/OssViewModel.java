package unnamed;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;


import it.selvitia.util.oss.OssEntry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * Holds the licences list across configuration changes, with the patterns of the
 * third_party_license_metadata lines.
 */
public final class OssViewModel extends AndroidViewModel {
    /** "start:length title": byte offset and length in third_party_licenses, then the title. */
    public static final Pattern LINE_PATTERN = Pattern.compile("^(\\d+):(\\d+)\\s+(.+)$");
    /** A title that starts with a web address: the address, then the title shown. */
    public static final Pattern LINK_PATTERN = Pattern.compile("^(https?://\\S+)\\s+(.+)$");
    /** Entries in title order, ignoring case. */
    public static final Comparator<OssEntry> COMPARATOR = (a, b) -> a.title.compareToIgnoreCase(b.title);

    public final ArrayList<OssEntry> entries = new ArrayList<>();
    public final Context context;

    public OssViewModel(Application application) {
        super(application);
        this.context = application;
    }
}
