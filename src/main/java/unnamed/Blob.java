/*
 * Wraps a protobuf ByteString as an immutable value whose equality, hash code and ordering all
 * come from those bytes, with a debug string form.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class Blob implements Comparable {

    public final ByteString bytes;

    public Blob(ByteString byteString) {
        this.bytes = byteString;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal at once; otherwise only another Blob with equal bytes
        // matches.
        if (this != o) {
            if (!(o instanceof Blob)) {
                return false;
            }
            ByteString byteString = ((Blob) o).bytes;
            ByteString byteString2 = this.bytes;
            if (!byteString2.equals(byteString)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.bytes.hashCode();
    }

    @Override
    public final String toString() {
        return "Blob { bytes=" + ByteStringUtil.toDebugString(this.bytes) + " }";
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast means comparing against a non-Blob throws ClassCastException.
        return ByteStringUtil.compare(this.bytes, ((Blob) obj).bytes);
    }
}
