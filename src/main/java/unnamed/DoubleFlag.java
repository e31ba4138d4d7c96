/*
 * Adapts a double to the base class l. c parses a string with Double.parseDouble, d casts an
 * object to Double, a supplies the default -3.0, and f and e write and read the stored value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzph;

public final class DoubleFlag extends com.google.android.gms.internal.measurement.l
{
    /**
     * It is volatile, so a value stored by f on one thread is seen by e on another without
     * locking.
     */
    public volatile double value;
    
    public DoubleFlag(final String s, final zzph zzph) {
        super(s, zzph);
    }
    
    @Override
    public final Object d(final Object o) {
        return (Double)o;
    }
    
    @Override
    public final Object c(final String s) {
        return Double.parseDouble(s);
    }
    
    @Override
    public final Object a() {
        return -3.0;
    }
    
    @Override
    public final void f(final Object o) {
        this.value = (Double)o;
    }
    
    @Override
    public final Object e() {
        return this.value;
    }
}
