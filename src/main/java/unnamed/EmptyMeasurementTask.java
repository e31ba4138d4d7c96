/*
 * Subclass of zzyq whose a override does nothing when called.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyq;

public final class EmptyMeasurementTask extends zzyq
{
    @Override
    public void a()
    {
    }
}
