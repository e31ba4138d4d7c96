// Stand-in for com.inmobi.sdk.InMobiSdk (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void b(com.inmobi.sdk.SdkInitializationListener a0, String a1) {}
}
