// Stand-in for androidx.media3.exoplayer.image.ImageDecoderException (AndroidX Media3 class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package androidx.media3.exoplayer.image;

public class ImageDecoderException extends Exception {
    public ImageDecoderException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageDecoderException(Throwable cause) {
        super(cause);
    }
}
