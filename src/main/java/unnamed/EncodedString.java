/*
 * Holds text as raw bytes tagged with an encoding byte that indexes charsetNames. Both
 * constructors set the encoding before calling stripMarkers, because stripMarkers uses it to pick
 * the terminator from nullTerminators; an encoding outside 0 to 3 makes that lookup throw. equals
 * and hashCode compare encoding plus byte content. toString decodes the bytes with the charset at
 * the same index.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class EncodedString {
    public static final String[] charsetNames = {"ISO-8859-1", "UTF-16LE", "UTF-16BE", "UTF-8"};
    /**
     * Parallel to charsetNames by index: two zero bytes for the two UTF-16 encodings, one for the
     * others.
     */
    public static final byte[][] nullTerminators = {new byte[]{0}, new byte[]{0, 0}, new byte[]{0, 0}, new byte[]{0}};
    public final byte encoding;
    /**
     * Not final because stripMarkers replaces it with a trimmed copy.
     */
    public byte[] data;

    public EncodedString(byte[] bArr, byte b) {
        // UTF-16 text that starts with a big-endian byte order mark is read as UTF-16BE
        if (b == 1 && (bArr.length < 2 || bArr[0] != -1 || bArr[1] != -2)) {
            if (bArr.length >= 2 && bArr[0] == -2 && bArr[1] == -1) {
                this.encoding = 2;
            } else {
                if (bArr.length >= 3 && bArr[0] == -17 && bArr[1] == -69) {
                    byte thirdByte = bArr[2];
                }
                this.encoding = b;
            }
        } else {
            this.encoding = b;
        }
        this.data = bArr;
        stripMarkers();
    }

    /**
     * Builds an empty string in the given encoding; an index outside 0 to 3 is handed to
     * Checks.illegalArgument.
     */
    public EncodedString(byte b) {
        byte[] bArr;
        this.encoding = b;
        String charsetName;
        try {
            charsetName = charsetNames[b];
        } catch (ArrayIndexOutOfBoundsException unused) {
            Checks.illegalArgument(StringUtil.concat(b, "Invalid text encoding "));
            throw null;
        }
        try {
            CharBuffer wrap = CharBuffer.wrap("");
            // The encoder's backing array can be longer than its content, so only bytes up to
            // limit are copied.
            ByteBuffer encode = Charset.forName(charsetName).newEncoder().encode(wrap);
            bArr = ByteArrayUtil2.copyOfRange(encode.array(), 0, encode.limit());
        } catch (CharacterCodingException unused) {
            bArr = null;
        }
        this.data = bArr;
        stripMarkers();
    }

    // Removes a leading byte order mark and a trailing null terminator from the data.
    public final void stripMarkers() {
        int i;
        // The prefix test ignores the encoding: a UTF-16 mark in either byte order drops 2 bytes,
        // and the three-byte UTF-8 mark drops 3.
        if (data.length >= 2 && ((data[0] == -2 && data[1] == -1) || (data[0] == -1 && data[1] == -2))) {
            i = 2;
        } else if (data.length >= 3 && data[0] == -17 && data[1] == -69 && data[2] == -65) {
            i = 3;
        } else {
            i = 0;
        }
        int i2 = 0;
        byte[] bArr = nullTerminators[this.encoding];
        // At most one terminator is removed, and only when it fits after the prefix. Example:
        // UTF-16LE bytes FF FE 41 00 00 00 give prefix 2 and terminator 2, leaving 41 00.
        if (this.data.length - i >= bArr.length) {
            int i3 = 0;
            while (true) {
                if (i3 >= bArr.length) {
                    i2 = bArr.length;
                    break;
                } else if (data[(data.length - bArr.length) + i3] != bArr[i3]) {
                    break;
                } else {
                    i3++;
                }
            }
        }
        int i4 = i + i2;
        // When nothing is stripped, the original array is kept.
        if (i4 > 0) {
            int length = data.length - i4;
            byte[] bArr2 = new byte[length];
            if (length > 0) {
                System.arraycopy(data, i, bArr2, 0, length);
            }
            this.data = bArr2;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (EncodedString.class != obj.getClass()) {
            return false;
        }
        EncodedString encodedString = (EncodedString) obj;
        if (this.encoding != encodedString.encoding) {
            return false;
        }
        return Arrays.equals(this.data, encodedString.data);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields equals compares, so equal objects hash alike.
        return ((this.encoding + 31) * 31) + Arrays.hashCode(this.data);
    }

    @Override
    public String toString() {
        String str;
        try {
            byte[] bArr = this.data;
            byte b = this.encoding;
            try {
                str = charsetNames[b];
            } catch (ArrayIndexOutOfBoundsException unused) {
                throw new IllegalArgumentException("Invalid text encoding " + b);
            }
            // newDecoder reports malformed input by throwing CharacterCodingException, which makes
            // toString return null.
            String charBuffer = Charset.forName(str).newDecoder().decode(ByteBuffer.wrap(bArr)).toString();
            // The text is cut at the first NUL char, so decoded "AB\0C" yields "AB".
            int indexOf = charBuffer.indexOf(0);
            if (indexOf == -1) {
                return charBuffer;
            }
            return charBuffer.substring(0, indexOf);
        } catch (CharacterCodingException unused2) {
            return null;
        }
    }
}
