// Stand-in for com.google.firebase.sessions.settings.c (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.sessions.settings;

public class c {
    public c(Object a0, Object a1, Object a2) {}
}
