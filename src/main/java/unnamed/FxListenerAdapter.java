/*
 * Implements the zzaz callback interface with empty bodies for every method except zza. zza
 * reaches into the zzfd host given at construction and calls a() on its f, g, h and i members in
 * that order. The adapter keeps no state of its own beyond that host reference, so its only effect
 * is to forward that one signal to the host.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzau;
import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzba;
import com.google.android.gms.internal.ads.zzbv;
import com.google.android.gms.internal.ads.zzfd;

public final class FxListenerAdapter implements zzaz {
    public final zzfd fxHost;

    public FxListenerAdapter(zzfd fxHost) {
        this.fxHost = fxHost;
    }

    @Override
    public final void K() {
    }

    @Override
    public final void L() {
    }

    @Override
    public final void M() {
    }

    @Override
    public final void N() {
    }

    @Override
    public final void O() {
    }

    @Override
    public final void zza() {
        // The host is read into a local once, and the four calls run in a fixed sequence. Nothing
        // else in this class reacts to any callback.
        zzfd host = this.fxHost;
        host.f.a();
        host.g.a();
        host.h.a();
        host.i.a();
    }

    @Override
    public final void zzb() {
    }

    @Override
    public final void n(int i) {
    }

    @Override
    public final void o(zzbv event) {
    }

    @Override
    public final void p(int i, zzba oldPosition, zzba newPosition) {
    }

    @Override
    public final void q(zzau error) {
    }

    @Override
    public final void r(zzau error) {
    }

    @Override
    public final void z1() {
    }

    @Override
    public final void A1() {
    }

    @Override
    public final void B1() {
    }

    @Override
    public final void C1() {
    }

    @Override
    public final void G1() {
    }

    @Override
    public final void H1() {
    }

    @Override
    public final void J1() {
    }

    @Override
    public final void K1() {
    }

    @Override
    public final void L1() {
    }
}
