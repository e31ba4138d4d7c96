/*
 * A Producer whose kind 0 reports that acquiring a connection from a Room coroutine pool object
 * timed out; any other kind hands the target and the stored flag to Xh.a.
 */
package unnamed;

import android.database.SQLException;

import com.inmobi.media.Xh;

public final class ConnectionTimeoutAction implements Producer {

    public ConnectionTimeoutAction(Object target, boolean isReader, int kind) {
        this.kind = kind;
        this.target = target;
        this.isReader = isReader;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                androidx.room.coroutines.a poolslr = (androidx.room.coroutines.a)this.target;
                StringBuilder sbu = new StringBuilder();
                // The message names the requested connection type, then the writer pool's dump,
                // then the reader pool's, each written by that pool's d method into the same
                // builder.
                sbu.append("Timed out attempting to acquire a " + (this.isReader ? "reader" : "writer") + " connection.");
                sbu.append("\n\nWriter pool:\n");
                poolslr.b_3.d(sbu);
                sbu.append("Reader pool:");
                sbu.append('\n');
                poolslr.a.d(sbu);
                String s = sbu.toString();
                try {
                    SqlErrors.throwException(5, s);
                    throw null;
                } catch (SQLException e) {
                    // The pool's g field picks the reaction: 1 rethrows the SQLException, 2 prints
                    // its stack trace and then returns UnitValue.INSTANCE, and any other value
                    // returns UnitValue.INSTANCE without output.
                    int mode = poolslr.g;
                    if (mode == 1) {
                        throw e;
                    }
                    if (mode == 2) {
                        e.printStackTrace();
                    }
                    return UnitValue.INSTANCE;
                }
            }
            default: {
                return Xh.a((Xh)this.target, this.isReader);
            }
        }
    }

    public final int kind;
    public final Object target;
    public final boolean isReader;
}
