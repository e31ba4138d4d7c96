/*
 * Writes a "params" JSON object for a byte body. Bodies under 10000 bytes go in as Base64 text
 * under "body". Larger ones get a "bodydigest" value from zzf.d instead, and only when that is
 * non-null. "bodylength" always holds the raw byte count.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.internal.ads.zzhl;

import java.io.IOException;

public final class Base64BodyWriter implements JsonWritable, zzhl {
    public final byte[] body;

    public Base64BodyWriter(byte[] bArr) {
        this.body = bArr;
    }

    @Override
    public void p(JsonWriter jsonWriter) throws IOException {
        jsonWriter.name("params").beginObject();
        byte[] bArr = this.body;
        int length = bArr.length;
        String encodeToString = Base64.encodeToString(bArr, 0);
        // The limit counts raw bytes, not encoded characters: a 9999-byte body is inlined and a
        // 10000-byte one is not.
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String d = zzf.d(encodeToString, "MD5");
            if (d != null) {
                jsonWriter.name("bodydigest").value(d);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }
}
