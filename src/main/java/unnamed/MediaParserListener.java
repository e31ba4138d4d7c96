/*
 * Contract for a parser's callbacks: tracks and their end, a seek map, seek positions and
 * seekability.
 */
package unnamed;

import androidx.media3.common.ParserException;

public interface MediaParserListener {
    void endTracks();

    void initTrack(TrackProvider trackProvider, BassEffect trackOutput);

    void onSeekMap(ParsableByteArray seekMap) throws ParserException;

    void onSeekPosition(int i, long j);

    void setSeekable(boolean isSeekable);
}
