/*
 * A response backed by a document container, whose body is a buffered reader over the container's
 * second node. The MIME type and the length are kept as raw text and parsed on each call, and
 * either getter reports "unknown" rather than throwing.
 */
package unnamed;

public final class ParsedMediaInfo extends BaseResponse {
  public final DocumentContainer packet;
  public final String mimeTypeText;
  public final String lengthText;
  public final BufferedReader2 reader;

  public ParsedMediaInfo(DocumentContainer packet, String mimeTypeText, String lengthText) {
    this.packet = packet;
    this.mimeTypeText = mimeTypeText;
    this.lengthText = lengthText;
    // Needs packet.nodes to hold at least two entries.
    ContainerNode dataNode = packet.nodes[1];
    ReaderAdapter inputStream = new ReaderAdapter(dataNode, packet);
    this.reader = new BufferedReader2(inputStream);
  }

  @Override
  public final MimeType getMimeType() {
    // Returns null both when no text was given and when MimeType.parse rejects it.
    if (mimeTypeText != null) {
      try {
        return MimeType.parse(mimeTypeText);
      } catch (IllegalArgumentException e) {
        return null;
      }
    }
    return null;
  }

  @Override
  public final long getLength() {
    try {
      if (lengthText != null) {
        // For example, "2048" gives 2048, while null or "12a" gives -1.
        return Long.parseLong(lengthText);
      }
    } catch (NumberFormatException e) {
      // Not a number, the length is unknown.
    }
    return -1;
  }

  @Override
  public final ResponseBody getBody() {
    return reader;
  }
}
