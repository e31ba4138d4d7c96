/*
 * Key made of a timestamp and an Integer tag, with value equality, hashing and a labeled string
 * form.
 */
package unnamed;

public final class TimedKey extends TextHelper {
    public final long timeMillis;
    public final Integer tag;

    public TimedKey(long timeMillis, Integer tag) {
        super(0);
        this.timeMillis = timeMillis;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TimedKey)) {
            return false;
        }
        TimedKey rhs = (TimedKey) obj;
        // A null tag makes equals throw a NullPointerException.
        return this.timeMillis == rhs.timeMillis && this.tag.equals(rhs.tag);
    }

    @Override
    public final int hashCode() {
        // Folds the long into an int by XOR of its halves, then adds the tag's hash. For
        // timeMillis 1 and tag 5, the result is 5 + 1*31 = 36.
        return this.tag.hashCode() + ((int) (this.timeMillis ^ (this.timeMillis >>> 32))) * 31;
    }

    @Override
    public final String toString() {
        String splitPattern = "a;b";
        Object[] toStringValues = new Object[2];
        int i = 0;

        toStringValues[0] = this.timeMillis;
        toStringValues[1] = this.tag;

        // Splitting "a;b" gives the labels a and b, which pair with the two values by index.
        String[] toStringNames = splitPattern.length() == 0 ?
                new String[0] : splitPattern.split(";");
        StringBuilder stringBuilder = new StringBuilder();
        TextHelper.appendClassName(TimedKey.class, stringBuilder, "[");
        while (i < toStringNames.length) {
            stringBuilder.append(toStringNames[i])
                    .append("=")
                    .append(toStringValues[i]);

            // A comma separator goes between entries but not after the last one, giving a=1, b=5
            // inside the brackets.
            if (i != toStringNames.length - 1) {
                stringBuilder.append(", ");
            }
            i++;
        }
        return stringBuilder.append("]").toString();
    }
}
