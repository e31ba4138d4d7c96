/*
 * Static helpers that either choose a platform API by SDK level or wrap a single framework call.
 * The character-case helpers use ICU UCharacter on SDK 24 and up, which accepts full code points.
 * On older devices they fall back to java.lang.Character, which only handles values from 0 to
 * 65535. formatUtcDate renders a year and month in UTC, and toLikePattern translates an SQL LIKE
 * pattern into a Java regex. The IndexedFunction constants are shared instances that differ only
 * in the index passed to their constructor.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.icu.lang.UCharacter;
import android.icu.text.DateFormat;
import android.icu.text.DecimalFormatSymbols;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.os.Build;
import android.os.LocaleList;
import android.os.UserManager;
import android.text.format.DateUtils;
import android.view.PointerIcon;

import java.util.stream.IntStream;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public abstract class CompatUtils {
    /**
     * Each constant is created once at class load and holds a distinct index from 4 to 18; their
     * order here does not follow the index.
     */
    public static final IndexedFunction VALUE_18 = new IndexedFunction(18);
    public static final IndexedFunction VALUE_9 = new IndexedFunction(9);
    public static final IndexedFunction VALUE_10 = new IndexedFunction(10);
    public static final IndexedFunction VALUE_11 = new IndexedFunction(11);
    public static final IndexedFunction VALUE_12 = new IndexedFunction(12);
    public static final IndexedFunction VALUE_13 = new IndexedFunction(13);
    public static final IndexedFunction VALUE_14 = new IndexedFunction(14);
    public static final IndexedFunction VALUE_15 = new IndexedFunction(15);
    public static final IndexedFunction VALUE_16 = new IndexedFunction(16);
    public static final IndexedFunction VALUE_17 = new IndexedFunction(17);
    public static final IndexedFunction VALUE_4 = new IndexedFunction(4);
    public static final IndexedFunction VALUE_5 = new IndexedFunction(5);
    public static final IndexedFunction VALUE_6 = new IndexedFunction(6);
    public static final IndexedFunction VALUE_7 = new IndexedFunction(7);
    public static final IndexedFunction VALUE_8 = new IndexedFunction(8);

    public static final int toUpperCaseChar(int i) {
        if (Build.VERSION.SDK_INT >= 24) {
            return UCharacter.toUpperCase(i);
        }
        // Before SDK 24 a code point must fit in one char. A value outside 0..65535, such as
        // 0x1F600, is passed to throwIllegalArgument with "Invalid Char code: " followed by the
        // value, and the 0 after it is returned only if that call comes back.
        if (i < 0 || i > 65535) {
            FlexibleAdapter.throwIllegalArgument(TextHelper.appendInt(i, "Invalid Char code: "));
            return 0;
        }
        return Character.toUpperCase((char) i);
    }

    public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static IntStream codePointStream(CharSequence charSequence) {
        return UriErrors.codePointStream(charSequence);
    }

    public static IntStream codePointStreamCompat(CharSequence charSequence) {
        return UriErrors.codePointStreamCompat(charSequence);
    }

    public static Context createDeviceProtectedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static Context createDeviceProtectedContextCompat(Context context) {
        return context.createDeviceProtectedStorageContext();
    }

    public static LocaleList createLocaleList(Locale... localeArr) {
        return new LocaleList(localeArr);
    }

    public static String getDefaultLanguageTag() {
        // Returns null when the adjusted default list is empty; otherwise returns the language tag
        // of its first locale.
        LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
        if (adjustedDefault.size() > 0) {
            return adjustedDefault.get(0).toLanguageTag();
        }
        return null;
    }

    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }

    public static LocaleList getConfigLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }

    public static String formatUtcDate(long millis) {
        String formatDateTime;
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = Locale.getDefault();
            AtomicReference atomicReference = UtcDateUtils.timeSourceRef;
            // The yMMMM skeleton asks ICU for the year and full month name in the locale's own
            // order. The zone is fixed to UTC, so an instant near a month boundary falls in its
            // UTC month, not the device's.
            DateFormat instanceForSkeleton = DateFormat.getInstanceForSkeleton("yMMMM", locale);
            instanceForSkeleton.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Standalone capitalization makes the month name read as it would on its own, which
            // matters in locales whose month names are lowercase inside running text.
            instanceForSkeleton.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
            formatDateTime = instanceForSkeleton.format(new Date(millis));
        } else {
            // Below SDK 24, formatting goes through DateUtils with a fixed flag value and a null
            // Context instead of ICU.
            formatDateTime = DateUtils.formatDateTime(null, millis, 8228);
        }
        return formatDateTime;
    }

    public static boolean isInMultiWindowMode(Activity activity) {
        // getClass() throws NullPointerException on a null activity before the platform call is
        // reached.
        activity.getClass();
        return activity.isInMultiWindowMode();
    }

    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean z) {
        builder.setAllowGeneratedReplies(z);
    }

    public static void setRemoteInputHistory(Notification.Builder builder) {
        // Passing a null array clears any remote input history on the builder.
        builder.setRemoteInputHistory((CharSequence[]) null);
    }

    public static final boolean isLowerCaseChar(int i) {
        if (Build.VERSION.SDK_INT >= 24) {
            return UCharacter.isLowerCase(i);
        }
        if (i < 0 || i > 65535) {
            FlexibleAdapter.throwIllegalArgument(TextHelper.appendInt(i, "Invalid Char code: "));
            return false;
        }
        return Character.isLowerCase((char) i);
    }

    public static final boolean isUpperCaseChar(int i) {
        if (Build.VERSION.SDK_INT >= 24) {
            return UCharacter.isUpperCase(i);
        }
        if (i < 0 || i > 65535) {
            FlexibleAdapter.throwIllegalArgument(TextHelper.appendInt(i, "Invalid Char code: "));
            return false;
        }
        return Character.isUpperCase((char) i);
    }

    // Converts an SQL LIKE pattern into a regular expression
    public static final String toLikePattern(String str) throws Exception {
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        // Set by a backslash, this makes the next character be copied as is, so a backslash
        // followed by % yields a literal % in the regex instead of .*.
        boolean escaped = false;
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            if (escaped) {
                // An escaped backslash becomes two backslashes, which the regex reads as one
                // literal backslash.
                if (ch == '\\') {
                    sb.append("\\\\");
                } else {
                    sb.append(ch);
                }
                escaped = false;
                continue;
            }
            // Regex metacharacters get a backslash prefix, % maps to .* (any run, including none)
            // and _ maps to . (exactly one character). For example, a_b%.txt becomes a.b.*\.txt.
            switch (ch) {
                case '$':
                    sb.append("\\$");
                    break;
                case '%':
                    sb.append(".*");
                    break;
                case '.':
                    sb.append("\\.");
                    break;
                case '?':
                    sb.append("\\?");
                    break;
                case '(':
                    sb.append("\\(");
                    break;
                case ')':
                    sb.append("\\)");
                    break;
                case '*':
                    sb.append("\\*");
                    break;
                case '+':
                    sb.append("\\+");
                    break;
                case '[':
                    sb.append("\\[");
                    break;
                case '\\':
                    escaped = true;
                    break;
                case ']':
                    sb.append("\\]");
                    break;
                case '^':
                    sb.append("\\^");
                    break;
                case '_':
                    sb.append('.');
                    break;
                case '{':
                    sb.append("\\{");
                    break;
                case '|':
                    sb.append("\\|");
                    break;
                case '}':
                    sb.append("\\}");
                    break;
                default:
                    sb.append(ch);
                    break;
            }
        }
        // A trailing lone backslash has nothing left to escape, so a pattern such as abc followed
        // by a backslash is rejected with an exception.
        if (escaped) {
            throw new Exception("LIKE pattern ends in backslash");
        }
        return sb.toString();
    }

    public static final int toLowerCaseChar(int i) {
        if (Build.VERSION.SDK_INT >= 24) {
            return UCharacter.toLowerCase(i);
        }
        if (i < 0 || i > 65535) {
            FlexibleAdapter.throwIllegalArgument(TextHelper.appendInt(i, "Invalid Char code: "));
            return 0;
        }
        return Character.toLowerCase((char) i);
    }
}
