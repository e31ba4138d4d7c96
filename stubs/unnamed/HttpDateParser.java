/** Stand-in: gRPC/OkHttp internals: reads the dates of HTTP headers (RFC 1123, e.g. */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the dates of HTTP headers (RFC 1123, e.g. "Sun, 06 Nov 1994 08:49:37 GMT").
 */
public final class HttpDateParser {
    private HttpDateParser() {
    }

    public static Date parse(String value) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.parse(value);
    }
}
