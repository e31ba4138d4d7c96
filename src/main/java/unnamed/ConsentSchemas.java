/*
 * Holds one shared zzrj, built once at class load from the zzsz values STRING and INT64, in that
 * order.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzrj;
import com.google.android.gms.internal.consent_sdk.zzsz;

public abstract class ConsentSchemas {
   public static final zzrj typePair;

   static {
      zzsz keyType = zzsz.STRING;
      zzsz valueType = zzsz.INT64;

      typePair = new zzrj(keyType, valueType);
   }
}
