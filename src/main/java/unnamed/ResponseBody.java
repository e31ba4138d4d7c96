/*
 * Declares a byte source that is also a ReadableByteChannel, with reads of bytes, ints, shorts,
 * hex numbers, UTF-8 lines and byte strings, plus range comparison, require and skip. The strict
 * line reads declare EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;

import okio.ByteString;

public interface ResponseBody extends Source, ReadableByteChannel {
    boolean rangeEquals(long offset, ByteString bytes);

    byte readByte();

    ByteString readByteString();

    ByteString readByteString(long byteCount);

    long readHexadecimalUnsignedLong();

    int readInt();

    short readShort();

    String readUtf8Line();

    String readUtf8LineStrict() throws EOFException;

    String readUtf8LineStrict(long limit) throws EOFException;

    void require(long byteCount);

    void skip(long byteCount);
}
