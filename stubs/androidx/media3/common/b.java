// Stand-in: media3's track format as the program's merged code names it, androidx.media3.common.b, a shrunk name the served media3-common 1.4.1 does not hold; only the members compiled code uses.
package androidx.media3.common;

public class b {
    public int i;
    public Object q;
    /** subsampleOffsetUs of the builder it was made from. */
    public long r = Long.MAX_VALUE;
    public String sampleMimeType;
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
