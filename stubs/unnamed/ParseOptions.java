/** Stand-in: ExoPlayer (media3) internals: options for one parse of subtitle data. */
package unnamed;

/**
 * Options for one parse of subtitle data. DEFAULT asks for every cue.
 */
public class ParseOptions {

    public static final ParseOptions DEFAULT = new ParseOptions();
}
