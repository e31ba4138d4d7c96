// Stand-in for com.google.firebase.crashlytics.internal.common.a (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.crashlytics.internal.common;

public class a {
    public static void a(com.google.firebase.crashlytics.internal.common.a a0) {}
    public Object e;
    public Object m;
    public Object q;
    public void c(String a0, Boolean a1) {}
    public Object n;
    public String e() {return null;}
}
