/** Stand-in: ExoPlayer (media3) internals: reader of one kind of payload in a stream: init gets the clock, the track outputs and the id generator; consume is then fed the payload bytes one piece at a time. */
package unnamed;

/**
 * Reader of one kind of payload in a stream: init gets the clock, the track outputs and the id
 * generator; consume is then fed the payload bytes one piece at a time.
 */
public interface OutputSink {

    void init(TimestampSource timestamps, TrackProvider provider, BassEffect idGenerator);

    void consume(ParsableByteArray data);
}
