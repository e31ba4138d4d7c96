/*
 * For Timestamp tokens only, this wraps in h23 what gson.b returns for Date; every other token
 * yields null.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapterFactory implements je3 {
    @Override
    public final ie3 a(eg gson, qf3 typeToken) {
        if (typeToken.a != Timestamp.class) {
            return null;
        }
        return new h23(gson.b(new qf3<>(Date.class)));
    }
}
