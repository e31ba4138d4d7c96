// Stand-in for com.google.android.gms.internal.ads.zzbkv (Google Mobile Ads SDK internal class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.google.android.gms.internal.ads;

public class zzbkv {
    /** Two on/off switches of the SDK; c() reads the switch, off in this stand-in. */
    public static final Switch a = new Switch();
    public static final Switch b = new Switch();

    public static class Switch {
        public Object c() {return Boolean.FALSE;}
    }
}
