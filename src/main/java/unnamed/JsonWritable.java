/*
 * Implemented by objects that write themselves into an Android JsonWriter.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
   void writeTo(JsonWriter jsonwriter) throws IOException;
}
