// Stand-in for com.google.android.gms.internal.ads.zziu (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public class zziu {
    public byte[] a;
    public byte[] b;
    public int c;
    public int[] d;
    public int[] e;
    public int f;
    public int g;
    public int h;
    public MediaCodec.CryptoInfo i;
    public unnamed.PatternHolder j;
}
