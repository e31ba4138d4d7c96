/*
 * Reads an InputStream to its end into one byte array. readAllBytes fills a deque of growing
 * chunks while counting bytes, and concatChunks joins them into an array of exactly that count.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreamUtils{

  static { new ByteStreamConstant(0); }

  private static final int BUFFER_SIZE = 0x2000;

  private static final int ARRAY_SIZE = 0x7ffffff7;


  public static byte[] readAllBytes(InputStream inputStream) throws IOException {
    ArrayDeque<byte[]> buffer = new ArrayDeque<>(20);
    // highestOneBit(0) is 0, so this is min(8192, max(128, 0)): the first chunk holds 128 bytes.
    int initialSize = Math.min(BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2));
    int totalSize = 0;

    // Chunk sizes run 128, 512, 2048, 8192, then double, each product passing through the a.d
    // helper.
    while (totalSize < ARRAY_SIZE) {
      int nextStepSize = Math.min(initialSize, ARRAY_SIZE - totalSize);
      byte[] bufferSegment = new byte[nextStepSize];
      buffer.add(bufferSegment);
      int bytesRead = 0;
      while (bytesRead < nextStepSize) {
        int read = inputStream.read(bufferSegment, bytesRead, nextStepSize - bytesRead);
        if (read == -1) {
          return concatChunks(buffer, totalSize);
        }
        bytesRead += read;
        totalSize += read;
      }

      // grow the next chunk: faster while chunks are small
      initialSize = com.google.common.primitives.a.d(initialSize * (initialSize < 4096 ? 4L : 2L));
    }
    // The cap is reached, so one more byte means the input cannot fit and it fails rather than
    // truncating.
    if (inputStream.read() != -1) {
      throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
    return concatChunks(buffer, ARRAY_SIZE);
  }

  public static byte[] concatChunks(
      ArrayDeque<byte[]> pendingChunks, int totalLength) {
    if (pendingChunks.isEmpty()) {
      // Input is empty
      return new byte[0];
    } else {
      byte[] first = pendingChunks.remove();
      // If we have only read one array and it is the right size, return it
      if (first.length == totalLength) {
        return first;
      }

      int totalBytesRemaining = totalLength - first.length;
      byte[] mergedArray = Arrays.copyOf(first, totalLength);
      int mergedLength = first.length;
      while (totalBytesRemaining > 0) {
        byte[] array = pendingChunks.remove();
        // The last chunk may be only partly filled.
        int bytesToCopy = Math.min(totalBytesRemaining, array.length);
        System.arraycopy(array, 0, mergedArray, mergedLength, bytesToCopy);
        mergedLength += bytesToCopy;
        totalBytesRemaining -= bytesToCopy;
      }
      return mergedArray;
    }
  }

}
