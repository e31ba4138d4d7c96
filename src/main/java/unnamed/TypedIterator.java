/*
 * Iterator over a zzich whose next result depends on kind.
 */
package unnamed;

import com.google.android.gms.internal.ads.u1;
import com.google.android.gms.internal.ads.zzich;

public final class TypedIterator extends u1 {
    public final int kind;

    public TypedIterator(zzich zzi, int i) {
        super(zzi);
        this.kind = i;
    }

    @Override
    public Object next() {
        // Kind 1 returns field f of super.a(); every other kind uses the inherited next().
        switch (this.kind) {
            case 1:
                return super.a().f;
            default:
                return super.next();
        }
    }
}
