/*
 * Immutable pair of a name and a zzfpm value. The constructor takes the value first and the name
 * second.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfpm;

public final class TaggedValue
{

    public final String name;
    public final zzfpm value;

    public TaggedValue(zzfpm value, String name)
    {
        this.name = name;
        this.value = value;
    }
}
