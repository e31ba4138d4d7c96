package unnamed;

/**
 * Converts values to text and parses text back into values.
 */
public interface TextCodec {
	public String toText(Object object);
	public Object fromText(String text);
}
