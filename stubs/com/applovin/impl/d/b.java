// Stand-in for com.applovin.impl.d.b (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.d;

public interface b {
    void a(android.app.Activity activity);
}
