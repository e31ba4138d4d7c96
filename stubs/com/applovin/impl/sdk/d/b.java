// Stand-in for com.applovin.impl.sdk.d.b (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.sdk.d;

public interface b {
    void a(a value);
}
