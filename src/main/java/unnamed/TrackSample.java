package unnamed;

/**
 * Immutable holder of a track type, a format and a start and end time.
 *
 */
public final class TrackSample {
  public final int trackType;
  public final long startUs;
  public final long endUs;
  public final androidx.media3.common.b format;

  /**
   * Values are stored as given; nothing checks that startUs precedes endUs.
   */
  public TrackSample(int trackType, androidx.media3.common.b format, long startUs, long endUs) {
    this.trackType = trackType;
    this.format = format;
    this.startUs = startUs;
    this.endUs = endUs;
  }
}
