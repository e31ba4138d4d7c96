/*
 * Decodes AMF0 values from a ParsableByteArray by reading a one-byte type marker and then the
 * payload for that type. readAmfValue dispatches on the marker and recurses for objects, ECMA
 * arrays and strict arrays. readAmfString and readEcmaArray share the same read position, so every
 * call advances the buffer past exactly what it consumed. Unknown markers yield null, and all
 * three container readers drop null values instead of storing them.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Reads AMF0 encoded values (numbers, booleans, strings, objects,
 * ECMA arrays, strict arrays and dates) from a byte array.
 *
 */
public final class AmfDecoder extends BaseValue {
  public long duration;
  public long[] keyframePositions;
  public long[] times;

  public AmfDecoder(Object initialValue) {
    super(initialValue);
  }

  /**
   * Marker 0 is an 8-byte IEEE double and 1 is a byte where only 1 means true; any other marker
   * not handled below returns null without consuming a payload.
   */
  public static Serializable readAmfValue(int type, ParsableByteArray data) {
    if (type == 0) {
      return Double.longBitsToDouble(data.readLong());
    }
    if (type == 1) {
      return data.readUnsignedByte() == 1;
    }
    if (type == 2) {
      return readAmfString(data);
    }
    if (type == 3) {
      HashMap object = new HashMap();
      while (true) {
        String key = readAmfString(data);
        int valueType = data.readUnsignedByte();
        // An object is a run of key/value pairs ended by marker 9; the key before that marker is
        // read and discarded.
        if (valueType == 9) {
          return object;
        }
        Object value = readAmfValue(valueType, data);
        if (value != null) {
          object.put(key, value);
        }
      }
    }
    if (type == 8) {
      return readEcmaArray(data);
    }
    if (type == 10) {
      int count = data.readInt();
      // The count comes from the stream, so only the capacity is bounded; the loop still runs
      // count times.
      ArrayList list = new ArrayList(initialCapacity(count, data));
      for (int i = 0; i < count; ++i) {
        Serializable value = readAmfValue(data.readUnsignedByte(), data);
        if (value != null) {
          list.add(value);
        }
      }
      return list;
    }
    if (type == 11) {
      Date date = new Date((long) Double.longBitsToDouble(data.readLong()));
      // An AMF0 date is a millisecond double followed by a 16-bit time-zone field, which is
      // skipped.
      data.skipBytes(2);
      return date;
    }
    return null;
  }

  public static HashMap readEcmaArray(ParsableByteArray data) {
    int entries = data.readInt();
    HashMap array = new HashMap(initialCapacity(entries, data));
    for (int i = 0; i < entries; ++i) {
      String key = readAmfString(data);
      Serializable value = readAmfValue(data.readUnsignedByte(), data);
      if (value != null) {
        array.put(key, value);
      }
    }
    return array;
  }

  /**
   * Clamps a stream-supplied element count to the bytes left, so a bogus count cannot preallocate
   * huge storage: count 1000000 with 20 bytes left gives 20, and a negative count gives 0.
   */
  private static int initialCapacity(int count, ParsableByteArray data) {
    int remaining = data.data.length - data.position;
    return Math.max(0, Math.min(count, remaining));
  }

  /**
   * Reads a 16-bit length prefix, then decodes that many bytes with the platform default charset;
   * the offset is captured before skipBytes moves the position.
   */
  public static String readAmfString(ParsableByteArray data) {
    int length = data.readUnsignedShort();
    int offset = data.position;
    data.skipBytes(length);
    return new String(data.data, offset, length);
  }
}
