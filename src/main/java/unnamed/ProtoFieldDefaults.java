package unnamed;

import com.google.protobuf.WireFormat;

/**
 * Key type, value type and default value of a map entry from strings to {@link Value} messages.
 */
public abstract class ProtoFieldDefaults {
  /**
   * Every map entry of this type shares this one pair; the default value is the empty Value
   * message.
   */
  public static final FieldPair defaultFieldPair =
      new FieldPair(
          WireFormat.FieldType.STRING,
          WireFormat.FieldType.MESSAGE,
          Value.getDefaultInstance());
}
