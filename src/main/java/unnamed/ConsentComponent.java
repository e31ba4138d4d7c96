/*
 * Wires a consent component by hand from an Application. Each zztg is built by zztg.a from a
 * factory object whose arguments are earlier providers or the zzti module, so the constructor must
 * create them in dependency order. The overrides b, c and d return the values of the consent-info,
 * network and consent-form providers through zzb_3, cast to zzj, zzbq and zzcr.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzac;
import com.google.android.gms.internal.consent_sdk.zzan;
import com.google.android.gms.internal.consent_sdk.zzap;
import com.google.android.gms.internal.consent_sdk.zzar;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzbr;
import com.google.android.gms.internal.consent_sdk.zzcp;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.internal.consent_sdk.zzcs;
import com.google.android.gms.internal.consent_sdk.zzf;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.gms.internal.consent_sdk.zzm;
import com.google.android.gms.internal.consent_sdk.zzq;
import com.google.android.gms.internal.consent_sdk.zztg;
import com.google.android.gms.internal.consent_sdk.zzti;
import com.google.android.gms.internal.consent_sdk.zzx;

public final class ConsentComponent extends zza {

    public final ConsentComponent self = this;
    public final zzti applicationModule;
    public final zztg contextProvider;
    public final zztg clockProvider;
    public final zztg networkProvider;
    public final zztg storageProvider;
    public final zzap formHelper;
    public final zztg consentFormProvider;
    public final zztg consentInfoProvider;

    public ConsentComponent(Application application) {
        this.applicationModule = new zzti(application);
        this.contextProvider = zztg.a(new zzar(this.applicationModule));
        this.clockProvider = zztg.a(StaticProvider.INSTANCE);
        // ComponentProvider receives this component before the remaining fields are assigned.
        ComponentProvider networkSource = new ComponentProvider(1, this);
        this.networkProvider = zztg.a(new zzbr(networkSource));
        // consentStore is not wrapped with zztg.a; it is handed straight to the zzx built below.
        zzq consentStore = new zzq(this.applicationModule, this.contextProvider);
        this.storageProvider = zztg.a(new zzf());
        zztg storageHelper = zztg.a(new zzan(this.applicationModule));
        zztg networkHelper = zztg.a(new zzm(this.applicationModule, storageHelper));
        this.formHelper = new zzap(this.contextProvider, networkHelper, this.applicationModule);
        zztg clockHelper = zztg.a(new zzcp(this.applicationModule));
        // consentFormProvider must exist before formState and consentInfo, because both take it.
        this.consentFormProvider = zztg.a(new zzcs(this.clockProvider, clockHelper, this.applicationModule));
        zzac formState = new zzac(this.storageProvider, this.formHelper, this.contextProvider, this.consentFormProvider);
        // zzx takes eight dependencies, including the same clock, context, network, storage and
        // consent-form provider instances held in the fields, so it can only be built once all of
        // them exist.
        zzx consentInfo = new zzx(this.applicationModule, this.clockProvider, this.contextProvider, this.networkProvider, consentStore, formState, this.storageProvider, this.consentFormProvider);
        // consentInfoProvider combines the context provider, the zzx instance and the network and
        // consent-form providers; b() reads from it.
        this.consentInfoProvider = zztg.a(new zzk(this.contextProvider, consentInfo, this.networkProvider, this.consentFormProvider));
    }

    @Override
    public final zzj b() {
        return (zzj) this.consentInfoProvider.zzb_3();
    }

    @Override
    public final zzbq c() {
        return (zzbq) this.networkProvider.zzb_3();
    }

    @Override
    public final zzcr d() {
        return (zzcr) this.consentFormProvider.zzb_3();
    }
}
