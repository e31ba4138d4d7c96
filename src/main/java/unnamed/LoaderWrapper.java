/*
 * Implements zzzf by passing each overridden call straight to a wrapped delegate and returning the
 * delegate's result unchanged. Besides the delegate, it keeps the given list in its own field
 * after passing it through zzgwt.v. The overrides shown work only through the delegate and add no
 * state checks of their own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwt;
import com.google.android.gms.internal.ads.zzmc;
import com.google.android.gms.internal.ads.zzzf;

import java.util.List;

public final class LoaderWrapper implements zzzf {

        public final zzzf delegate;
        public final zzgwt loaders;

        /**
         * Creates an instance.
         *
         * @param delegate The underlying loader.
         * @param loaders The list copied into {@link #loaders}.
         */
        public LoaderWrapper(zzzf delegate, List loaders) {
            this.delegate = delegate;
            this.loaders = zzgwt.v(loaders);
        }

        @Override
        public boolean K() {
            return delegate.K();
        }

        @Override
        public long L() {
            return delegate.L();
        }

        @Override
        public void a(long positionUs) {
            delegate.a(positionUs);
        }

        @Override
        public boolean d(zzmc loadable) {
            return delegate.d(loadable);
        }

        @Override
        public long zzb() {
            return delegate.zzb();
        }
    }
