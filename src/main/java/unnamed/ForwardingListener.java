/*
 * Receives event callbacks that carry a period id, maps that id through the source, and re-sends
 * each event on a dispatcher bound to the mapped id. Every callback runs the same steps in order:
 * updatePeriodId maps the id and may drop the event, updateEventTimes passes two values from the
 * event info to the source, and a task wrapping the event is queued on eventDispatcher. Both
 * dispatcher fields are shared state that updatePeriodId replaces whenever the mapped id changes.
 * secondaryDispatcher is refreshed the same way, but no callback here queues anything on it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzul;
import com.google.android.gms.internal.ads.zzum;
import com.google.android.gms.internal.ads.zzwt;
import com.google.android.gms.internal.ads.zzxc;
import com.google.android.gms.internal.ads.zzxh;
import com.google.android.gms.internal.ads.zzxl;
import com.google.android.gms.internal.ads.zzxv;
import com.google.android.gms.internal.ads.zzxw;

import java.util.Objects;

import java.io.IOException;

public final class ForwardingListener implements zzxw, zzum {
    public final zzwt source;
    /**
     * Replaced rather than changed: updatePeriodId swaps in a new instance whenever the mapped id
     * differs from the one it holds.
     */
    public zzxv eventDispatcher;
    public zzul secondaryDispatcher;
    public final Object id;

    public ForwardingListener(zzwt source, Object id) {
        this.source = source;
        // Both dispatchers start with a null id, so the first accepted event with a non-null
        // mapped id rebuilds both of them.
        this.eventDispatcher = new zzxv(source.c.b, null);
        this.secondaryDispatcher = new zzul(source.d.b, null);
        this.id = id;
    }

    // Maps the incoming id through the source and refreshes both dispatchers when it changed.
    public final boolean updatePeriodId(zzxl periodId) {
        zzxl mappedId;
        Object id = this.id;
        zzwt source = this.source;
        // A null periodId skips mapping and moves the dispatchers to a null id; a non-null id that
        // maps to null returns false, and the caller then sends nothing.
        if (periodId != null) {
            mappedId = source.v(id, periodId);
            if (mappedId == null) {
                return false;
            }
        } else {
            mappedId = null;
        }
        // Runs for every accepted call, including a null periodId, but not when mapping rejects
        // the id.
        source.u(id);
        zzxv dispatcher = this.eventDispatcher;
        dispatcher.getClass();
        // Objects.equals counts two nulls as equal, so a dispatcher already holding the mapped id
        // is kept; for example, a held id A and a mapped id B give a new dispatcher built with B.
        if (!Objects.equals(dispatcher.a, mappedId)) {
            zzxv sourceDispatcher = source.c;
            this.eventDispatcher = new zzxv(sourceDispatcher.b, mappedId);
        }
        zzul secondary = this.secondaryDispatcher;
        secondary.getClass();
        if (!Objects.equals(secondary.a, mappedId)) {
            zzul sourceSecondary = source.d;
            this.secondaryDispatcher = new zzul(sourceSecondary.b, mappedId);
        }
        return true;
    }

    /**
     * Passes eventInfo.c and then eventInfo.d to source.x, each with this listener's id; periodId
     * is not read here.
     */
    public final void updateEventTimes(zzxh eventInfo, zzxl periodId) {
        long time = eventInfo.c;
        zzwt source = this.source;
        Object id = this.id;
        source.x(time, id);
        source.x(eventInfo.d, id);
    }

    /**
     * In each callback the int argument i is unused, and dispatching happens only after
     * updatePeriodId has accepted the id and picked the current dispatcher.
     */
    @Override
    public final void c(int i, zzxl periodId, zzxh eventInfo) {
        if (updatePeriodId(periodId)) {
            zzxv dispatcher = this.eventDispatcher;
            updateEventTimes(eventInfo, periodId);
            dispatcher.getClass();
            // The constant 13 is passed unchanged to EventTask together with the dispatcher and
            // eventInfo.
            dispatcher.a(new EventTask(dispatcher, 13, eventInfo));
        }
    }

    @Override
    public final void d(int i, zzxl periodId, zzxc loadInfo, zzxh eventInfo) {
        if (updatePeriodId(periodId)) {
            zzxv dispatcher = this.eventDispatcher;
            updateEventTimes(eventInfo, periodId);
            dispatcher.getClass();
            // d and f build the same task type and differ only in the last argument, 0 here and 1
            // in f.
            dispatcher.a(new DispatchTask3(dispatcher, loadInfo, eventInfo, 0));
        }
    }

    @Override
    public final void f(int i, zzxl periodId, zzxc loadInfo, zzxh eventInfo) {
        if (updatePeriodId(periodId)) {
            zzxv dispatcher = this.eventDispatcher;
            updateEventTimes(eventInfo, periodId);
            dispatcher.getClass();
            dispatcher.a(new DispatchTask3(dispatcher, loadInfo, eventInfo, 1));
        }
    }

    @Override
    public final void g(int i, zzxl periodId, zzxc loadInfo, zzxh eventInfo, IOException error, boolean flag) {
        if (updatePeriodId(periodId)) {
            zzxv dispatcher = this.eventDispatcher;
            updateEventTimes(eventInfo, periodId);
            dispatcher.getClass();
            // The IOException and the boolean flag reach ErrorEventTask unchanged.
            dispatcher.a(new ErrorEventTask(dispatcher, loadInfo, eventInfo, error, flag));
        }
    }

    @Override
    public final void h(int i, zzxl periodId, zzxc loadInfo, zzxh eventInfo, int code) {
        if (updatePeriodId(periodId)) {
            zzxv dispatcher = this.eventDispatcher;
            updateEventTimes(eventInfo, periodId);
            dispatcher.getClass();
            // code is handed to ProgressEventTask unchanged.
            dispatcher.a(new ProgressEventTask(dispatcher, loadInfo, eventInfo, code));
        }
    }
}
