// Stand-in for com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations (InMobi SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.inmobi.unification.sdk.model.initialization;

public class TimeoutConfigurations {
    public static Object a(org.json.JSONObject a0) {return null;}
}
