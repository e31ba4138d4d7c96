/*
 * One class implements many unrelated interfaces, and the type code given at construction selects
 * what the overloaded methods do. Static instances cover the common codes, and the two-argument
 * constructor fixes the code at 22. Most interface methods return fixed answers: read gives -1,
 * the seek map cannot seek, and the subtitle lookup e throws. zza_3 switches on type to pick its
 * returned value. trimStackTrace collapses repeated blocks of frames, and zza loads a decoder
 * class reflectively.
 */
package unnamed;

import com.google.android.gms.ads.internal.util.zzbc;
import com.google.android.gms.internal.ads.zzaet;
import com.google.android.gms.internal.ads.zzafu;
import com.google.android.gms.internal.ads.zzafw;
import com.google.android.gms.internal.ads.zzaga;
import com.google.android.gms.internal.ads.zzanq;
import com.google.android.gms.internal.ads.zzans;
import com.google.android.gms.internal.ads.zzbao;
import com.google.android.gms.internal.ads.zzcgf;
import com.google.android.gms.internal.ads.zzfxl;
import com.google.android.gms.internal.ads.zzfzg;
import com.google.android.gms.internal.ads.zzguj;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.base.zao;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzahb;
import com.google.android.gms.internal.measurement.zzahc;
import com.google.android.gms.internal.measurement.zzahe;
import com.google.android.gms.internal.measurement.zzahf;
import com.google.android.gms.measurement.internal.zzfy;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;

public final class MultiFactory implements StreamSeeker, StackTraceTrimmer, ScrollFeedbackListener, KeyLookup, LifecycleHook, zao, zzguj, zzaet, zzafu, TaskHook, zzanq, zzfzg, Callback4, zzcgf, zzbc {

    /**
     * Shared instances, one per type code; zza_3 uses the code to choose what to return.
     */
    public static final MultiFactory pageFactory = new MultiFactory(17);

    public static final MultiFactory trackFactory = new MultiFactory(19);

    public static final MultiFactory deviceFactory = new MultiFactory(20);

    public static final MultiFactory timeFactory = new MultiFactory(23);

    public static final MultiFactory orderFactory = new MultiFactory(24);

    public static final MultiFactory titleFactory = new MultiFactory(25);

    public static final MultiFactory urlFactory = new MultiFactory(26);

    public static final MultiFactory sizeFactory = new MultiFactory(27);

    public static final MultiFactory flagFactory = new MultiFactory(29);

    public static MultiFactory instance;

    public final int type;

    /**
     * Both arguments are ignored; only the type code is set, and 22 has no case of its own in
     * zza_3.
     */
    public MultiFactory(zzbao zzbao, zzfxl zzfxl) {
        this.type = 22;
    }

    public MultiFactory(int type) {
        this.type = type;
    }

    @Override
    public void L() {
    }

    @Override
    public long read(ExtractorInput input) {
        return -1L;
    }

    @Override
    public boolean b(zzv format) {
        return false;
    }

    @Override
    public int c(zzv format) {
        return 1;
    }

    @Override
    public SeekMap createSeekMap() {
        // A fresh seek map that cannot seek is built on every call, using a fixed duration
        // constant.
        return new UnseekableSeekMap(-9223372036854775807L);
    }

    @Override
    public zzans e(zzv format) {
        // Supports no format. This agrees with b returning false for every format.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public void startSeek(long j) {
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        // Maps each frame to the index of its latest occurrence, so a recurring frame can be
        // checked as the start of a repeated block.
        HashMap hashMap = new HashMap();
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[stackTraceElementArr.length];
        int length = stackTraceElementArr.length;
        int i = 0;
        int i2 = 0;
        int repeats = 1;
        while (i < length) {
            StackTraceElement stackTraceElement = stackTraceElementArr[i];
            Integer num = (Integer) hashMap.get(stackTraceElement);
            boolean z = false;
            if (num != null) {
                int iIntValue = num.intValue();
                int i3 = i - iIntValue;
                int i4 = i + i3;
                // Checks that a second copy of the block fits in the array before comparing. The
                // block is the span from the frame's previous index up to i.
                if (i4 <= stackTraceElementArr.length) {
                    // the block since the previous occurrence repeats right after it
                    z = true;
                    for (int i5 = 0; i5 < i3; i5++) {
                        if (!stackTraceElementArr[iIntValue + i5].equals(stackTraceElementArr[i + i5])) {
                            z = false;
                            break;
                        }
                    }
                }
            }
            int last;
            if (z) {
                int iIntValue2 = i - num.intValue();
                // Counts run from 1 and copy while below 10, so at most 10 consecutive copies of a
                // block are kept. For example, a two-frame block repeated 12 times keeps 20
                // frames.
                if (repeats < 10) {
                    System.arraycopy(stackTraceElementArr, i, stackTraceElementArr2, i2, iIntValue2);
                    i2 += iIntValue2;
                    repeats++;
                }
                // After a match, i jumps past the whole repeated block whether or not it was
                // copied. After any non-repeating frame, repeats resets to 1.
                last = (i + iIntValue2) - 1;
            } else {
                stackTraceElementArr2[i2] = stackTraceElementArr[i];
                i2++;
                repeats = 1;
                last = i;
            }
            // Only the first frame of a block is recorded when a block is skipped.
            hashMap.put(stackTraceElement, Integer.valueOf(i));
            i = last + 1;
        }
        StackTraceElement[] stackTraceElementArr3 = new StackTraceElement[i2];
        System.arraycopy(stackTraceElementArr2, 0, stackTraceElementArr3, 0, i2);
        // The input array is returned unchanged when no frame was dropped. For example,
        // [a,b,a,b,a,b] keeps all six frames.
        return i2 < stackTraceElementArr.length ? stackTraceElementArr3 : stackTraceElementArr;
    }

    @Override
    public String lookup(String str, String str2) {
        return null;
    }

    @Override
    public void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    @Override
    public void zza_5() {
        int i = this.type;
    }

    @Override
    public void zzb() {
    }

    /**
     * Type 17 loads a class by name; on failure it reports through UriErrors and returns null.
     * Types 23, 24, 25 and 27 read their own values. Every other code, including 19, 20, 22, 26
     * and 29, falls to the default, which returns an int.
     */
    @Override
    public Object zza_3() {
        switch (this.type) {
            case 17:
                int i = StaticConfigHolder.DEFAULT_MODE;
                try {
                    return Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                } catch (Exception e) {
                    UriErrors.report(e);
                    return null;
                }
            case 23:
                return new Boolean(((zzahc) zzahb.b_3.a.get()).zza());
            case 24: {
                List list = zzfy.a;
                return zzags.b_3.get().zzb();
            }
            case 25: {
                List list = zzfy.a;
                return zzags.b_3.get().F1();
            }
            case 27: {
                List list = zzfy.a;
                return ((zzahf) zzahe.b_3.a.get()).L();
            }
            default: {
                List list = zzfy.a;
                return (int) zzags.b_3.get().F();
            }
        }
    }

    @Override
    public Constructor zza() throws ClassNotFoundException, NoSuchMethodException {
        int[] iArr = zzafw.c;
        // asSubclass throws ClassCastException if the class is not a zzaga. A null parameter list
        // asks for the no-argument constructor. Lookup failures propagate as the checked
        // exceptions declared on the method.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(zzaga.class).getConstructor(null);
    }

    private final void releaseLock() {
    }

    private final void resetState() {
    }
}
