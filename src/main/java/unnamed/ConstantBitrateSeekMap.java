/*
 * Maps times to byte positions in a stream of equal-size frames, where a frame's offset is its
 * index times the frame size. The constructor counts the whole frames between the start and end
 * positions and derives the duration from that count. getSeekPoints turns a time into a frame
 * index, clamps it, and returns that frame's start, paired with the next frame when the time falls
 * between the two.
 */
package unnamed;

import java.math.RoundingMode;

public final class ConstantBitrateSeekMap implements SeekMap {
  public final Format format;
  public final int bitrate;
  public final long dataStartPosition;
  public final long frameCount;
  public final long durationUs;

  public ConstantBitrateSeekMap(Format format, int bitrate, long dataStartPosition, long dataEndPosition) {
    this.format = format;
    this.bitrate = bitrate;
    this.dataStartPosition = dataStartPosition;
    // Integer division drops a trailing partial frame. For example, 1050 bytes with 100-byte
    // frames gives 10 frames.
    this.frameCount = (dataEndPosition - dataStartPosition) / format.frameSize;
    this.durationUs = positionToUs(frameCount);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    long targetFrame = (timeUs * format.frameRate) / (1000000L * bitrate);
    long frameIndex = Util2.clamp(targetFrame, 0, frameCount - 1);
    
    // Calculate seek point for the requested time.
    long seekPointUs = positionToUs(frameIndex);
    long seekPointPosition = dataStartPosition + frameIndex * format.frameSize;

    // A single point is returned when the frame starts at or after the requested time, or when no
    // later frame exists.
    if (seekPointUs >= timeUs || frameIndex == frameCount - 1) {
      // Exact match or last frame: a single seek point.
      SeekPoint seekPoint = new SeekPoint(seekPointUs, seekPointPosition);
      return new SeekPoints(seekPoint, seekPoint);
    }

    // Calculate seek point for the next frame.
    long nextFrameIndex = frameIndex + 1;
    long nextFrameUs = positionToUs(nextFrameIndex);
    long nextFramePosition = dataStartPosition + nextFrameIndex * format.frameSize;

    return new SeekPoints(new SeekPoint(seekPointUs, seekPointPosition),
        new SeekPoint(nextFrameUs, nextFramePosition));
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  public final long positionToUs(long framePosition) {
    // This computes frames × bitrate × 1,000,000 / frameRate, rounded down. For example, 10 frames
    // at bitrate 1152 and frameRate 44100 gives 11,520,000,000 / 44100 = 261224.
    return Util2.scaleValue(framePosition * bitrate, 1000000L, format.frameRate,
        RoundingMode.FLOOR);
  }
}
