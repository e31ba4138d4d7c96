// Stand-in for com.applovin.impl.u2.a (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl.u2;

public interface a {
    void a(com.applovin.impl.l2 listItem, com.applovin.impl.t2 detailItem);
}
