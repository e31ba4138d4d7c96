// Stand-in for com.google.android.gms.internal.oss_licenses.a (play-services-oss-licenses internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.oss_licenses;

public class a {
    public a(Exception a0) {}
}
