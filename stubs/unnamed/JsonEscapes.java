/** Stand-in: internals of the merged library code: how each character below ']' is written in a JSON string: escapeCodes 0 means as is, 1 means the text in replacements, any other code means a backslash followed by that code as a char. */
package unnamed;

/**
 * How each character below ']' is written in a JSON string: escapeCodes 0 means as is, 1 means
 * the text in replacements, any other code means a backslash followed by that code as a char.
 */
public final class JsonEscapes {
    public static final String[] replacements = new String[93];
    public static final int[] escapeCodes = new int[93];

    static {
        for (int c = 0; c < 32; c++) {
            String hex = Integer.toHexString(c);
            replacements[c] = "\\u" + "0000".substring(hex.length()) + hex;
            escapeCodes[c] = 1;
        }
        setCode('"', '"');
        setCode('\\', '\\');
        setCode('\t', 't');
        setCode('\b', 'b');
        setCode('\n', 'n');
        setCode('\r', 'r');
        setCode('\f', 'f');
    }

    private JsonEscapes() {
    }

    private static void setCode(char c, char code) {
        escapeCodes[c] = code;
        replacements[c] = "\\" + code;
    }
}
