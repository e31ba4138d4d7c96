package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of byte contents, used to name the files kept for a song (presets, copies).
 */
public final class ByteEncoder {

    private ByteEncoder() {
    }

    /**
     * Refreshes an icon button of a text field layout: the description is set again and the
     * drawable state redrawn from the button's current state.
     */
    public static void refreshIconState(com.google.android.material.internal.CheckableImageButton button, android.view.View layout, CharSequence description) {
        button.setContentDescription(description);
        button.refreshDrawableState();
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The digest of the remaining bytes of buffer followed by those of extra (which may be null).
     * The buffers' positions move to their limits.
     */
    public static byte[] hashBytes(ByteBuffer buffer, ByteBuffer extra) {
        MessageDigest digest = newDigest();
        digest.update(buffer);
        if (extra != null)
            digest.update(extra);
        return digest.digest();
    }

    /**
     * The digest of the remaining bytes of buffer followed by those of extra (which may be null).
     */
    public static byte[] toBytes(ByteBuffer buffer, ByteBuffer extra) {
        return hashBytes(buffer, extra);
    }

    /**
     * The digest of the file's content followed by the remaining bytes of extra (which may be
     * null).
     */
    public static byte[] hashFileBytes(File file, ByteBuffer extra) throws IOException {
        MessageDigest digest = newDigest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1)
                digest.update(buffer, 0, len);
        }
        if (extra != null)
            digest.update(extra);
        return digest.digest();
    }
}
