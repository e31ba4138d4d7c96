/*
 * Callback contract that receives two byte arrays in one call.
 */
package unnamed;

public interface ByteArrayPairCallback {
  void onPair(byte[] a, byte[] b);
}
