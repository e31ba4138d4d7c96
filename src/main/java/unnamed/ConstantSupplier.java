/*
 * create ignores its event and returns the stored value, because the switch has only a default
 * branch. invoke casts its argument to AdEvent, so any other argument throws ClassCastException.
 */
package unnamed;

public final class ConstantSupplier implements EventHandler, Executable {
    public final int kind;
    public final Object value;

    public ConstantSupplier(AdLogger admobBannerLogger, Object context, long period) {
        this.kind = 2;
        this.value = context;
    }

    @Override
    public Object create(ComponentContainer event) {
        Object handler;
        switch (kind) {
            default:
                handler = value;
                break;
        }

        return handler;
    }

    @Override
    public void invoke(Object event) {
        AdEvent p = (AdEvent) event;
        p.getClass();
    }

    public ConstantSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
