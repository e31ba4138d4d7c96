// Stand-in for com.google.android.gms.internal.play_billing.zzjn (Play Billing library internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.play_billing;

public class zzjn {
    public static Object BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION;
    public static Object EXECUTE_ASYNC_TIMEOUT;
}
