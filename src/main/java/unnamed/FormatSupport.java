/*
 * Contract for media format handling: report a support level, tell whether a format is supported,
 * and create its decoder.
 */
package unnamed;

public interface FormatSupport {
    SupportPolicy DEFAULT_SUPPORT = new SupportPolicy(7);
    int getSupportLevel(androidx.media3.common.b selectedFormat);

    FormatDecoder createDecoder(androidx.media3.common.b b);

    boolean supportsFormat(androidx.media3.common.b b);
}
