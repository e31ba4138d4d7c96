/*
 * Declares one read call that fills a ByteBuf and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface SampleReader2 {
    int readInto(ByteBuf byteBuf, int size, Object obj, int flags) throws IOException;;
}
