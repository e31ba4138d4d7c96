/*
 * Holds a logger, the "-bin" suffix encoded with the default charset, and a byte-wise suffix test
 * used to check arrays against such a suffix.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class ByteArrayUtil
{

    public static final Logger LOGGER = Logger.getLogger(ByteArrayUtil.class.getName());
    public static final byte[] BINARY_HEADER_SUFFIX = "-bin".getBytes(CharsetConstants.DEFAULT);

    public static boolean endsWith(byte abyte0[], byte abyte1[])
    {
        // i is where the suffix would have to start. With a 5-byte array and the 4-byte "-bin", i
        // is 1 and bytes 1 to 4 are compared. An empty suffix gives i equal to the length, so the
        // loop is skipped and the result is true.
        int i = abyte0.length - abyte1.length;
        if (i < 0)
        {
            return false;
        }
        int j = i;
        while (j < abyte0.length) 
        {
            if (abyte0[j] != abyte1[j - i])
            {
                return false;
            }
            j++;
        }
        return true;
    }

}
