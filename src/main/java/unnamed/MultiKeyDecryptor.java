package unnamed;

import com.google.android.gms.internal.ads.zzhdr;
import com.google.android.gms.internal.ads.zzhnp;

import java.security.GeneralSecurityException;

public final class MultiKeyDecryptor implements zzhdr {
    public final zzhnp primitives;

    @Override
    public final byte[] a(byte[] bArr, byte[] bArr2) throws GeneralSecurityException {
        // Tries every primitive registered for the ciphertext until one succeeds
        for (AdRequestHolder adRequestHolder : (Iterable<AdRequestHolder>) this.primitives.a(bArr)) {
            try {
                // The first primitive that decrypts wins. A GeneralSecurityException only moves on
                // to the next one.
                return adRequestHolder.request.a(bArr, bArr2);
            } catch (GeneralSecurityException unused) {
            }
        }
        // When none succeed, or none are registered, this throws a GeneralSecurityException.
        LogUtil.error("decryption failed");
        throw new GeneralSecurityException("decryption failed");
    }

    public MultiKeyDecryptor(zzhnp primitives) {
        this.primitives = primitives;
    }
}
