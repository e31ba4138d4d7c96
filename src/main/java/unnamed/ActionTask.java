package unnamed;

/**
 * The constructor used decides which method may run: execute needs the Bundle2 and
 * TransportContext2 pair, invoke the PositionInfo pair. Otherwise the casts throw
 * ClassCastException.
 */
public final class ActionTask implements Executable, Invocable {
    public final int timeline;

    public final Object first, second;

    public ActionTask(Bundle2 b, TransportContext2 c, int d) {
        this.first = b;
        this.second = c;

        timeline = d;
    }

    @Override
    public Object execute() {
        ((CacheHeaders) ((Bundle2) first).scheduler).schedule((TransportContext2) second, timeline + 1, false);
        return null;
    }

    @Override
    public void invoke(Object Object) {
        PositionInfo first = (PositionInfo) this.first;

        PositionInfo second = (PositionInfo) this.second;

        PlayerListener listener = (PlayerListener) Object;

        int i = PlayerImpl.staticMarker;

        // The single-argument callback always fires before the three-argument one.
        listener.onPositionDiscontinuity(timeline);

        listener.onPositionDiscontinuity(first, second, timeline);

    }

    public ActionTask(PositionInfo b, PositionInfo c, int d) {
        timeline = d;

        this.first = b;
        this.second = c;
    }

}
