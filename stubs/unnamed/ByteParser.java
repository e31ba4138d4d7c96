/** Stand-in: ExoPlayer (media3) internals: parses subtitle bytes into cues: all at once (parseBytes), or in a range handing each group of cues to a consumer (parseWebvtt). */
package unnamed;

/**
 * Parses subtitle bytes into cues: all at once (parseBytes), or in a range handing each group of
 * cues to a consumer (parseWebvtt). reset drops any state kept between calls.
 */
public interface ByteParser {

    ParsedResult parseBytes(byte[] data, int start, int end);

    void parseWebvtt(byte[] data, int start, int length, ParseOptions options, CueConsumer output);

    void reset();
}
