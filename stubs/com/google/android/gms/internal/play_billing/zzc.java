// Stand-in for com.google.android.gms.internal.play_billing.zzc (Play Billing library internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.play_billing;

public class zzc {
    public static void i(String a0, String a1) {}
    public static void j(String a0, String a1, Exception a2) {}
}
