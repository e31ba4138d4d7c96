/** Stand-in: ExoPlayer (media3) internals: the format support a FormatSupport reports by default, as a set of flag bits (7: all three). */
package unnamed;

/** The format support a FormatSupport reports by default, as a set of flag bits (7: all three). */
public final class SupportPolicy {
    public SupportPolicy(int flags) {
    }
}
