package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

/**
 * Byte array manipulation utilities.
 */
public abstract class ByteArrayUtil2
{

	/**
	 * ISO 8859-1 character set name.
	 */
	public static final String CHARSET_NAME_LATIN1 = StandardCharsets.ISO_8859_1.name();

	/**
	 * Decodes a string.
	 *
	 * @param index    The string start index.
	 * @param length   The string length.
	 * @param charset  The character set name.
	 * @param data     The data string buffer.
	 * @return         The decoded string.
	 * @throws UnsupportedEncodingException  On error conversion.
	 */
	public static String decodeString(int index, int length, String charset, byte[] data) throws UnsupportedEncodingException
	{
		return length < 1 ? "" : new String(data, index, length, charset);
	}

	/**
	 * Returns true if the i-th bit of a byte is set.
	 *
	 * @param b  The byte.
	 * @param i  The bit number, 0 is the least significant.
	 * @return   True if the i-th bit of @b is set, else false.
	 */
	public static boolean isBitSet(byte b, int i)
	{
		return (b & (1 << i)) != 0;
	}

	/**
	 * Copy a byte array of a range.
	 *
	 * @param buffer  The source array.
	 * @param offset  The range start index.
	 * @param length  The range length.
	 * @return        The copied range, always a non-null value.
	 */
	public static byte[] copyOfRange(byte[] buffer, int offset, int length)
	{
		byte[] copiedData = new byte[length];
		if (length > 0)
			System.arraycopy(buffer, offset, copiedData, 0, length);
		return copiedData;
	}

	/**
	 * Finds in one byte array an aligned chunk of zeros.
	 *
	 * @param buffer     The buffer where to search.
	 * @param offset     The start offset of the range where to search.
	 * @param alignment  The alignment in bytes.
	 * @return           The pattern found start position, -1 if not found.
	 */
	public static int findAlignedZeros(byte[] buffer, int offset, int alignment)
	{
		for (int i = offset; i <= buffer.length - alignment; ++i)
			if ((i - offset) % alignment == 0)
			{
				int j;
				for (j = 0; j < alignment; ++j)
					if (buffer[i + j] != 0)
						break;

				if (j == alignment)
					return i;
			}

		return -1;
	}

	/**
	 * Shifts the unsigned value of a byte.
	 *
	 * @param b      The byte.
	 * @param shift  The number of bits, positive shifts right and negative shifts left.
	 * @return       The shifted integer.
	 */
	public static int shiftBits(byte b, int shift)
	{
		int unsignedB = b & 0xff;
		if (shift < 0)
			return unsignedB << -shift;
		else if (shift > 0)
			return unsignedB >> shift;

		return unsignedB;
	}

	/**
	 * Counts the FF 00 sequences followed by a byte 111xxxxx or 00, plus a FF 00 sequence at the end, in an array of bytes.
	 *
	 * @param bytes  The array where the sequences are searched.
	 * @return       The number of sequences found.
	 */
	public static int countSequences(byte[] bytes)
	{
		int numResynch = 0;

		for (int pos = 0; pos < bytes.length - 2; ++pos)
			if (bytes[pos] == (byte)0xff && bytes[pos + 1] == 0 && ((bytes[pos + 2] & ~0x1f) == (byte)0xe0 || bytes[pos + 2] == 0))
				++numResynch;

		if (bytes.length > 1 && bytes[bytes.length - 2] == (byte)0xff && bytes[bytes.length - 1] == 0)
			++numResynch;

		return numResynch;
	}

	/**
	 * Decodes synchsafe bytes and returns the original int value.
	 *
	 * @param b0  The 1st byte of a 4 bytes sequence.
	 * @param b1  The 2nd byte of a 4 bytes sequence.
	 * @param b2  The 3rd byte of a 4 bytes sequence.
	 * @param b3  The 4th byte of a 4 bytes sequence.
	 */
	public static int decodeSynchsafe(byte b0, byte b1, byte b2, byte b3)
	{
		return (int)((byte)(b3 & 0x7f) + shiftBits((byte)(b2 & 0x7f), -7) + shiftBits((byte)(b1 & 0x7f), -14) + shiftBits((byte)(b0 & 0x7f), -21));
	}

}
