// Stand-in for com.applovin.impl.u3.b (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.u3;

public interface b {
    void a(boolean success, Object first, Object second);
}
