// Stand-in for com.google.android.gms.internal.play_billing.zzkr (Play Billing library internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.play_billing;

public class zzkr {
}
