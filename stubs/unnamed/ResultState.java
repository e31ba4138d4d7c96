/** Stand-in: ExoPlayer (media3) internals: a state whose kind tells which (InProgressState is kind 0); also holds the bitmap decoding helper of the image decoder. */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.media3.common.ParserException;

import java.io.IOException;

/**
 * A state whose kind tells which (InProgressState is kind 0); also holds the bitmap decoding
 * helper of the image decoder.
 */
public class ResultState {
    public ResultState(int kind) {
    }

    /**
     * Decodes the first length bytes of data; data that is not an image throws ParserException.
     */
    public static Bitmap decodeBitmap(byte[] data, int length) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length);
        if (bitmap == null)
            throw ParserException.createForMalformedContainer("not an image", new IllegalStateException());
        return bitmap;
    }
}
