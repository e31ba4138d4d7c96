package unnamed;

import it.selvitia.midi.download.Download;

import java.util.List;

/**
 * Runs on the executor of a {@link DownloadHandler}; kind 1 stores the finished downloads, with
 * their results, in the downloads database.
 */
public final class UpdateTask implements Runnable {
    public final DownloadHandler handler;
    public final List<Download> downloads;
    public final int kind;

    public UpdateTask(DownloadHandler handler, List<Download> downloads, int kind) {
        this.handler = handler;
        this.downloads = downloads;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
            default:
                for (Download download : downloads)
                    new DispatchTask(handler, 24, download).run();
        }
    }
}
