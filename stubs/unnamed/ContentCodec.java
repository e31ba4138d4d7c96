/** Stand-in: gRPC/OkHttp internals: a content encoding (such as gzip) of message bodies: its name and the streams that decode and encode it. */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A content encoding (such as gzip) of message bodies: its name and the streams that decode and
 * encode it.
 */
public interface ContentCodec {

    String getContentEncoding();

    InputStream wrapInput(InputStream input) throws IOException;

    OutputStream wrapOutput(OutputStream output) throws IOException;
}
