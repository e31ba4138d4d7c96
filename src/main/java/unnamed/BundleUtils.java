/*
 * Static helpers that build short strings, write log lines and do small int sums so that callers
 * can avoid repeating the same code. Most string helpers either seed a new StringBuilder with
 * their first string or append to a StringBuilder the caller passes in. They then return the text,
 * send it to android.util.Log, DebugLog or a passed-in sink, or both. The class keeps no state of
 * its own, but helpers that take a caller's StringBuilder change it in place.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;
import com.applovin.shadow.okio.Path;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class BundleUtils {
    public BundleUtils() {}

    public static String concat2(String str, String str2) {
        return str + str2;
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    /**
     * Appends in the order str, i, str2, i2 and leaves that text in sb. For example, an empty sb
     * with ("id=", 5, ", n=", 2) returns "id=5, n=2".
     */
    public static String appendMixed(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        return sb.toString();
    }

    public static String appendAll(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static StringBuilder newBuilderAppend(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder newBuilderPair(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static void appendSimpleName(Class cls, StringBuilder sb, String str) {
        sb.append(cls.getSimpleName());
        sb.append(str);
    }

    /**
     * Null passes silently, and any non-null object goes to Checks.fail.
     */
    public static void failIfNotNull(Object obj) {
        if (obj != null) {
            Checks.fail();
        }
    }

    /**
     * The message is str followed by i, and str2 is the tag. For example, ("count=", 3, "X") logs
     * "count=3" under tag X.
     */
    public static void logDebugWithInt(String str, int i, String str2) {
        Log.d(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * Joins str and str2 into one message and passes it to sink.b after str3.
     */
    public static void logToSink(String str, String str2, com.inmobi.media.y9 sink, String str3) {
        sink.b(str3, new StringBuilder(str).append(str2).toString());
    }

    public static void logToLogger(String str, String str2, String str3) {
        DebugLog.log(str3, new StringBuilder(str).append(str2).toString());
    }

    /**
     * Parses bytes 0 to i of bArr and collects the results through a ForwardingConsumer that wraps
     * the list builder. The list is built only after parseWebvtt returns, so it holds whatever the
     * consumer added during the parse.
     */
    public static ParsedResult decodeAll(ByteParser parser, byte[] bArr, int i) {
        ImmutableList.Builder builder = ImmutableList.builder();
        parser.parseWebvtt(bArr, 0, i, ParseOptions.DEFAULT, new ForwardingConsumer(7, builder));
        return new ParsedResult(builder.build());
    }

    /**
     * StringBuilder.append(Object) writes the listener's toString, or "null" for a null listener,
     * before the whole text goes to logger.a under str.
     */
    public static void logListener(StringBuilder sb, MaxAdListener maxAdListener, com.applovin.impl.sdk.p logger, String str) {
        sb.append(maxAdListener);
        logger.a(str, sb.toString());
    }

    public static void logBuilder(StringBuilder sb, String str, String str2) {
        sb.append(str);
        Log.d(str2, sb.toString());
    }

    /**
     * Bit 0x80 is always set, whatever the inputs. For example, (1, 2, 4, 8) gives 0x8F, which is
     * 143.
     */
    public static int combineFlags(int i, int i2, int i3, int i4) {
        return i | i2 | i3 | 0x80 | i4;
    }

    /**
     * Looks only at the low three bits. For example, 12 & 7 = 4 returns true, and 11 & 7 = 3
     * returns true only when z is true.
     */
    public static boolean isGroupTag(int i, boolean z) {
        int i2 = i & 7;
        return i2 == 4 || (z && i2 == 3);
    }

    /**
     * Adds the varint byte count of i to the other three sizes. For example, i = 300 needs 2 bytes
     * at 7 bits per byte, so (300, 1, 2, 3) gives 8.
     */
    public static int computeSize(int i, int i2, int i3, int i4) {
        return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    public static void logWithIntMessage(String str, int i, String str2) {
        DebugLog.log(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * For example, "a" (hash 97) with i = 1 and i2 = 31 gives (97 + 1) * 31 = 3038, and large
     * values wrap around in int arithmetic.
     */
    public static int hashWithSeed(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }

    public static Bundle bundleOf(String key, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(key, str2);
        return bundle;
    }

    /**
     * The getClass call throws NullPointerException for a null element and
     * IndexOutOfBoundsException for a bad index. Otherwise the method returns a new exception
     * without throwing it.
     */
    public static ClassCastException classCastFromList(int i, ArrayList arrayList) {
        arrayList.get(i).getClass();
        return new ClassCastException();
    }

    /**
     * Consumes one element from the iterator and throws NoSuchElementException if the iterator is
     * empty. A null element gives NullPointerException.
     */
    public static ClassCastException classCastFromIterator(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }

    public static String appendInt(int i, String str) {
        return new StringBuilder(str).append(i).toString();
    }

    public static String appendLong(long j, String str, StringBuilder sb) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String appendPath(Path path, String str) {
        return new StringBuilder(str).append(path).toString();
    }

    public static String appendFile(File file, String str) {
        return new StringBuilder(str).append(file).toString();
    }

    public static String concatWithInt(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    public static String appendLongValue(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String appendFragment(String str, androidx.fragment.app.Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    /**
     * The argument is ignored.
     */
    public BundleUtils(int i) {}
}
