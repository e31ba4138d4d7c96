/*
 * Shares one class across several callback and value-provider interfaces, and the int kind fixed
 * at construction decides what each method does. The static constants are the ready-made
 * instances. a(Object) casts its argument to the listener type for the kind and fires one callback
 * on it. zza_3() reads one setting for the kind from a holder's b_3 value and returns it boxed. e
 * wraps a JSONObject in a new zzcbm and zza_4 returns null, whatever the kind.
 */
package unnamed;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.rewarded.OnAdMetadataChangedListener;
import com.google.android.gms.internal.ads.zzbuh;
import com.google.android.gms.internal.ads.zzcbm;
import com.google.android.gms.internal.ads.zzcxy;
import com.google.android.gms.internal.ads.zzdey;
import com.google.android.gms.internal.ads.zzdiw;
import com.google.android.gms.internal.ads.zzfhs;
import com.google.android.gms.internal.ads.zzfzv;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzagv;
import com.google.android.gms.internal.measurement.zzagw;
import com.google.android.gms.internal.measurement.zzahn;
import com.google.android.gms.internal.measurement.zzaho;
import com.google.android.gms.internal.measurement.zzaht;
import com.google.android.gms.internal.measurement.zzahu;
import com.google.android.gms.internal.measurement.zzahw;
import com.google.android.gms.internal.measurement.zzahx;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.internal.measurement.zzaif;
import com.google.android.gms.internal.measurement.zzair;
import com.google.android.gms.internal.measurement.zzais;
import com.google.android.gms.measurement.internal.zzfy;

import java.util.List;

import org.json.JSONObject;

public final class AdsValueAccessor implements zzdiw, Callback4, zzbuh, zzcxy, zzfhs, zzfzv {
    /**
     * The constant names do not follow the kind numbers: settingsIntThree holds kind 5,
     * settingsLongNine holds kind 10, and no constant uses kind 4. Check a constant's kind before
     * tracing which case it reaches.
     */
    public static final AdsValueAccessor videoLifecycle = new AdsValueAccessor(0);
    public static final AdsValueAccessor settingsCodecName = new AdsValueAccessor(1);
    public static final AdsValueAccessor settingsIntOne = new AdsValueAccessor(2);
    public static final AdsValueAccessor settingsIntTwo = new AdsValueAccessor(3);
    public static final AdsValueAccessor settingsIntThree = new AdsValueAccessor(5);
    public static final AdsValueAccessor settingsLongFive = new AdsValueAccessor(6);
    public static final AdsValueAccessor settingsLongSix = new AdsValueAccessor(7);
    public static final AdsValueAccessor settingsLongSeven = new AdsValueAccessor(8);
    public static final AdsValueAccessor settingsLongEight = new AdsValueAccessor(9);
    public static final AdsValueAccessor settingsLongNine = new AdsValueAccessor(10);
    public static final AdsValueAccessor settingsIntTen = new AdsValueAccessor(11);
    public static final AdsValueAccessor settingsIntEleven = new AdsValueAccessor(12);
    public static final AdsValueAccessor settingsIntTwelve = new AdsValueAccessor(13);
    public static final AdsValueAccessor settingsIntThirteen = new AdsValueAccessor(14);
    public static final AdsValueAccessor settingsIntFourteen = new AdsValueAccessor(15);
    public static final AdsValueAccessor metadataListener = new AdsValueAccessor(16);
    public static final AdsValueAccessor settingsFlagSeventeen = new AdsValueAccessor(17);
    public static final AdsValueAccessor settingsFlagEighteen = new AdsValueAccessor(18);
    public static final AdsValueAccessor settingsFlagNineteen = new AdsValueAccessor(19);
    public static final AdsValueAccessor settingsFlagTwenty = new AdsValueAccessor(20);
    public static final AdsValueAccessor rewardedDispatch = new AdsValueAccessor(21);
    public static final AdsValueAccessor settingsFlagTwentyTwo = new AdsValueAccessor(22);
    public static final AdsValueAccessor settingsFlagTwentyThree = new AdsValueAccessor(23);
    public static final AdsValueAccessor settingsFlagTwentyFour = new AdsValueAccessor(24);
    public static final AdsValueAccessor settingsFlagTwentyFive = new AdsValueAccessor(25);
    public static final AdsValueAccessor settingsFlagTwentySix = new AdsValueAccessor(26);
    public static final AdsValueAccessor settingsFlagDefault = new AdsValueAccessor(27);

    /**
     * Selects the branch taken in a() and zza_3(). It is final, so an instance keeps one behaviour
     * for its whole life.
     */
    public final int kind;

    public AdsValueAccessor(int kind) {
        this.kind = kind;
    }


    /**
     * Returns null for every kind.
     */
    @Override
    public zzea zza_4() {
        return null;
    }

    /**
     * The argument must be of the type its branch casts to, or the cast throws ClassCastException.
     */
    @Override
    public void a(Object object) {
        switch (kind) {
            // For example, videoLifecycle (kind 0) calls b() on a
            // VideoController.VideoLifecycleCallbacks.
            case 0:
                VideoController.VideoLifecycleCallbacks videolifecyclecallbacks = (VideoController.VideoLifecycleCallbacks) object;
                videolifecyclecallbacks.b();
                break;

            case 21:
                ((zzdey) object).O();
                break;

            case 16:
                ((zzbk) object).zzb();
                break;

            // Every kind other than 0, 16 and 21 lands here, including all the settings constants,
            // so the object passed must be an OnAdMetadataChangedListener.
            default:
                ((OnAdMetadataChangedListener) object).onAdMetadataChanged();
                break;
        }
    }

    /**
     * Builds a new zzcbm from the JSON object on each call, whatever the kind.
     */
    @Override
    public Object e(JSONObject object) {
        return new zzcbm(object);
    }

    @Override
    public Object zza_3() {
        // Each kind returns the current value of one measurement setting
        switch (kind) {
            case 1: {
                List flags = zzfy.a;
                return zzaic.b_3.get().zzb();
            }

            // The (int) cast is applied to the value read from zzags.b_3 before it is boxed into
            // an Integer. Cases 6 to 9 return their value uncast, boxed as whatever type the
            // getter returns.
            case 2: {
                List flags = zzfy.a;
                return (int) zzags.b_3.get().J1();
            }

            case 3: {
                List flags = zzfy.a;
                return (int) zzags.b_3.get().N();
            }

            case 5: {
                List flags = zzfy.a;
                return (int) zzags.b_3.get().i();
            }

            case 6: {
                List flags = zzfy.a;
                return zzags.b_3.get().J();
            }

            case 7: {
                List flags = zzfy.a;
                return zzags.b_3.get().O();
            }

            case 8: {
                List flags = zzfy.a;
                return zzags.b_3.get().S1();
            }

            case 9: {
                List flags = zzfy.a;
                return zzags.b_3.get().U();
            }

            case 11: {
                List flags = zzfy.a;
                return (int) zzags.b_3.get().X();
            }

            case 12: {
                List flags = zzfy.a;
                return (int) zzags.b_3.get().f();
            }

            case 13: {
                List flags = zzfy.a;
                return (int) zzags.b_3.get().j();
            }

            case 15: {
                List flags = zzfy.a;
                return (int) zzags.b_3.get().Z();
            }

            // Cases 17 to 20 read through the holder's a field and cast the result to the matching
            // type before calling its getter.
            case 17: {
                List flags = zzfy.a;
                return ((zzaho) zzahn.b_3.a.get()).L();
            }

            case 18: {
                List flags = zzfy.a;
                return ((zzahx) zzahw.b_3.a.get()).zza();
            }

            case 19: {
                List flags = zzfy.a;
                return (int) ((zzagw) zzagv.b_3.a.get()).zza();
            }

            case 20: {
                List flags = zzfy.a;
                return ((zzais) zzair.b_3.a.get()).zzb();
            }

            case 22: {
                List flags = zzfy.a;
                return zzaif.b_3.get().K();
            }

            case 23: {
                List flags = zzfy.a;
                return zzaif.b_3.get().z1();
            }

            case 25: {
                List flags = zzfy.a;
                return zzaif.b_3.get().L();
            }

            case 26: {
                List flags = zzfy.a;
                return (int) zzags.b_3.get().u();
            }

            // Kinds with no case of their own fall here and yield a Boolean, including 0, 10, 14,
            // 16, 21, 24 and 27. For example, settingsFlagDefault (kind 27) returns zzahu.zzb()
            // wrapped in a new Boolean.
            default:
                return new Boolean(((zzahu) zzaht.b_3.a.get()).zzb());
        }
    }
}
