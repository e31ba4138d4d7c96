// Stand-in for androidx.media3.common.b (AndroidX Media3 (ExoPlayer) class, not served here, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package androidx.media3.common;

public class b {
    public int i;
    public boolean q;
    public Object r;
    public Object a() {return null;}
}
