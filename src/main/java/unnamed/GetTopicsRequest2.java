/*
 * Immutable value holding one flag, whose equality, hash code and text all depend on that flag
 * alone.
 */
package unnamed;

public final class GetTopicsRequest2 {
    public final boolean shouldRecordObservation;

    public GetTopicsRequest2(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        return (o instanceof GetTopicsRequest2) && this.shouldRecordObservation == ((GetTopicsRequest2) o).shouldRecordObservation;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, added to a fixed
        // constant, so equal objects always hash equal.
        return 1169068184 + (this.shouldRecordObservation ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The SDK name in the text is fixed; only the flag changes between instances.
        return "GetTopicsRequest: adsSdkName=com.google.android.gms.ads, shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
