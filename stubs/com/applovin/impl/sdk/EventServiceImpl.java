// Stand-in for com.applovin.impl.sdk.EventServiceImpl (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void a(EventServiceImpl a0, String a1, java.util.Map a2, boolean a3) {}
}
