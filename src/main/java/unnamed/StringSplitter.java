/*
 * Holds shared splitters for ':' and '*' and, per instance, a count, the collected parts and a
 * position that starts at zero.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgug;

import java.util.ArrayList;

public final class StringSplitter {
    public static final zzgug colonSplitter = zzgug.a(new SingleCharMatcher(':'));
    public static final zzgug starSplitter = zzgug.a(new SingleCharMatcher('*'));
    public int count;
    public final ArrayList parts = new ArrayList<>();
    public int position = 0;
}
