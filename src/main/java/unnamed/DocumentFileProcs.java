/*
 * Feeds an audio stream to BASS from a storage document through the BASS_FILEPROCS callbacks.
 * Length, read and seek all work on one FileChannel, which a DocumentChannel opens in the
 * constructor, and close releases that holder. Reads start at the channel position that seek sets,
 * and they move it forward. Each callback catches its IOException, logs it when DebugFlags.enabled
 * is set and returns its error value. No callback uses the user argument.
 */
package unnamed;

import android.util.Log;

import com.un4seen.bass.BASS;

import it.selvitia.midi.play.SoundException;
import it.selvitia.util.file.StorageItemDocument;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class DocumentFileProcs implements BASS.BASS_FILEPROCS {
    
    /**
     * Opened once in the constructor and shared by every callback; each callback casts its channel
     * field to FileChannel.
     */
    public final DocumentChannel fileChannelHolder;
    public final StorageItemDocument document; // for logging only
    
    /**
     * A FileNotFoundException from opening the document is rethrown as a SoundException with a
     * generic message, so callers deal only with SoundException.
     */
    public DocumentFileProcs(StorageItemDocument document) throws SoundException {
        try {
            this.document = document;
            fileChannelHolder = new DocumentChannel(document);
        }
        catch (FileNotFoundException e) {
            if (DebugFlags.enabled)
                Log.w("tt0", "Unable to get access to the FileChannel of " + document);
            throw new SoundException("Unable to access file");
        }
    }
    
    @Override
    public final void FILECLOSEPROC(Object user) throws IOException {
        if (DebugFlags.enabled)
            Log.d("tt0", "Closing " + document);
        fileChannelHolder.close();
    }
    
    @Override
    public final long FILELENPROC(Object user) {
        final FileChannel fileChannel = (FileChannel) fileChannelHolder.channel;
        try {
            final long size = fileChannel.size();
            if (DebugFlags.enabled)
                Log.v("tt0", "Returning size " + size + " for " + document);
            return size;
        }
        catch (IOException e) {
            if (DebugFlags.enabled)
                Log.w("tt0", "Unable to get file size for " + document, e);
            // When the size cannot be read, the callback reports 0 instead of failing.
            return 0;
        }
    }
    
    @Override
    public final int FILEREADPROC(ByteBuffer buffer, int length, Object user) {
        final FileChannel fileChannel = (FileChannel) fileChannelHolder.channel;
        try {
            if (DebugFlags.enabled)
                Log.v("tt0", "Read request of " + length + " bytes for " + document);
            // FileChannel.read fills at most buffer.remaining() bytes from the current position,
            // so the buffer's limit bounds the read and length appears only in the log; it returns
            // -1 at end of file, and an IO error also maps to -1.
            final int res = fileChannel.read(buffer);
            if (DebugFlags.enabled)
                Log.v("tt0", "Read " + res + " bytes on " + length + " requested for "
                    + document);
            return res;
        }
        catch (IOException e) {
            if (DebugFlags.enabled)
                Log.w("tt0", "Unable to read from " + document, e);
            return -1;
        }
    }
    
    @Override
    public final boolean FILESEEKPROC(long offset, Object user) {
        final FileChannel fileChannel = (FileChannel) fileChannelHolder.channel;
        try {
            if (DebugFlags.enabled)
                Log.v("tt0", "Setting position to " + offset + " for " + document);
            // The position is absolute; setting it past the end of the file is allowed, and the
            // next read then returns -1.
            fileChannel.position(offset);
            return true;
        }
        catch (IOException e) {
            if (DebugFlags.enabled)
                Log.w("tt0", "Unable to set position on " + document, e);
            return false;
        }
    }
    
}
