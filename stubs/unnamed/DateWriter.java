/** Stand-in: Firebase internals: writes a Date as an RFC 3339 string in UTC, with milliseconds. */
package unnamed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a Date as an RFC 3339 string in UTC, with milliseconds.
 */
public final class DateWriter implements ValueWriter {
    private static final DateFormat FORMAT;

    static {
        FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void write(Object value, Object valueSink) throws IOException {
        String text;
        // SimpleDateFormat is not thread safe.
        synchronized (FORMAT) {
            text = FORMAT.format((Date) value);
        }
        ((ValueSink) valueSink).writeString(text);
    }
}
