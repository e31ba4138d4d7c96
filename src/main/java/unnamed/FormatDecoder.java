package unnamed;

/** A decoder that FormatSupport.createDecoder makes for a format it supports. */
public interface FormatDecoder {
}
