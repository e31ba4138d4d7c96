// Stand-in for com.google.android.gms.common.internal.service.zau (Google Play services class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.common.internal.service;

public class zau implements com.google.android.gms.common.api.Api.AnyClient {
    public android.os.IInterface B() {return null;}
}
