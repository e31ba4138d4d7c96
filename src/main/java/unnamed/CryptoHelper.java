/*
 * Turns a byte array into encrypted 256-byte blocks plus a digest of the whole input, collected in
 * a zzazl builder. encryptChunks cuts the input into 255-byte pieces and passes each one to
 * encrypt. encrypt frames a piece as a length byte, the payload and random padding, and can put a
 * hash in front. It runs the result through twelve zzbaj transforms into a fresh 256-byte array
 * and, when given a key string, XORs that array with a keystream. hash shares one static
 * MessageDigest: it starts a background setup task once, waits up to 2 seconds on digestReady, and
 * fails if no digest is ready.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaxt;
import com.google.android.gms.internal.ads.zzayt;
import com.google.android.gms.internal.ads.zzazl;
import com.google.android.gms.internal.ads.zzazm;
import com.google.android.gms.internal.ads.zzazn;
import com.google.android.gms.internal.ads.zzbaj;
import com.google.android.gms.internal.ads.zzidl;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class CryptoHelper
{
    /**
     * Read only after digestReady has opened and only while hashLock is held, since reset, update
     * and digest must run as one unit.
     */
    public static MessageDigest digest;
    public static final Object hashLock;
    public static final Object initLock;
    /**
     * Guarded by initLock, so at most one BackgroundTask(3) thread is ever started.
     */
    public static boolean initStarted;
    public static final CountDownLatch digestReady;
    
    static {
        hashLock = new Object();
        initLock = new Object();
        digestReady = new CountDownLatch(1);
    }
    
    public static void startDigestInit() {
        synchronized (CryptoHelper.initLock) {
            if (!CryptoHelper.initStarted) {
                CryptoHelper.initStarted = true;
                new Thread(new BackgroundTask(3)).start();
            }
        }
    }
    
    /**
     * Returns null for empty data. Otherwise it returns one 256-byte encrypted entry per chunk
     * plus the hash of the full input, and the hash step can throw NoSuchAlgorithmException.
     */
    public static zzazl encryptChunks(final String s, byte[] data) throws UnsupportedEncodingException, NoSuchAlgorithmException {

        Vector<Object> vector = null;
        // split the input into chunks of at most 255 bytes
        if (data.length > 0) {
            int length = data.length;
            vector = new Vector<Object>();
            // This is ceiling division: 600 bytes give (600 + 254) / 255 = 3 chunks, covering
            // 0-255, 255-510 and 510-600.
            for (int i = 0; i < (length + 254) / 255; i++) {
                try {
                    final int start = i * 255;
                    vector.add(
                        Arrays.copyOfRange(
                            data,
                            start,
                            data.length - start > 255 ? (start + 255) : data.length
                        )
                    );
                } catch (IndexOutOfBoundsException ex) {
                    // An out-of-range copy discards every chunk, so the method returns null.
                    vector = null;
                    break;
                }
            }
        }
        if (vector != null && !vector.isEmpty()) {
            zzazl builder = zzazm.E();
            final int size = vector.size();
            for (int i = 0; i < size; ++i) {
                // Chunks are encrypted without a prepended hash, and all 256 output bytes are
                // wrapped.
                zzidl chunk = zzidl.A(
                    encrypt(s, (byte[])vector.get(i), false),
                0, 256);
                // Each write to builder.b comes after a k() call on the builder; keep that order
                // when adding fields.
                builder.k();
                ((zzazm)builder.b).F(chunk);
            }
            // The hash covers the original data, not the encrypted chunks.
            byte[] digestBytes = hash(data);
            zzidl empty = zzidl.a;
            zzidl hashBytes = zzidl.A(digestBytes, 0, digestBytes.length);
            builder.k();
            ((zzazm)builder.b).G(hashBytes);
            return builder;
        }
        return null;
    }
    
    public static byte[] encrypt(String s, final byte[] data, final boolean prependHash) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Without a hash, the block holds up to 255 payload bytes. With a hash, 16 bytes are held
        // back and the limit is 239.
        final int maxLength = 255 - (prependHash ? 16 : 0);
        byte[] payload = data;
        // Oversized input is not truncated; it is swapped for the bytes that the zzayt builder
        // yields after o(4096L).
        if (data.length > maxLength) {
            zzaxt paddingBuilder = zzayt.G0();
            paddingBuilder.o(4096L);
            byte[] replacement = ((zzayt) paddingBuilder.l()).i();
            payload = replacement;
        }
        final int blockSize = maxLength + 1;
        byte[] block;
        // length byte, payload, then random padding up to the block size
        if (payload.length < maxLength) {
            final byte[] padding = new byte[maxLength - payload.length];
            new SecureRandom().nextBytes(padding);
            block = ByteBuffer.allocate(blockSize).put((byte)payload.length).put(payload).put(padding).array();
        }
        else {
            block = ByteBuffer.allocate(blockSize).put((byte)payload.length).put(payload).array();
        }
        byte[] input = block;
        // The 256-byte buffer fits 16 hash bytes ahead of the 240-byte block, matching the 16
        // bytes reserved above.
        if (prependHash) {
            input = ByteBuffer.allocate(256).put(hash(block)).put(block).array();
        }
        final zzbaj transformSet = new zzbaj();
        final byte[] output = new byte[256];
        final BlockTransform[] transforms = transformSet.K2;
        // The first twelve entries of K2 run in order, and each receives the same input and output
        // arrays.
        for (int length = transforms.length, j = 0; j < 12; ++j) {
            transforms[j].transform(input, output);
        }
        // A null or empty key skips the XOR step, and the transformed bytes are returned as they
        // are.
        if (s != null && s.length() > 0) {
            // The limit counts characters, so the UTF-8 key can exceed 32 bytes.
            if (s.length() > 32) {
                s = s.substring(0, 32);
            }
            byte[] bytes = s.getBytes("UTF-8");
            final zzazn keyState = new zzazn(bytes);
            int x = 0;
            int y = 0;
            // xor the output with a keystream derived from the key
            for (int pos = 0; pos < 256; ++pos) {
                x = (x + 1 & 0xFF);
                y = (y + keyState.a[x] & 0xFF);
                byte swap = (byte)(keyState.a[x] & 0xFF);
                keyState.a[x] = keyState.a[y];
                keyState.a[y] = swap;
                // Each step advances x, moves y by the state byte at x, and swaps the two entries.
                // It then XORs the output byte with the entry indexed by the sum of the swapped
                // pair mod 256.
                output[pos] ^= (byte)(keyState.a[(keyState.a[x] + swap & 0xFF)] & 0xFF);
            }
        }
        return output;
    }
    
    public static byte[] hash(final byte[] data) throws NoSuchAlgorithmException {
        synchronized (CryptoHelper.hashLock) {
            startDigestInit();
            boolean await = false;
            try {
                // An interrupt is handled like a timeout: await stays false and the method ends by
                // throwing.
                await = CryptoHelper.digestReady.await(2L, TimeUnit.SECONDS);
            } catch (InterruptedException ex) {
                // treated like a timeout
            }
            // The digest is used only when the latch opened within 2 seconds and digest is
            // non-null; every other case throws NoSuchAlgorithmException.
            final MessageDigest messageDigest = (!await || (await && CryptoHelper.digest == null)) ? null : CryptoHelper.digest;
            if (messageDigest != null) {
                messageDigest.reset();
                messageDigest.update(data);
                return CryptoHelper.digest.digest();
            }
            throw new NoSuchAlgorithmException("Cannot compute hash");
        }
    }
}
