// Stand-in for com.applovin.impl.u4 (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.impl;

public class u4 {
    public interface b {
        void a(boolean success, Object first, Object second);
    }
    public static class a {}
    public static void c(Object a0, boolean a1, Object a2, Object a3) {}
}
