package unnamed;

import com.google.android.gms.internal.ads.zzimg;

import java.nio.ByteBuffer;

/**
 * A {@link zzimg} that ignores the buffer passed to {@code c}.
 *
 */
public final class NoOpBufferImage extends zzimg {

  public NoOpBufferImage(String tag) {
    super(tag);
  }

  /**
   * Drops the buffer without reading it, so its position is left untouched.
   */
  @Override
  public final void c(ByteBuffer buffer) {
    // no-op
  }
}
