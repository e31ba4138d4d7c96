/*
 * Serves as a small callback object for several interfaces at once. Two-value instances carry a
 * pair and an integer for execute and invoke, while the shared kind instances drive a and zza_3.
 * execute asks the Bundle2's scheduler, cast to CacheHeaders, to schedule the stored
 * TransportContext2 again with the integer raised by one. invoke reports a position discontinuity
 * to a PlayerListener through both of its callback overloads. a hands its argument to one listener
 * method chosen by kind, and zza_3 reads one value chosen by kind from static providers. f, k and
 * b behave the same for every instance, whatever its kind.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.internal.ads.zzaga;
import com.google.android.gms.internal.ads.zzagg;
import com.google.android.gms.internal.ads.zzakm;
import com.google.android.gms.internal.ads.zzami;
import com.google.android.gms.internal.ads.zzckj;
import com.google.android.gms.internal.ads.zzcya;
import com.google.android.gms.internal.ads.zzdcz;
import com.google.android.gms.internal.ads.zzddt;
import com.google.android.gms.internal.ads.zzdey;
import com.google.android.gms.internal.ads.zzdfu;
import com.google.android.gms.internal.ads.zzdib;
import com.google.android.gms.internal.ads.zzdiq;
import com.google.android.gms.internal.ads.zzdiw;
import com.google.android.gms.internal.ads.zzdkh;
import com.google.android.gms.internal.ads.zzdkp;
import com.google.android.gms.internal.ads.zzdlk;
import com.google.android.gms.internal.ads.zzhcc;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.measurement.internal.zzfy;

import java.util.List;
import java.util.Map;

/**
 * The constructor used decides which method may run: execute needs the Bundle2 and
 * TransportContext2 pair, invoke the PositionInfo pair. Otherwise the casts throw
 * ClassCastException.
 *
 * <p>One stateless class serves several callback interfaces, and kind, fixed at construction, selects
 * what each interface method does. Each method switches on kind on its own, so a kind that one
 * method handles falls to another method's default.
 */
public final class ActionTask implements Executable, Invocable, Callback4, zzci, zzagg, zzhcc, zzdiw {
    /**
     * Integer carried by the two-value instances: execute adds one to it before scheduling, and
     * invoke passes it unchanged to both listener calls. It is zero for the kind instances.
     */
    public final int timeline;

    /**
     * The pair given to a two-value constructor, or null for the kind instances; their runtime
     * types are checked only when execute or invoke casts them.
     */
    public final Object first, second;

    /**
     * The Bundle2's scheduler field must hold a CacheHeaders, because execute casts it to reach
     * schedule.
     */
    public ActionTask(Bundle2 b, TransportContext2 c, int d) {
        this.first = b;
        this.second = c;

        timeline = d;
        // With kind -1 no case matches, so a and zza_3 on this instance always take their default
        // branches.
        this.kind = -1;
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

        // The single-argument overload is called first, then the three-argument one, both with the
        // same timeline value.
        listener.onPositionDiscontinuity(timeline);

        // Passes the stored positions in constructor order: the first PositionInfo, then the
        // second.
        listener.onPositionDiscontinuity(first, second, timeline);

    }

    public ActionTask(PositionInfo b, PositionInfo c, int d) {
        timeline = d;

        this.first = b;
        this.second = c;
        this.kind = -1;
    }

    /**
     * Shared stateless instances, one per kind value. No instance is created for kinds 4 and 10.
     */
    public static final ActionTask INSTANCE_0 = new ActionTask(0);

    public static final ActionTask INSTANCE_1 = new ActionTask(1);

    public static final ActionTask INSTANCE_2 = new ActionTask(2);

    public static final ActionTask INSTANCE_3 = new ActionTask(3);

    public static final ActionTask INSTANCE_5 = new ActionTask(5);

    public static final ActionTask INSTANCE_6 = new ActionTask(6);

    public static final ActionTask INSTANCE_7 = new ActionTask(7);

    public static final ActionTask INSTANCE_8 = new ActionTask(8);

    public static final ActionTask INSTANCE_9 = new ActionTask(9);

    public static final ActionTask INSTANCE_11 = new ActionTask(11);

    public static final ActionTask INSTANCE_12 = new ActionTask(12);

    public static final ActionTask INSTANCE_13 = new ActionTask(13);

    public static final ActionTask INSTANCE_14 = new ActionTask(14);

    public static final ActionTask INSTANCE_15 = new ActionTask(15);

    public static final ActionTask INSTANCE_16 = new ActionTask(16);

    public static final ActionTask INSTANCE_17 = new ActionTask(17);

    public static final ActionTask INSTANCE_18 = new ActionTask(18);

    public static final ActionTask INSTANCE_19 = new ActionTask(19);

    public static final ActionTask INSTANCE_20 = new ActionTask(20);

    public static final ActionTask INSTANCE_21 = new ActionTask(21);

    public static final ActionTask INSTANCE_22 = new ActionTask(22);

    public static final ActionTask INSTANCE_23 = new ActionTask(23);

    public static final ActionTask INSTANCE_24 = new ActionTask(24);

    public static final ActionTask INSTANCE_25 = new ActionTask(25);

    public static final ActionTask INSTANCE_26 = new ActionTask(26);

    public static final ActionTask INSTANCE_27 = new ActionTask(27);

    public static final ActionTask INSTANCE_28 = new ActionTask(28);

    public static final ActionTask INSTANCE_29 = new ActionTask(29);

    /**
     * The callback kind of the shared instances; -1 for the instances built with two values.
     */
    public final int kind;

    /**
     * Leaves the pair null and timeline zero, so only the kind-switching methods use what this
     * constructor sets.
     */
    public ActionTask(int i) {
        this.kind = i;
        this.timeline = 0;
        this.first = null;
        this.second = null;
    }

    // Dispatches the event to the listener type selected by kind.
    @Override
    public void a(Object obj) {
        // Any kind without a case, including -1 and the zza_3 kinds such as 0, reaches the default
        // and casts obj to VideoController.VideoLifecycleCallbacks; an argument of another type
        // then throws ClassCastException.
        switch (this.kind) {
            case 13:
                ((zzddt) obj).H();
                return;
            case 14:
                ((zzdcz) obj).V();
                return;
            case 15:
                ((zzdcz) obj).L();
                return;
            case 16:
                ((zzdey) obj).O();
                return;
            case 17:
                ((zzr) obj).w2();
                return;
            case 18:
                ((zzr) obj).R3();
                return;
            case 19:
                ((zzr) obj).v0();
                return;
            case 20:
                ((zzdfu) obj).C1();
                return;
            case 22:
                ((zzdib) obj).O();
                return;
            case 23:
                ((zzdiq) obj).I1();
                return;
            case 25:
                ((zzdkh) obj).M();
                return;
            case 26:
                ((zzdkp) obj).zzb();
                return;
            case 28: {
                zzdlk pending = (zzdlk) obj;
                // Runs only once per instance.
                if (!pending.d) {
                    pending.b.a(pending.a, pending.c);
                    // The flag is set only after the call returns, so if pending.b.a throws, d
                    // stays false and a later dispatch makes the call again.
                    pending.d = true;
                }
                return;
            }
            default:
                ((VideoController.VideoLifecycleCallbacks) obj).a();
                return;
        }
    }

    /**
     * Any Throwable delivered here is dropped with no effect, whatever the kind.
     */
    @Override
    public final void k(Throwable th) {
    }

    /**
     * Ignores kind: every instance casts the argument to zzcya and calls E1 on it.
     */
    @Override
    public final void f(Object obj) {
        ((zzcya) obj).E1();
    }

    @Override
    public final Object zza_3() {
        // Each case reads one value from the object returned by zzags.b_3.get(), or by
        // zzaic.b_3.get() for case 24 and the default. Cases 0, 12 and 21 narrow the result with
        // an int cast before it is boxed as an Integer.
        switch (this.kind) {
            case 0: {
                List list = zzfy.a;
                return (int) zzags.b_3.get().a0();
            }
            case 1: {
                List list = zzfy.a;
                return zzags.b_3.get().R();
            }
            case 2: {
                List list = zzfy.a;
                return zzags.b_3.get().p();
            }
            case 3: {
                List list = zzfy.a;
                return zzags.b_3.get().b();
            }
            case 6: {
                List list = zzfy.a;
                return zzags.b_3.get().s();
            }
            case 7: {
                List list = zzfy.a;
                return zzags.b_3.get().M();
            }
            case 8: {
                List list = zzfy.a;
                return zzags.b_3.get().W();
            }
            case 9: {
                List list = zzfy.a;
                return zzags.b_3.get().O1();
            }
            case 11: {
                List list = zzfy.a;
                return zzags.b_3.get().A1();
            }
            case 12: {
                List list = zzfy.a;
                return (int) zzags.b_3.get().V();
            }
            case 21: {
                List list = zzfy.a;
                return (int) zzags.b_3.get().G1();
            }
            case 24: {
                List list = zzfy.a;
                return zzaic.b_3.get().zza();
            }
            // Kind 5 has no case in this switch or in a, so it lands here. Kinds 27, 29 and -1
            // land here as well.
            default: {
                List list = zzfy.a;
                return zzaic.b_3.get().M();
            }
        }
    }

    @Override
    public final zzaga[] b(Uri uri, Map map) {
        int i = zzckj.w;
        return new zzaga[]{new zzami(), new zzakm()};
    }
}

