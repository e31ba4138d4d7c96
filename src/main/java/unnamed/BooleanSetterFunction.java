/*
 * Turns an Invocable2 call into one of two static Se operations on the stored owner, picked by
 * mode.
 */
package unnamed;

import com.inmobi.media.Se;

public final class BooleanSetterFunction implements Invocable2 {
    public final int mode;
    public final Se owner;

    public BooleanSetterFunction(Se se, int i) {
        this.mode = i;
        this.owner = se;
    }

    @Override // unnamed.Invocable2
    public final Object invoke(Object obj) {
        int i = this.mode;
        Se target = this.owner;
        // Throws ClassCastException if obj is not a Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return Se.a(target, booleanValue);
            // Any mode other than 0 goes to b.
            default:
                return Se.b(target, booleanValue);
        }
    }
}
