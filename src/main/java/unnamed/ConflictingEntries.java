/*
 * Holds a key and two values found for it, and builds an IllegalArgumentException reading
 * "Multiple entries with same key: k=v1 and k=v2".
 */
package unnamed;

public final class ConflictingEntries {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public ConflictingEntries(Object invalidKey, Object invalidQuality, Object existingQuality) {
        this.key = invalidKey;
        this.firstValue = invalidQuality;
        this.secondValue = existingQuality;
    }

    public final IllegalArgumentException createDuplicateKeyException() {
        Object obj = this.key;
        String str = String.valueOf(obj);
        String str2 = String.valueOf(this.firstValue);
        String str3 = String.valueOf(obj);
        String str4 = String.valueOf(this.secondValue);
        // The constant 33 is the 32-character prefix plus the first "=", 5 is " and ", and the
        // added 1 is the second "="; String.valueOf turns null parts into "null".
        StringBuilder sb = new StringBuilder(CapacityMath.sum(str.length(), 33, str2.length(), 5, str3.length()) + 1 + str4.length());
        LogBuilder.appendAll(sb, "Multiple entries with same key: ", str, "=", str2);
        return new IllegalArgumentException(BundleUtils.appendFour(sb, " and ", str3, "=", str4));
    }
}
