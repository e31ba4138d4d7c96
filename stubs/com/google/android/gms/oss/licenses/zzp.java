// Stand-in for com.google.android.gms.oss.licenses.zzp (play-services-oss-licenses class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.oss.licenses;

public class zzp {
    public android.widget.ArrayAdapter Z;
}
