/*
 * Contract for making an empty value and writing it to, or reading it from, file streams.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface StreamSerializer {
    Object createEmpty();
    void writeTo(Object fields, FileOutputStream outStream) throws IOException;
    Object readFrom(FileInputStream inputStream);
}
