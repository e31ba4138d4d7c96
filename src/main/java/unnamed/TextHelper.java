package unnamed;

import android.util.Log;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Base of the small value classes that print themselves as "Name[field=value, ...]", and the
 * string helpers they and the log messages use. It is Serializable so that those subclasses can be
 * read back from a Bundle or a file.
 */
public abstract class TextHelper implements Serializable {

    public TextHelper(int kind) {
    }

    /**
     * Appends the simple name of klass, then open.
     */
    public static StringBuilder appendClassName(Class klass, StringBuilder builder, String open) {
        return builder.append(klass.getSimpleName()).append(open);
    }

    /**
     * prefix followed by value.
     */
    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(File file, String prefix) {
        return prefix + file;
    }

    public static String concatWithInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatFive(String s1, String s2, String s3, String s4, String s5) {
        return s1 + s2 + s3 + s4 + s5;
    }

    /**
     * Logs the builder's text followed by text under tag, at debug level.
     */
    public static void appendAndLog(StringBuilder builder, String text, String tag) {
        Log.d(tag, builder.append(text).toString());
    }

    public static void logDebugWithInt(String message, int value, String tag) {
        Log.d(tag, message + value);
    }

    /**
     * The error of an element of list that is not of the type the caller expects.
     */
    public static ClassCastException classCastFromList(int index, List list) {
        Object element = list.get(index);
        return new ClassCastException((element == null ? "null" : element.getClass().getName()) + " at index " + index + " cannot be cast");
    }
}
