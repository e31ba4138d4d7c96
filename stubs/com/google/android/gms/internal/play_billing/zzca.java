// Stand-in for com.google.android.gms.internal.play_billing.zzca (Play Billing library internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.play_billing;

public class zzca {
    public static Object s(java.util.ArrayList a0) {return null;}
    public static Object t() {return null;}
}
