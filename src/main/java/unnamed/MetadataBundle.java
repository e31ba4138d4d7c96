/*
 * Holds seven boolean flags taken from the builder, plus two sparse arrays: per-key maps in extras
 * and a key set in flags, layered on TrackSelectionParameters. equals compares superclass state,
 * the booleans, the keys of flags, and the extras maps entry by entry. hashCode covers only the
 * superclass and the booleans. It is still consistent with equals, because equal bundles always
 * share those values.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Set;

public final class MetadataBundle extends TrackSelectionParameters
{

    public static final int DEFAULT_VERSION = 0;
    public final boolean ignoreUnknown;
    public final boolean strictMode;
    public final boolean lenient;
    public final boolean allowNulls;
    public final boolean prettyPrint;
    public final boolean serializeNulls;
    public final boolean escapeHtml;
    /**
     * Each value is a Map keyed by TrackGroupSet, and equals compares those maps entry by entry.
     */
    public final SparseArray extras;
    public final SparseBooleanArray flags;

    public MetadataBundle(MetadataBundleBuilder builder)
    {
        super(builder);
        ignoreUnknown = builder.ignoreUnknown;
        strictMode = builder.strictMode;
        lenient = builder.lenient;
        allowNulls = builder.allowNulls;
        prettyPrint = builder.prettyPrint;
        serializeNulls = builder.serializeNulls;
        escapeHtml = builder.escapeHtml;
        extras = builder.extras;
        flags = builder.flags;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Requires the exact same runtime class, not just an instance of MetadataBundle.
        if (obj == null || MetadataBundle.class != obj.getClass())
        {
            return false;
        }
        MetadataBundle metadatabundle = (MetadataBundle)obj;
        if (!super.equals(metadatabundle) || ignoreUnknown != metadatabundle.ignoreUnknown || strictMode != metadatabundle.strictMode || lenient != metadatabundle.lenient || allowNulls != metadatabundle.allowNulls || prettyPrint != metadatabundle.prettyPrint || serializeNulls != metadatabundle.serializeNulls || escapeHtml != metadatabundle.escapeHtml)
        {
            return false;
        }
        SparseBooleanArray sparsebooleanarray = metadatabundle.flags;
        SparseBooleanArray sparsebooleanarray1 = flags;
        int j = sparsebooleanarray1.size();
        if (sparsebooleanarray.size() != j)
        {
            return false;
        }
        // Only the keys of flags are compared, not their boolean values. So {3: true} and {3:
        // false} count as equal here.
        for (int i = 0; i < j; i++)
        {
            if (sparsebooleanarray.indexOfKey(sparsebooleanarray1.keyAt(i)) < 0)
            {
                return false;
            }
        }

        SparseArray sparsearray = metadatabundle.extras;
        SparseArray sparsearray1 = extras;
        int size = sparsearray1.size();
        if (sparsearray.size() != size)
        {
            return false;
        }
        // For each key in extras, the other bundle must have the same key, a map of the same size,
        // and for every entry the same key with a value equal under Util2.areEqual.
        for (int l = 0; l < size; l++)
        {
            int k = sparsearray.indexOfKey(sparsearray1.keyAt(l));
            if (k < 0)
            {
                return false;
            }
            Map map = (Map)sparsearray1.valueAt(l);
            Map map1 = (Map)sparsearray.valueAt(k);
            int i1 = map.size();
            if (map1.size() != i1)
            {
                return false;
            }
            for (Map.Entry entry : (Set<Map.Entry>)map.entrySet())
            {
                TrackGroupSet key = (TrackGroupSet)entry.getKey();
                if (!map1.containsKey(key) || !Util2.areEqual(entry.getValue(), map1.get(key)))
                {
                    return false;
                }
            }

        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        // 961 is 31 squared and 28629151 is 31 to the fifth. Neither the sparse arrays nor their
        // maps take part in this hash.
        return ((((((((super.hashCode() + 31) * 31 + (ignoreUnknown ? 1 : 0)) * 961 + (strictMode ? 1 : 0)) * 961 + (lenient ? 1 : 0)) * 28629151
                + (allowNulls ? 1 : 0)) * 31 + (prettyPrint ? 1 : 0)) * 31 + (serializeNulls ? 1 : 0)) * 961 + (escapeHtml ? 1 : 0)) * 31;
    }

    static 
    {
        MetadataBundleBuilder builder = new MetadataBundleBuilder();
        new MetadataBundle(builder);
        Util2.keyFor(1000);
        Util2.keyFor(1001);
        Util2.keyFor(1002);
        Util2.keyFor(1003);
        StringUtil.keysFor(1004, 1005, 1006, 1007, 1008);
        StringUtil.keysFor(1009, 1010, 1011, 1012, 1013);
        StringUtil.keysFor(1014, 1015, 1016, 1017, 1018);
    }
}
