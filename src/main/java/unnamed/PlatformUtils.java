/*
 * Static helpers for several unrelated jobs: overflow-checked and rounded long arithmetic, binary
 * search, Kotlin-style cast checks, exception helpers, protobuf-style UTF-8 decoding, caption
 * extraction from SEI payloads, purchase-signature checks, EMK value reading and inflation, NCN
 * lyrics parsing and lookup of a table inside a memory-mapped file. Most static methods stand
 * alone. throwClassCast underlies castToList, castToMap and checkFunctionType, rethrowUnchecked
 * serves addSuppressedException, and processSeiMessages hands caption payloads to
 * processCeaUserData. The instance methods all throw UnsupportedOperationException unless a
 * subclass overrides them, and checkBytes relies on compareBytes. The only mutable shared state is
 * sharedSessionRepository, filled lazily by ensureSessionRepository.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.internal.client.zzeu;
import com.google.android.gms.internal.ads.zzdwx;
import com.google.android.gms.internal.ads.zzfoc;
import com.google.android.gms.internal.oss_licenses.zzj;
import com.google.protobuf.InvalidProtocolBufferException;
import com.inmobi.compliance.InMobiPrivacyCompliance;

import it.selvitia.midi.play1.Lyrics$LyricsAttribute$AttributeType;
import it.selvitia.midi.play1.Lyrics$LyricsEvent$EventType;
import it.selvitia.midi.play1.Lyrics$LyricsSource;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class PlatformUtils {
    /**
     * Shared zero-length arrays, so callers can return an empty result without allocating each
     * time.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final byte[] HEADER_BYTES = {-81, -14, 76, -100, -23, -22, -103, 67};
    public static final byte[] MARKER_BYTES = {46, 83, 70, 68, 83};
    public static final MultiFactory pool = new MultiFactory(14);
    /**
     * Null until the first successful lookup in ensureSessionRepository, which then reuses the
     * cached instance on every later call.
     */
    public static com.google.firebase.sessions.d sharedSessionRepository;
    public static final zzdwx lockObject = new zzdwx();
    public static final zzfoc monitor = new zzfoc();

    /**
     * Default for each instance operation here: it throws, so any subclass whose callers reach one
     * of these methods must override it.
     */
    public void addListeners(AggregateFutureState future, Set set) {
        throw new UnsupportedOperationException();
    }

    public boolean casNext(StateNode stateNode, Waiter2 expect, Waiter2 update) {
        throw new UnsupportedOperationException();
    }

    public boolean casValue(StateNode stateNode, Object expect, Object update) {
        throw new UnsupportedOperationException();
    }

    public String decodeUtf8Buffer(int index, ByteBuffer byteBuffer, int size) throws InvalidProtocolBufferException {
        throw new UnsupportedOperationException();
    }

    public String decodeUtf8Bytes(byte[] bytes, int index, int size) throws InvalidProtocolBufferException {
        throw new UnsupportedOperationException();
    }

    public int hashKey(int i, int i2, String str, byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    public Waiter2 newNode(zzj source) {
        throw new UnsupportedOperationException();
    }

    public Sentinel newValue(zzj source) {
        throw new UnsupportedOperationException();
    }

    public int sizeOf(AggregateFutureState future) {
        throw new UnsupportedOperationException();
    }

    public void transferNext(Waiter2 waiter, Waiter2 next) {
        throw new UnsupportedOperationException();
    }

    public void handleUncaught(Waiter2 waiter, Thread thread) {
        throw new UnsupportedOperationException();
    }

    public int compareBytes(int state, byte[] bytes, int index, int limit) {
        throw new UnsupportedOperationException();
    }

    /**
     * True exactly when compareBytes, started with state 0 over bytes from index up to limit,
     * returns 0. Unless compareBytes is overridden, this throws UnsupportedOperationException.
     */
    public boolean checkBytes(byte[] bytes, int index, int limit) {
        return compareBytes(0, bytes, index, limit) == 0;
    }

    /**
     * Reads one tagged value at the buffer's current position and advances past it. Tags 2, 3 and
     * 4 give an unsigned 1-, 2- or 4-byte number widened to Long, in the buffer's current byte
     * order. Tag 6 gives a string with a one-byte length prefix.
     */
    public static Object readEmkValue(ByteBuffer byteBuffer) throws UnsupportedEncodingException {
        byte tag;
        tag = byteBuffer.get();
        if (tag == 2) {
            // The mask keeps the value unsigned: byte -1 becomes 255L rather than -1L.
            return byteBuffer.get() & 255L;
        }
        if (tag == 3) {
            return byteBuffer.getShort() & 65535L;
        }
        if (tag == 4) {
            return byteBuffer.getInt() & 4294967295L;
        }
        if (tag == 6) {
            // The length byte is masked, so a string can be 0 to 255 bytes long. A length beyond
            // the remaining bytes makes the following get throw BufferUnderflowException.
            byte[] bytes = new byte[byteBuffer.get() & 255];
            byteBuffer.get(bytes);
            return new String(bytes, "TIS-620");
        }
        // Any other tag, including 5, is reported through DebugLog.throwIoException, and the null
        // return is reached only if that call returns.
        DebugLog.throwIoException(TextJoiner.join("Unknown tag in EMK (", tag, ")"));
        return null;
    }

    public static long saturatedMultiply(long j, long j2) {
        // The leading zeros of j, ~j, j2 and ~j2 together measure how many significant bits the
        // two factors have. Above 65 the product must fit in a long: for 3 * 5 the counts are 62 +
        // 0 + 61 + 0 = 123, so the product is returned directly.
        int leadingZeros = Long.numberOfLeadingZeros(j) + Long.numberOfLeadingZeros(~j);
        int leadingZeros2 = leadingZeros + Long.numberOfLeadingZeros(j2);
        int leadingZeros3 = leadingZeros2 + Long.numberOfLeadingZeros(~j2);
        if (leadingZeros3 > 65) {
            return j * j2;
        }
        // The value to saturate to is MAX_VALUE when the signs match, and MAX_VALUE + 1, which
        // wraps to MIN_VALUE, when they differ.
        long limit = ((j ^ j2) >>> 63) + Long.MAX_VALUE;
        // Below 64 the product surely overflows. For j < 0 with j2 == MIN_VALUE the division check
        // cannot detect overflow, because MIN_VALUE * -1 wraps back to MIN_VALUE. Only sums of 64
        // or 65 are checked by dividing back.
        if (!((leadingZeros3 < 64) | ((j2 == Long.MIN_VALUE) & (j < 0)))) {
            long product = j * j2;
            if (j == 0 || product / j == j2) {
                return product;
            }
        }
        return limit;
    }

    public static String stackTraceToString(Throwable throwable) {
        // Calling getClass makes a null throwable fail at once with NullPointerException.
        throwable.getClass();
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        String trace = stringWriter.toString();
        trace.getClass();
        return trace;
    }

    public static void throwClassCast(Object obj, String str) {
        String className;
        if (obj == null) {
            className = "null";
        } else {
            className = obj.getClass().getName();
        }
        // Builds a message in the JVM's own form, such as "java.lang.String cannot be cast to
        // kotlin.collections.MutableList", and passes this class's name to sanitizeStackTrace
        // before throwing. This method never returns normally.
        ClassCastException classCastException = new ClassCastException(LogBuilder.concat(className, " cannot be cast to ", str));
        ObjectUtils.sanitizeStackTrace(classCastException, PlatformUtils.class.getName());
        throw classCastException;
    }

    /**
     * Bit n of each mask stands for element n of the descriptor, so at most 32 elements are
     * covered. The method never returns, even when no field is missing, in which case the
     * exception carries an empty list.
     */
    public static final void throwMissingFields(int seenMask, int goldenMask, SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        ArrayList arrayList = new ArrayList();
        // A field is missing when it is required by goldenMask but not set in seenMask. For seen =
        // 0b101 and golden = 0b111, missing = 0b010, and only element 1's name is reported.
        int missing = (~seenMask) & goldenMask;
        for (int index = 0; index < 32; index++) {
            if ((missing & 1) != 0) {
                arrayList.add(serialDescriptor.getElementName(index));
            }
            missing >>>= 1;
        }
        throw new MissingFieldException(arrayList, serialDescriptor.getSerialName());
    }

    /**
     * Inflates input[start, end) and requires it to produce exactly size bytes and reach the end
     * of the deflate stream. Any other outcome goes to DebugLog.throwIoException.
     */
    public static byte[] inflateBlock(int start, byte[] input, int end, int size) throws DataFormatException {
        byte[] output = new byte[size];
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(input, start, end - start);
            // A stream that is longer than size leaves the inflater unfinished after filling
            // output, so it fails this check just as a short one does.
            if (inflater.inflate(output) != size || !inflater.finished()) {
                DebugLog.throwIoException("Error uncompressing EMK data");
                return null;
            }
            return output;
        } finally {
            // end() frees the inflater's native memory on every path, including the exception
            // thrown on bad data.
            inflater.end();
        }
    }

    /**
     * Checks an RSA SHA1withRSA signature over signedData, using an X.509-encoded public key. Both
     * the key and the signature are Base64 with default flags. If any of the three strings is null
     * or empty, it returns false before doing any crypto work.
     */
    public static boolean verifyPurchaseSignature(String base64PublicKey, String signedData, String signature) {
        if (!TextUtils.isEmpty(signedData) && !TextUtils.isEmpty(base64PublicKey) && !TextUtils.isEmpty(signature)) {
            try {
                // An IllegalArgumentException from decoding the key is not among the catches
                // around this try, so it reaches the caller. Only a bad signature string is turned
                // into false.
                PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, 0)));
                try {
                    byte[] decode = Base64.decode(signature, 0);
                    try {
                        Signature instance = Signature.getInstance("SHA1withRSA");
                        instance.initVerify(generatePublic);
                        // getBytes() uses the platform default charset, so signedData must be
                        // encoded the same way as the data that was signed.
                        instance.update(signedData.getBytes());
                        if (!instance.verify(decode)) {
                            if (DebugFlags.enabled) {
                                Log.w("IABUtil/Security", "Signature verification failed.");
                            }
                            return false;
                        }
                        return true;
                    } catch (NoSuchAlgorithmException e) {
                        ValueFormatterFactory.propagate(e);
                        return false;
                    } catch (InvalidKeyException unused) {
                        if (DebugFlags.enabled) {
                            Log.w("IABUtil/Security", "Invalid key specification.");
                        }
                        return false;
                    } catch (SignatureException unused2) {
                        if (DebugFlags.enabled) {
                            Log.w("IABUtil/Security", "Signature exception.");
                        }
                        return false;
                    }
                } catch (IllegalArgumentException unused3) {
                    if (DebugFlags.enabled) {
                        Log.w("IABUtil/Security", "Base64 decoding failed.");
                    }
                    return false;
                }
            } catch (NoSuchAlgorithmException e2) {
                ValueFormatterFactory.propagate(e2);
                return false;
            } catch (InvalidKeySpecException e3) {
                // An unparseable key is logged when debugging is on and then passed to
                // DebugLog.throwIoException. It returns false only if that call returns.
                String message = "Invalid key specification: " + e3;
                if (DebugFlags.enabled) {
                    Log.w("IABUtil/Security", message);
                }
                DebugLog.throwIoException(message);
                return false;
            }
        }
        if (DebugFlags.enabled) {
            Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
        }
        return false;
    }

    /**
     * In signed form, UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65. Anything greater is
     * ASCII or a lead byte, so this returns true for those.
     */
    public static boolean isNonContinuationByte(byte b) {
        return b > -65;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // Generic erasure turns this cast into a no-op, so the original exception object is thrown
        // unchanged. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(...) to end control flow.
        throw (T) throwable;
    }

    /**
     * Both arguments must be non-null, because getClass throws on null. Adding an exception to
     * itself is skipped, since Throwable.addSuppressed rejects self-suppression.
     */
    public static void addSuppressedException(Throwable throwable, Throwable suppressed) {
        try {
            throwable.getClass();
            suppressed.getClass();
            if (throwable != suppressed) {
                Integer version = ApiLevel.sdkInt;
                // An unknown SDK level, when sdkInt is null, is treated as new enough for the
                // direct call. Older levels fall back to the reflected method, and the suppression
                // is dropped quietly if that method was not found.
                if (version == null || version.intValue() >= 19) {
                    throwable.addSuppressed(suppressed);
                    return;
                }
                Method method = SuppressedCompat.addSuppressedMethod;
                if (method != null) {
                    method.invoke(throwable, suppressed);
                }
            }
        } catch (Throwable failure) {
            // Any failure, including InvocationTargetException from the reflective call, is
            // rethrown without wrapping.
            throw rethrowUnchecked(failure);
        }
    }

    /**
     * Values of type ChannelSource count as lists only when they are also BaseIndexedList. Other
     * ChannelSource values are rejected with a ClassCastException naming MutableList.
     */
    public static List castToList(Object obj) {
        if (obj instanceof ChannelSource) {
            if (!(obj instanceof BaseIndexedList)) {
                throwClassCast(obj, "kotlin.collections.MutableList");
                // throwClassCast always throws, so this line never runs. It only ends the branch
                // for the compiler.
                throw null;
            }
        }
        try {
            // A plain cast that fails has its stack trace passed through sanitizeStackTrace before
            // being rethrown. A null obj passes the cast and is returned as null.
            return (List) obj;
        } catch (ClassCastException e) {
            ObjectUtils.sanitizeStackTrace(e, PlatformUtils.class.getName());
            throw e;
        }
    }

    /**
     * Any ChannelSource map is rejected, and every other map is returned unchanged.
     */
    public static Map castToMap(AbstractMap abstractMap) {
        if (abstractMap instanceof ChannelSource) {
            throwClassCast(abstractMap, "kotlin.collections.MutableMap");
            throw null;
        }
        return abstractMap;
    }

    /**
     * Null passes, as does any object whose arity as computed by isFunctionOfArity matches.
     * Otherwise the exception names the interface, for example kotlin.jvm.functions.Function2 for
     * arity 2.
     */
    public static void checkFunctionType(int arity, Object obj) {
        if (obj == null || isFunctionOfArity(arity, obj)) {
            return;
        }
        throwClassCast(obj, "kotlin.jvm.functions.Function" + arity);
        throw null;
    }

    /**
     * Searches the first size entries, which must be sorted ascending. It returns a matching
     * index, which may be any one of several equal entries, or the bitwise complement of the
     * insertion point. For {1, 3, 5} and value 4, low ends at 2 and the result is ~2 = -3.
     */
    public static final int binarySearchInts(int size, int value, int[] values) {
        values.getClass();
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if low + high exceeds
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            int midValue = values[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // ~low is always negative, which tells a miss apart from a hit at index 0. A caller
        // recovers the insertion point with ~result.
        return ~low;
    }

    /**
     * Same search as binarySearchInts, over longs. With size 0 the loop does not run and the
     * result is ~0 = -1.
     */
    public static final int binarySearchLongs(long[] values, int size, long value) {
        values.getClass();
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = values[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Copies every bundle value as a string, except keys containing IABUSPrivacy_String, and reads
     * that privacy string from the NonNullPackage preferences instead. It then adds tp, tp-ver and
     * coppa, and wraps the map with the number 25.
     */
    public static MultiHolder buildParams(Context context, Bundle bundle, String str) {
        HashMap hashMap = new HashMap();
        if (bundle != null && bundle.keySet() != null) {
            for (String next : bundle.keySet()) {
                if (!next.contains("IABUSPrivacy_String")) {
                    hashMap.put(next, bundle.getString(next));
                }
            }
        }
        // The stored string is forwarded to InMobiPrivacyCompliance only when present. A missing
        // preference leaves the InMobi setting untouched.
        String string = context.getSharedPreferences("NonNullPackage", 0).getString("IABUSPrivacy_String", (String) null);
        if (string != null) {
            InMobiPrivacyCompliance.setUSPrivacyString(string);
        }
        hashMap.put("tp", str);
        zzeu.c();
        // The literal version splits into three parts, giving VersionInfo(25, 3, 0). A part count
        // other than three, or a non-numeric part, falls back to 0.0.0.
        String[] split = TextUtils.split("25.3.0", "\\.");
        VersionInfo versionInfo;
        if (split.length != 3) {
            versionInfo = new VersionInfo(0, 0, 0);
        } else {
            try {
                versionInfo = new VersionInfo(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
            } catch (NumberFormatException unused) {
                versionInfo = new VersionInfo(0, 0, 0);
            }
        }
        hashMap.put("tp-ver", versionInfo.toString());
        zzeu.c().k.getClass();
        // coppa is always sent as "0", whatever the bundle contained under that key, because this
        // put runs after the copy.
        hashMap.put("coppa", "0");
        return new MultiHolder(25, hashMap);
    }

    /**
     * Overflow can occur only when both operands have the same sign and the sum's sign differs
     * from them. For Long.MAX_VALUE + 1 the sum wraps to MIN_VALUE, both flags are 0, and
     * ArithmeticException is thrown.
     */
    public static long addExact(long j, long j2) {
        long j3 = j + j2;
        int i = 1;
        int i2 = (j ^ j3) >= 0 ? 1 : 0;
        if ((j ^ j2) >= 0) {
            i = 0;
        }
        if ((i | i2) != 0) {
            return j3;
        }
        throw new ArithmeticException();
    }

    public static long multiplyExact(long j, long j2) {
        int leadingZeros = Long.numberOfLeadingZeros(j) + Long.numberOfLeadingZeros(~j);
        int leadingZeros2 = leadingZeros + Long.numberOfLeadingZeros(j2);
        int leadingZeros3 = leadingZeros2 + Long.numberOfLeadingZeros(~j2);
        // Uses the same leading-zero test as saturatedMultiply: a total above 65 cannot overflow.
        if (leadingZeros3 > 65) {
            return j * j2;
        }
        // j < 0 with j2 == MIN_VALUE is excluded here, since -1 * MIN_VALUE wraps to MIN_VALUE and
        // would pass the division check. Totals of 64 or 65 are confirmed by dividing back.
        if (leadingZeros3 >= 64 && ((j2 != Long.MIN_VALUE) | (j >= 0))) {
            long product = j * j2;
            if (j == 0 || product / j == j2) {
                return product;
            }
        }
        throw new ArithmeticException();
    }

    /**
     * Subtraction can overflow only when the operands differ in sign. So i is set when the signs
     * match, and i2 is set when the result keeps j's sign. For MIN_VALUE - 1 neither holds, and
     * the method throws.
     */
    public static long subtractExact(long j, long j2) {
        long j3 = j - j2;
        int i = 0;
        int i2 = (j ^ j3) >= 0 ? 1 : 0;
        if ((j ^ j2) >= 0) {
            i = 1;
        }
        if ((i | i2) != 0) {
            return j3;
        }
        throw new ArithmeticException();
    }

    /**
     * Walks the SEI messages in the array. Each message is parsed only if it is a user-data
     * message carrying caption data, and the position is then set to the message's declared end.
     * The loop stops once one byte or fewer remain, which skips a lone trailing byte.
     */
    public static void processSeiMessages(long j, ParsableByteArray parsableByteArray, TrackOutput[] outputs) {
        while (true) {
            if (parsableByteArray.bytesLeft() <= 1) {
                return;
            }
            // Payload type and size are coded as runs of 255 plus a final byte
            int i = 0;
            int typeByte;
            do {
                if (parsableByteArray.bytesLeft() == 0) {
                    // Running out of bytes mid-field gives -1. For the size this marks the message
                    // as malformed below. A type of -1 simply never matches 4.
                    i = -1;
                    break;
                }
                typeByte = parsableByteArray.readUnsignedByte();
                i += typeByte;
            } while (typeByte == 255);
            int i2 = 0;
            int sizeByte;
            do {
                if (parsableByteArray.bytesLeft() == 0) {
                    i2 = -1;
                    break;
                }
                sizeByte = parsableByteArray.readUnsignedByte();
                i2 += sizeByte;
            } while (sizeByte == 255);
            // Type bytes FF 04 give 255 + 4 = 259. The payload runs from the current position to
            // position + size, whatever the parsing below consumes.
            int i5 = parsableByteArray.position;
            int i6 = i5 + i2;
            if (i2 != (-1) && i2 <= parsableByteArray.bytesLeft()) {
                // Only payload type 4 with at least 8 bytes is inspected, which is enough for the
                // header fields read next.
                boolean isUserData = i == 4 && i2 >= 8;
                if (isUserData) {
                    int countryCode = parsableByteArray.readUnsignedByte();
                    int providerCode = parsableByteArray.readUnsignedShort();
                    int userIdentifier = providerCode == 49 ? parsableByteArray.readInt() : 0;
                    int userDataType = parsableByteArray.readUnsignedByte();
                    if (providerCode == 47) {
                        parsableByteArray.skipBytes(1);
                    }
                    // Caption data needs the expected country code, provider 49 or 47 and user
                    // data type 3. Provider 49 also has to carry the expected identifier, and
                    // provider 47 has one extra byte skipped before the data.
                    boolean isCaptionData = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataType == 3;
                    if (providerCode == 49) {
                        isCaptionData &= userIdentifier == 1195456820;
                    }
                    if (isCaptionData) {
                        processCeaUserData(j, parsableByteArray, outputs);
                    }
                }
            } else {
                Logger.warn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                // A size that is unreadable or runs past the data moves the position to the limit.
                // That leaves no bytes, so the loop ends on its next check.
                i6 = parsableByteArray.limit;
            }
            // Seeking to the computed end skips any payload bytes left unread, so the next message
            // starts at the right byte.
            parsableByteArray.setPosition(i6);
        }
    }

    /**
     * Writes the same block of caption bytes to every output as one sample at time j. Nothing is
     * written when flag bit 64 is clear.
     */
    public static void processCeaUserData(long j, ParsableByteArray parsableByteArray, TrackOutput[] outputs) {
        int flags = parsableByteArray.readUnsignedByte();
        if ((flags & 64) != 0) {
            parsableByteArray.skipBytes(1);
            // The low five bits give a count of 3-byte entries: flags 0x42 give 2 * 3 = 6 bytes,
            // starting after one skipped byte.
            int i = (flags & 31) * 3;
            int i2 = parsableByteArray.position;
            for (TrackOutput output : outputs) {
                // sampleData consumes the bytes, so the position is reset for each output to give
                // them all identical data.
                parsableByteArray.setPosition(i2);
                output.sampleData(i, parsableByteArray);
                // The timestamp must not equal the compared constant. Otherwise checkState fails
                // after the data has already been written to this output.
                Assertions.checkState(j != -9223372036854775807L);
                output.sampleMetadata(j, 1, i, 0, null);
            }
        }
    }

    /**
     * Decodes size bytes of UTF-8 starting at an absolute index, without moving the buffer's
     * position. A lead byte whose sequence would run past the end throws
     * InvalidProtocolBufferException.
     */
    public static String decodeBufferUtf8(int index, ByteBuffer byteBuffer, int size) throws InvalidProtocolBufferException {
        // ORing the values gives a negative number if any of them is negative. For limit 10, index
        // 4 and size 8, 10 - 4 - 8 = -2, and the bounds exception is thrown.
        if ((index | size | ((byteBuffer.limit() - index) - size)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer limit=%d, index=%d, limit=%d", Integer.valueOf(byteBuffer.limit()), Integer.valueOf(index), Integer.valueOf(size)));
        }
        int end = index + size;
        // One char per byte is enough, since every UTF-8 sequence yields at most as many UTF-16
        // units as it has bytes: four bytes give a surrogate pair of two.
        char[] chars = new char[size];
        int count = 0;
        // Fast path for leading ASCII
        while (index < end) {
            byte b = byteBuffer.get(index);
            if (b < 0) {
                break;
            }
            index++;
            chars[count] = (char) b;
            count++;
        }
        while (index < end) {
            int next = index + 1;
            byte b = byteBuffer.get(index);
            // After the first non-ASCII sequence, each later ASCII run is copied in a tight inner
            // loop before returning to the multi-byte cases.
            if (b >= 0) {
                int position = count + 1;
                chars[count] = (char) b;
                while (next < end) {
                    byte b2 = byteBuffer.get(next);
                    if (b2 < 0) {
                        break;
                    }
                    next++;
                    chars[position] = (char) b2;
                    position++;
                }
                count = position;
                index = next;
            } else if (b < -32) {
                if (next >= end) {
                    throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
                }
                index += 2;
                Utf8Bytes.decodeTwoBytes(b, byteBuffer.get(next), chars, count);
                count++;
            } else if (b < -16) {
                if (next >= end - 1) {
                    throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
                }
                int third = index + 2;
                byte b2 = byteBuffer.get(next);
                index += 3;
                Utf8Bytes.decodeThreeBytes(b, b2, byteBuffer.get(third), chars, count);
                count++;
            } else {
                if (next >= end - 2) {
                    throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
                }
                byte b2 = byteBuffer.get(next);
                int fourth = index + 3;
                byte b3 = byteBuffer.get(index + 2);
                index += 4;
                Utf8Bytes.decodeFourBytes(b, b2, b3, byteBuffer.get(fourth), chars, count);
                count += 2;
            }
        }
        return new String(chars, 0, count);
    }

    /**
     * Divides j by j2 with the given rounding. Division by zero throws ArithmeticException from
     * the / operator, and an exact division returns early, whatever the mode.
     */
    public static long divideRounded(long j, long j2, RoundingMode roundingMode) {
        roundingMode.getClass();
        long j3 = j / j2;
        long j4 = j - (j2 * j3);
        if (j4 == 0) {
            return j3;
        }
        // (j ^ j2) >> 63 is -1 when the signs differ and 0 otherwise, so i2 is the sign of the
        // true quotient: -1 or +1. Rounding away from zero adds i2 to the truncated quotient.
        int i = (int) ((j ^ j2) >> 63);
        int i2 = i | 1;
        switch (roundingMode) {
            case UNNECESSARY:
                // A remainder is always present here, so UNNECESSARY always throws once it gets
                // this far.
                if (j4 != 0) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                return j3;
            case DOWN:
                return j3;
            case CEILING:
                // CEILING moves up only for a positive quotient, and FLOOR only for a negative
                // one. For -7 / 2 with FLOOR: j3 = -3 and i2 = -1, so the result is -4.
                if (i2 <= 0) {
                    return j3;
                }
                break;
            case FLOOR:
                if (i2 >= 0) {
                    return j3;
                }
                break;
            case HALF_DOWN:
            case HALF_EVEN:
            case HALF_UP:
                long abs = Math.abs(j4);
                // abs2 compares the remainder with its distance to the next multiple of the
                // divisor: negative means below half, zero an exact tie. For 7 / 2 with HALF_EVEN,
                // abs2 = 1 - (2 - 1) = 0; j3 = 3 is odd, so the result is 4.
                long abs2 = abs - (Math.abs(j2) - abs);
                if (abs2 == 0) {
                    if (!(roundingMode == RoundingMode.HALF_UP || (roundingMode == RoundingMode.HALF_EVEN && (1 & j3) != 0))) {
                        return j3;
                    }
                } else if (abs2 <= 0) {
                    return j3;
                }
                break;
            // UP always moves away from zero, because a remainder is known to exist.
            case UP:
                break;
            default:
                DevLog.unreachable();
                return 0L;
        }
        return j3 + ((long) i2);
    }

    /**
     * Both inputs must be non-negative. gcd(0, b) is b, so gcd(0, 0) is 0. The common power of two
     * is factored out first and restored at the end.
     */
    public static long gcd(long j, long j2) {
        FocusNavigationHelper.checkNonNegative("a", j);
        FocusNavigationHelper.checkNonNegative("b", j2);
        if (j == 0) {
            return j2;
        }
        if (j2 == 0) {
            return j;
        }
        int numberOfTrailingZeros = Long.numberOfTrailingZeros(j);
        long j3 = j >> numberOfTrailingZeros;
        int numberOfTrailingZeros2 = Long.numberOfTrailingZeros(j2);
        long j4 = j2 >> numberOfTrailingZeros2;
        while (j3 != j4) {
            long j5 = j3 - j4;
            // j6 is the difference when it is negative and 0 otherwise. That makes j7 = |a - b|
            // and j4 = min(a, b), without a branch.
            long j6 = j5 & (j5 >> 63);
            long j7 = (j5 - j6) - j6;
            j4 += j6;
            // Both values are odd, so their difference is even. Stripping its trailing zeros keeps
            // both odd for the next round.
            j3 = j7 >> Long.numberOfTrailingZeros(j7);
        }
        // For gcd(12, 18): the odd parts 3 and 9 reduce to 3, and the shared factor 2^min(2, 1) =
        // 2 gives 6.
        return j3 << Math.min(numberOfTrailingZeros, numberOfTrailingZeros2);
    }

    public static boolean isFunctionOfArity(int arity, Object obj) {
        // The object must be a kotlin.Function. Its arity comes from getArity on ArityFunction, or
        // is fixed by which interface it implements, from Supplier3 for 0 up to DelegatingWrapper
        // for 4. Any other object gets -1, which matches no non-negative arity.
        return (obj instanceof kotlin.Function) && (obj instanceof ArityFunction ? ((ArityFunction) obj).getArity() : obj instanceof Supplier3 ? 0 : obj instanceof Invocable2 ? 1 : obj instanceof Function2 ? 2 : obj instanceof CancellationAction ? 3 : obj instanceof DelegatingWrapper ? 4 : -1) == arity;
    }

    /**
     * Pairs the lyrics text stream with the timing stream. Each character of each lyric line
     * consumes one 2-byte tick, and each line consumes one more for its end. Any exception,
     * including a missing title line, is logged and turns into a null result.
     */
    public static Lyrics parseLyricsNcn(InputStream curStream, InputStream lyricsStream, BassMidiStream playbackEngine, Lyrics$LyricsSource lyricsSource) {
        // Ticks are scaled from a base of 24 per quarter note to the engine's resolution: with
        // ppqn 96, f = 4, so a raw tick of 100 becomes 400.
        float f = playbackEngine.ppqn / 24.0F;
        ArrayList events = new ArrayList();
        ArrayList attributes = new ArrayList();
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(curStream);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(lyricsStream, "TIS-620"))) {
            // The charset name itself is stored as ASCII bytes, so readers know how to decode the
            // TEXT_EVENT bytes.
            attributes.add(new LyricsAttributeEntry(Lyrics$LyricsAttribute$AttributeType.TEXT_CHARSET_ATTRIBUTE, "TIS-620".getBytes(StandardCharsets.US_ASCII)));
            String title = bufferedReader.readLine();
            if (title.length() > 0) {
                attributes.add(new LyricsAttributeEntry(Lyrics$LyricsAttribute$AttributeType.SONG_TITLE_ATTRIBUTE, title.getBytes("TIS-620")));
            }
            String artist = bufferedReader.readLine();
            if (artist.length() > 0) {
                attributes.add(new LyricsAttributeEntry(Lyrics$LyricsAttribute$AttributeType.ARTIST_NAME_ATTRIBUTE, artist.getBytes("TIS-620")));
            }
            // The two lines after the artist are read and discarded, so that the tick stream lines
            // up with the first lyric line.
            bufferedReader.readLine();
            bufferedReader.readLine();
            // The first two bytes of the timing stream are consumed without being used. Only their
            // presence is checked.
            int read = bufferedInputStream.read();
            int read2 = bufferedInputStream.read();
            if (read == -1 || read2 == -1) {
                if (DebugFlags.enabled) {
                    Log.e("MidiLoaderNCN", "Unexpected end of CUR file");
                }
                return null;
            }
            int lastTick = 0;
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                char[] charArray = line.toCharArray();
                if (DebugFlags.enabled) {
                    Log.v("MidiLoaderNCN", "Line (" + charArray.length + "): " + line);
                }
                int charIndex = 0;
                while (true) {
                    // The bound is inclusive, so a line of n characters reads n + 1 tick pairs.
                    // The last pair times the END_OF_LINE_EVENT.
                    if (charIndex > charArray.length) {
                        break;
                    }
                    int low = bufferedInputStream.read();
                    int high = bufferedInputStream.read();
                    if (low != -1 && high != -1) {
                        // Ticks are little-endian: low byte 0x10 and high byte 0x02 give 0x0210 =
                        // 528.
                        int rawTick = (high * 256) + low;
                        int tick = (int) (rawTick * f);
                        // Ticks of 0 or 65535, and ticks that would go back in time, produce no
                        // event. charIndex still advances, so that character or line end is
                        // dropped.
                        if (!(rawTick == 0 || rawTick == 65535 || tick < lastTick)) {
                            if (charIndex < charArray.length) {
                                // Each event carries one character, re-encoded in the lyrics
                                // charset.
                                byte[] bytes = new String(charArray, charIndex, 1).getBytes("TIS-620");
                                lastTick = tick;
                                events.add(new LyricsEvent(0, tick, Lyrics$LyricsEvent$EventType.TEXT_EVENT, bytes, 0, bytes.length));
                            } else {
                                events.add(new LyricsEvent(0, tick, Lyrics$LyricsEvent$EventType.END_OF_LINE_EVENT));
                                lastTick = tick;
                            }
                        }
                        charIndex++;
                    } else {
                        if (DebugFlags.enabled) {
                            Log.w("MidiLoaderNCN", "Unexpected end of CUR file (" + (charArray.length - charIndex + 1) + ")");
                        }
                        break;
                    }
                }
            }
            TreeMap treeMap = new TreeMap();
            // All events are stored together under track key 0.
            treeMap.put(0, events);
            return new Lyrics(lyricsSource, attributes, treeMap);
        } catch (Exception e) {
            if (DebugFlags.enabled) {
                Log.e("MidiLoaderNCN", "Exception while reading NCN file", e);
            }
            return null;
        }
    }

    public static final void ensureSessionRepository() {
        // Any exception during lookup or use is swallowed, so callers get no sign that the
        // repository is missing.
        try {
            // The repository is fetched from the component registry only once. Later calls reuse
            // the cached instance.
            if (sharedSessionRepository == null) {
                ComponentApp app = ComponentApp.getInstance();
                app.checkNotDeleted();
                com.google.firebase.sessions.d repository = (com.google.firebase.sessions.d) ((SessionsComponentImpl) (SessionsComponent) app.components.get(SessionsComponent.class)).sharedSessionRepositoryProvider.get();
                repository.getClass();
                sharedSessionRepository = repository;
            }
            com.google.firebase.sessions.d current = sharedSessionRepository;
            if (current != null) {
                if (current.i) {
                    if (current != null) {
                        current.b();
                    } else {
                        ObjectUtils.throwUninitialized("sharedSessionRepository");
                        throw null;
                    }
                }
            } else {
                ObjectUtils.throwUninitialized("sharedSessionRepository");
                throw null;
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Works on a duplicate so the mapped buffer's own position and order are left alone. It reads
     * a big-endian directory of 16-byte records, locates the 'meta' table, then finds its matching
     * data entry and sets up a table view over it.
     */
    public static MetadataTable readMetadataBox(MappedByteBuffer mappedByteBuffer) {
        ByteBuffer duplicate = mappedByteBuffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) duplicate).position(duplicate.position() + 4);
        // A directory claiming more than 100 tables is not searched, and the method goes straight
        // to the failure at the end.
        int tableCount = duplicate.getShort() & 65535;
        long metaOffset = -1;
        if (tableCount <= 100) {
            ((Buffer) duplicate).position(duplicate.position() + 6);
            int tableIndex = 0;
            while (true) {
                if (tableIndex >= tableCount) {
                    break;
                }
                int tag = duplicate.getInt();
                ((Buffer) duplicate).position(duplicate.position() + 4);
                // Each record holds a tag, a skipped 4-byte field, an unsigned 4-byte offset and
                // another skipped 4-byte field.
                long offset = duplicate.getInt() & 0xffffffffL;
                ((Buffer) duplicate).position(duplicate.position() + 4);
                // 'meta' table
                if (1835365473 == tag) {
                    metaOffset = offset;
                    break;
                }
                tableIndex++;
            }
            if (metaOffset != -1) {
                ((Buffer) duplicate).position(duplicate.position() + ((int) (metaOffset - ((long) duplicate.position()))));
                ((Buffer) duplicate).position(duplicate.position() + 12);
                // After a 12-byte header, the table holds a count of 12-byte entries, each a tag,
                // a data offset relative to metaOffset, and a length that is ignored.
                long entryCount = duplicate.getInt() & 0xffffffffL;
                int entryIndex = 0;
                while (((long) entryIndex) < entryCount) {
                    int tag = duplicate.getInt();
                    long dataOffset = duplicate.getInt() & 0xffffffffL;
                    duplicate.getInt();
                    // 'Emji' or 'emji' entry
                    if (1164798569 == tag || 1701669481 == tag) {
                        ((Buffer) duplicate).position((int) (dataOffset + metaOffset));
                        MetadataTable table = new MetadataTable();
                        // The data block is little-endian. Its first int is the root table's
                        // offset, relative to where that int sits.
                        duplicate.order(ByteOrder.LITTLE_ENDIAN);
                        int rootOffset = duplicate.getInt(duplicate.position());
                        int position = duplicate.position() + rootOffset;
                        table.buffer = duplicate;
                        table.tablePosition = position;
                        // The root table stores a signed distance back to its vtable, and the
                        // vtable's first short is its size. These three values let MetadataTable
                        // locate its fields.
                        int vtableStart = table.vtableStart = position - duplicate.getInt(position);
                        table.vtableSize = ((ByteBuffer) table.buffer).getShort(vtableStart);
                        return table;
                    }
                    entryIndex++;
                }
            }
        }
        // Reached when there is no 'meta' table, no matching entry, or more than 100 directory
        // records.
        DebugLog.throwIoException("Cannot read metadata.");
        return null;
    }
}
