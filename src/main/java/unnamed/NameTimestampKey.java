/*
 * Key pairing a name with a boxed timestamp. Two keys are equal when the names and the timestamps
 * are both equal, and the hash combines them as 31 times the name hash plus the timestamp hash.
 */
package unnamed;

public final class NameTimestampKey
{

    public final String name;
    public final Long timestamp;

    public NameTimestampKey(String s, long l)
    {
        name = s;
        // The constructor always boxes a primitive long, so keys built here carry a non-null
        // timestamp. name must be non-null, because equals and hashCode call its methods.
        timestamp = Long.valueOf(l);
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof NameTimestampKey))
        {
            return false;
        }
        obj = (NameTimestampKey)obj;
        if (!name.equals(((NameTimestampKey) (obj)).name))
        {
            return false;
        }
        obj = ((NameTimestampKey) (obj)).timestamp;
        if (timestamp != null)
        {
            return timestamp.equals(obj);
        } else
        {
            return obj == null;
        }
    }

    @Override
    public final int hashCode()
    {
        int i = name.hashCode();
        int j;
        if (timestamp != null)
        {
            j = timestamp.hashCode();
        } else
        {
            j = 0;
        }
        // For name "a" (hash 97) and timestamp 5 (hash 5), the result is 97 * 31 + 5 = 3012.
        return j + i * 31;
    }
}
