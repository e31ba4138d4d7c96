// Stand-in for com.google.firebase.installations.a (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.installations;

public class a {
    public void f() {}
    public void d() {}
}
