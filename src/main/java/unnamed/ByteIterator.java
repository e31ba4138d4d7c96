package unnamed;

import java.util.Iterator;

/**
 * An iterator over a sequence of bytes, with {@code byte} instead of {@code Byte} values.
 *
 */
public abstract class ByteIterator implements Iterator {
  public final int kind;

  public ByteIterator(int kind) {
    this.kind = kind;
  }

  /**
   * Boxes the value from nextByte, so callers that want to avoid boxing should call nextByte
   * directly.
   */
  @Override
  public Object next() {
    return nextByte();
  }

  /**
   * Returns the next {@code byte} element in the iteration.
   *
   * @return The next {@code byte} element in the iteration.
   */
  public abstract byte nextByte();

  /**
   * Removal is never supported; every kind throws.
   */
  @Override
  public final void remove() {
    switch (kind) {
      case 0:
        throw new UnsupportedOperationException();
      default:
        throw new UnsupportedOperationException();
    }
  }
}
