/*
 * Abstract base joining android Binder and IInterface; its transaction code base is 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements IInterface {
    public static final int TRANSACTION_BASE = 0;
}
