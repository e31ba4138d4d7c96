// Stand-in for com.google.android.gms.internal.ads.zzix (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public class zzix {
    public zziu c;
    public ByteBuffer d;
    public ByteBuffer f;
    public boolean b(int a0) {return false;}
    public void d(int a0) {}
}
