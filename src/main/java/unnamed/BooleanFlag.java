/*
 * Boolean specialization of its superclass: a returns the fixed default, c parses text, d and f
 * cast to Boolean, and f writes the volatile cachedValue that e reads.
 */
package unnamed;

public final class BooleanFlag extends com.google.android.gms.internal.measurement.l {

    public final boolean defaultValue;

    public volatile boolean cachedValue;
    public BooleanFlag(String name, FlagSource source, boolean defaultValue) {
        super(name, source);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object a() {
        return defaultValue;
    }

    @Override
    public final Object c(String s) {
        // Any string other than "true" in any letter case, null included, gives false.
        return Boolean.parseBoolean(s);
    }

    @Override
    public final Object d(Object o) {
        return (Boolean) o;
    }

    @Override
    public final Object e() {
        return cachedValue;
    }

    @Override
    public final void f(Object o) {
        cachedValue = (Boolean) o;
    }
}
