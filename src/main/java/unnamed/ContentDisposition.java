/*
 * Parses a Content-Disposition header string once, when constructed, into its leading type and the
 * last non-empty filename parameter, with surrounding quotes removed.
 */
package unnamed;

import java.io.Serializable;

/**
 * The Content-Disposition header of an HTTP response: its type and the file name it gives, if
 * any (filename="..." or filename=...).
 */
public final class ContentDisposition implements Serializable {
    public final String type;
    public final String filename;

    public ContentDisposition(String header) {
        // Splits only on semicolons followed by an even number of quotes, so a semicolon inside a
        // quoted value stays in it: attachment; filename="a;b.mid" gives attachment and
        // filename="a;b.mid".
        String[] parts = header.split(";(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
        this.type = parts[0].trim();
        String name = null;
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i].trim();
            if (part.toLowerCase().startsWith("filename=")) {
                String value = part.substring(9).trim();
                // Quotes are removed only when they close both ends; "x keeps its lone quote.
                if (value.length() >= 2 && value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"') {
                    value = value.substring(1, value.length() - 1);
                }
                if (!value.isEmpty()) {
                    name = value;
                }
            }
        }
        this.filename = name;
    }

    @Override
    public final String toString() {
        return "ContentDisposition{type='" + type + "', filename='" + filename + "'}";
    }
}
