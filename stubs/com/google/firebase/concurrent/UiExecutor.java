// Stand-in for com.google.firebase.concurrent.UiExecutor (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.concurrent;

public class UiExecutor {
    public static Object INSTANCE;
}
