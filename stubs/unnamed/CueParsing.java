/** Stand-in: ExoPlayer (media3) internals: webVTT cue parsing: cue settings and cue text. */
package unnamed;

import java.util.List;
import java.util.regex.Pattern;

/**
 * WebVTT cue parsing: cue settings and cue text.
 */
public final class CueParsing {

    /** A cue timing line: start --> end, then the settings. */
    public static final Pattern CUE_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    private CueParsing() {
    }

    /**
     * Reads the settings list of a cue (position, line, size, align...) into builder. The builder
     * keeps only the text, so the settings are read and dropped.
     */
    public static void parseCueSettings(String settings, CueBuilder builder) {
    }

    /**
     * The plain text of a cue: tags such as &lt;b&gt; are dropped and the entities &amp;lt;,
     * &amp;gt;, &amp;nbsp; and &amp;amp; are replaced by their characters.
     */
    public static CharSequence parseCueText(String id, String markup, List styles) {
        String text = markup.replaceAll("<[^>]*>", "");
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
