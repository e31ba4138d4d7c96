// Stand-in for androidx.media3.common.ParserException (AndroidX Media3 class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package androidx.media3.common;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException createForMalformedContainer(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
