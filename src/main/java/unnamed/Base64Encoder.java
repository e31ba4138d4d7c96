/*
 * Encodes bytes with a 64-character alphabet and decodes padding-trimmed text back into bytes.
 * Full three-byte groups are encoded here, and any remainder goes to encodeFinalBlock. Decoding
 * checks the trimmed length against the alphabet's validLengths table. It then rebuilds up to
 * three bytes from each run of four characters.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgtr;
import com.google.android.gms.internal.ads.zzgzm;
import com.google.android.gms.internal.ads.zzgzo;

import java.io.IOException;

public final class Base64Encoder extends AbstractBaseCodec {
    /**
     * Builds the alphabet from the given string and uses '=' as the padding character.
     */
    public Base64Encoder(String name, String alphabet) {
        this(new Base64Alphabet(name, alphabet.toCharArray()), '=');
    }

    public Base64Encoder(Base64Alphabet base64Alphabet, Character character) {
        super(base64Alphabet, character);
        // The alphabet passed to zzgtr.a must hold exactly 64 characters.
        zzgtr.a(base64Alphabet.chars.length == 64);
    }

    @Override
    public final zzgzo createCodec(Base64Alphabet base64Alphabet, Character character) {
        return new Base64Encoder(base64Alphabet, character);
    }

    @Override
    public final void encodeBlocks(StringBuilder builder, byte[] bytes, int count) throws IOException {
        int length = bytes.length;
        zzgtr.k(0, count, length);
        int remaining = count;
        int index = 0;
        // Each pass packs three bytes into 24 bits and emits four 6-bit indices. For bytes 0x4D,
        // 0x61, 0x6E, chunk is 0x4D616E, which gives indices 19, 22, 5 and 46.
        while (remaining >= 3) {
            int high = (bytes[index] & 0xff) << 16;
            int middleIndex = index + 1;
            byte middle = bytes[middleIndex];
            Base64Alphabet base64Alphabet = this.alphabet;
            int combined = high | ((middle & 0xff) << 8);
            int lastIndex = middleIndex + 1;
            int chunk = combined | (bytes[lastIndex] & 0xff);
            char[] chars = base64Alphabet.chars;
            builder.append(chars[chunk >>> 18]);
            builder.append(chars[(chunk >>> 12) & 63]);
            builder.append(chars[(chunk >>> 6) & 63]);
            builder.append(chars[chunk & 63]);
            remaining -= 3;
            index = lastIndex + 1;
        }
        // The one or two bytes left over after the full groups are handed to encodeFinalBlock.
        if (index < count) {
            encodeFinalBlock(builder, bytes, index, count - index);
        }
    }

    @Override
    public final int decodeInto(byte[] bytes, CharSequence charSequence) throws zzgzm {
        // Decoding works on the input with its padding removed.
        CharSequence trimPadding = trimPadding(charSequence);
        int length = trimPadding.length();
        Base64Alphabet base64Alphabet = this.alphabet;
        // Rejects a trimmed length whose remainder modulo charsPerBlock is not flagged valid, and
        // reports the length in the message.
        if (!base64Alphabet.validLengths[length % base64Alphabet.charsPerBlock]) {
            int inputLength = trimPadding.length();
            int capacity = String.valueOf(inputLength).length() + 21;
            StringBuilder message = new StringBuilder(capacity);
            message.append("Invalid input length ");
            message.append(inputLength);
            throw new zzgzm(message.toString());
        }
        int position = 0;
        int outPosition = 0;
        while (position < trimPadding.length()) {
            // The first two characters supply 12 bits, which is always enough for one output byte.
            int decodeChar = (base64Alphabet.decodeChar(trimPadding.charAt(position)) << 18) | (base64Alphabet.decodeChar(trimPadding.charAt(position + 1)) << 12);
            int nextOut = outPosition + 1;
            bytes[outPosition] = (byte) (decodeChar >>> 16);
            int thirdPosition = position + 2;
            // A third character adds 6 bits and completes the second byte. Without it, the group
            // ends after one byte.
            if (thirdPosition < trimPadding.length()) {
                decodeChar |= base64Alphabet.decodeChar(trimPadding.charAt(thirdPosition)) << 6;
                outPosition = nextOut + 1;
                bytes[nextOut] = (byte) ((decodeChar >>> 8) & 255);
                int fourthPosition = position + 3;
                // A fourth character completes the third byte. For a trailing group of three
                // characters, position jumps past the end and the loop stops.
                if (fourthPosition < trimPadding.length()) {
                    decodeChar |= base64Alphabet.decodeChar(trimPadding.charAt(fourthPosition));
                    nextOut = outPosition + 1;
                    bytes[outPosition] = (byte) (decodeChar & 255);
                    position += 4;
                    outPosition = nextOut;
                    continue;
                }
                position = fourthPosition;
                continue;
            }
            position = thirdPosition;
            outPosition = nextOut;
        }
        // Returns the count of bytes written. For trimmed input of length 3, the two bytes written
        // make this return 2.
        return outPosition;
    }
}
