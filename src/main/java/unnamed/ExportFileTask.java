/*
 * Writes an EncodingSession's output file in the background with the first encoder passed to
 * execution, then reports the outcome to the session's MidiPlayerService. doInBackground returns
 * null or the caught exception, and onPostExecute or onCancelled reads that value, clears
 * state.task, deletes the file after a failure or cancellation, and posts a DispatchTask2 flagged
 * true for cancellation and false otherwise, but only when state.player is not null.
 */
package unnamed;

import it.selvitia.midi.midiplayer.impl.MidiPlayerService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class ExportFileTask extends BackgroundTask {

    public final EncodingSession exportState;

    public ExportFileTask(EncodingSession exportState) {
        this.exportState = exportState;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        MediaCodecEncoder[] encoders = (MediaCodecEncoder[]) params;
        EncodingSession state = this.exportState;

        try {
        	// try-with-resources closes the channel before the result is returned, even when
        	// encode throws.
        	try (FileChannel channel = ThrowingHelper.toFileChannel(new FileOutputStream((File)state.file))) {
        		encoders[0].encode(state, channel);
        	}
            return null;
        } catch (Exception error) {
            // Failures travel back as the result value, so onPostExecute can tell success (null)
            // from failure.
            return error;
        }
    }

    @Override
    public final void onCancelled(Object result) {
        Exception error = (Exception)result;
        EncodingSession state = this.exportState;
        state.task = null;
        ((File)state.file).delete();
        MidiPlayerService service = (MidiPlayerService)state.player;
        if (service != null) {
            DebugFlags.post(new DispatchTask2(service, true, state, error));
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Exception error = (Exception)result;
        EncodingSession state = this.exportState;
        state.task = null;
        
        if(error != null) {
        	((File)state.file).delete();
        }
        
        MidiPlayerService service = (MidiPlayerService)state.player;
        if (service != null) {
            DebugFlags.post(new DispatchTask2(service, false, state, error));
        }
    }
}
