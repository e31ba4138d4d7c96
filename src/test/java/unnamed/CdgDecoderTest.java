package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * CD+G graphics: packets of 24 bytes fill the screen memory and the colour table, and a frame is
 * rendered up to a packet number (replaying from the start when going back).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CdgDecoderTest {

	private static byte[] packet(int instruction, int... data) {
		byte[] p = new byte[24];
		p[0] = 9;
		p[1] = (byte) instruction;
		for (int i = 0; i < data.length; i++)
			p[4 + i] = (byte) data[i];
		return p;
	}

	@Test
	public void presetAndColourTableGiveTheFrame() {
		ByteBuffer in = ByteBuffer.allocate(24 * 3);
		// Memory preset with colour 1, then colour 1 of the low table set to pure red: CD+G keeps red
		// in bits 5-2 of the first byte of a colour, blue in the low bits of the second.
		in.put(packet(1, 1, 0));
		in.put(packet(30, 0, 0, 0x3C, 0));
		in.put(packet(1, 0, 0));
		CdgDecoder decoder = new CdgDecoder(in);

		Bitmap frame = decoder.renderUpTo(2);
		assertEquals(288, frame.getWidth());
		assertEquals(0xFFFF0000, frame.getPixel(10, 10));

		// The third packet clears the screen to colour 0; going back replays up to packet 2.
		assertEquals(0xFF000000, decoder.renderUpTo(3).getPixel(10, 10));
		assertEquals(0xFFFF0000, decoder.renderUpTo(2).getPixel(10, 10));
	}
}
