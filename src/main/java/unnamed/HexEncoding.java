/*
 * Hexadecimal codec over a 16-character alphabet: encoding looks up two characters per byte in a
 * precomputed table, and decoding turns each character pair back into one byte.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgtr;
import com.google.android.gms.internal.ads.zzgzm;
import com.google.android.gms.internal.ads.zzgzo;

import java.io.IOException;

public final class HexEncoding extends AbstractBaseCodec {
    /**
     * Entry b (0-255) holds the character for b's high nibble; entry b | 256 holds the character
     * for its low nibble.
     */
    public final char[] encodeTable;

    public HexEncoding(Base64Alphabet base64Alphabet) {
        super(base64Alphabet, null);
        this.encodeTable = new char[512];
        // The alphabet must have exactly 16 characters, one per nibble value.
        zzgtr.a(base64Alphabet.chars.length == 16);
        // High nibble chars in the first half, low nibble chars in the second
        for (int i = 0; i < 256; i++) {
            char[] cArr = this.encodeTable;
            char[] cArr2 = base64Alphabet.chars;
            // With a 0-9a-f alphabet, byte 0xAB (171) gets 'a' at entry 171 and 'b' at entry 427.
            cArr[i] = cArr2[i >>> 4];
            cArr[i | 256] = cArr2[i & 15];
        }
    }

    @Override
    public final void a(StringBuilder sb, byte[] bArr, int i) throws IOException {
        zzgtr.k(0, i, bArr.length);
        for (int i2 = 0; i2 < i; i2++) {
            // Masking with 255 maps negative bytes to indices 128-255, so byte -1 uses entries 255
            // and 511.
            int i3 = bArr[i2] & 255;
            char[] cArr = this.encodeTable;
            sb.append(cArr[i3]);
            sb.append(cArr[i3 | 256]);
        }
    }

    @Override
    public final int b(byte[] bArr, CharSequence charSequence) throws zzgzm {
        // Each byte needs two characters, so odd lengths are rejected; the builder is sized to the
        // message.
        if (charSequence.length() % 2 == 1) {
            StringBuilder sb = new StringBuilder(String.valueOf(charSequence.length()).length() + 21);
            sb.append("Invalid input length ");
            sb.append(charSequence.length());
            throw new zzgzm(sb.toString());
        }
        int i = 0;
        for (int i2 = 0; i2 < charSequence.length(); i2 += 2) {
            // The first character's alphabet index fills the high four bits and the second's the
            // low four; the count returned is half the input length.
            bArr[i] = (byte) ((this.alphabet.indexOf(charSequence.charAt(i2)) << 4) | this.alphabet.indexOf(charSequence.charAt(i2 + 1)));
            i++;
        }
        return i;
    }

    @Override
    public final zzgzo h(Base64Alphabet base64Alphabet, Character ch) {
        return new HexEncoding(base64Alphabet);
    }
}
