// Stand-in for androidx.media3.common.b (AndroidX Media3 (ExoPlayer) class, not served here, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package androidx.media3.common;

public class b {
    public int i;
    public Object q;
    /** subsampleOffsetUs of the builder it was made from. */
    public long r = Long.MAX_VALUE;
    public String sampleMimeType;
    public b() {}
    public b(unnamed.FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.r = builder.subsampleOffsetUs;
    }
    /** A builder holding this format's values. */
    public unnamed.FormatBuilder a() {
        unnamed.FormatBuilder builder = new unnamed.FormatBuilder();
        builder.sampleMimeType = this.sampleMimeType;
        builder.subsampleOffsetUs = this.r;
        return builder;
    }
}
