/** Stand-in: Room internals: computes a lazy value of PreferenceDatabase; kind picks which. */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

/**
 * Computes a lazy value of {@link PreferenceDatabase}; kind picks which. Kind 9: the hidden
 * SQLiteDatabase.getThreadSession method. Kind 10: the hidden beginTransaction method of the
 * session class it returns. Either is null when the platform does not have it.
 */
public final class LazyInitializer implements Function0 {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 9:
                try {
                    Method getThreadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    getThreadSession.setAccessible(true);
                    return getThreadSession;
                } catch (Throwable t) {
                    return null;
                }
            default:
                try {
                    Method getThreadSession = (Method) PreferenceDatabase.preferenceDao.getValue();
                    if (getThreadSession == null)
                        return null;
                    Method beginTransaction = getThreadSession.getReturnType().getDeclaredMethod("beginTransaction",
                            int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                    beginTransaction.setAccessible(true);
                    return beginTransaction;
                } catch (Throwable t) {
                    return null;
                }
        }
    }
}
