// Stand-in for com.google.firebase.crashlytics.internal.common.a (Firebase SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.firebase.crashlytics.internal.common;

public class a {
}
