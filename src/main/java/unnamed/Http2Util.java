/*
 * Holds HTTP/2 framing helpers: the connection preface bytes, a 24-bit big-endian reader, the data
 * length after padding, and an IOException thrown without a checked declaration.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

import okio.ByteString;

public final class Http2Util {
  public static final ByteString CONNECTION_PREFACE;

  static {
    // Unused local; the preface below is encoded from its ASCII text.
    ByteString empty = ByteString.c;
    CONNECTION_PREFACE = ByteStrings.encodeUtf8("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");
  }

  public static final Logger logger = Logger.getLogger(Http2Frames.class.getName());

  /**
   * Reads three bytes most-significant first; bytes 0x01, 0x02 and 0x03 give 0x010203, which is
   * 66051.
   */
  public static int readMedium(BufferedReader2 source) {
    return (source.readByte() & 0xff) << 16
        | (source.readByte() & 0xff) << 8
        | (source.readByte() & 0xff);
  }

  /**
   * When the PADDED flag (0x8) is set, one byte of the body is the pad-length field. For example,
   * body 10, flag set and padding 3 give 9 - 3 = 6; padding larger than what remains raises a
   * protocol error.
   */
  public static int calculateDataLength(int bodyLength, byte flags, short padding) {
    int actualBodyLength = bodyLength;
    if ((flags & 8) != 0) {
      actualBodyLength--; // Subtract 1 byte for the padding element.
    }
    if (padding > actualBodyLength) {
      throwProtocolError("PROTOCOL_ERROR padding %s > remaining length %s", padding, actualBodyLength);
    }
    return (short) (actualBodyLength - padding);
  }

  /**
   * Formats with Locale.US so numbers in messages do not depend on the device locale.
   */
  public static void throwProtocolError(String message, Object ... args) {
    throw Http2Util.<RuntimeException>rethrow(new IOException(String.format(Locale.US, message, args)));
  }

  // Throws the checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
