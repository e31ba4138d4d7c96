package unnamed;

import android.util.LruCache;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Loads the media info shown under the files of the file list. Each view asks for the info of
 * its file (pending); at most as many MediaAnalysisTasks as there are free requests run at once
 * (runningTasks, with the view of each in textViews at the same index). Results are kept in cache
 * by the listener.
 */
public final class ResponseBuilder implements MediaAnalysisListener {
    /**
     * False while loading is paused: pending views then keep their basic info.
     */
    public boolean isActive = true;

    /**
     * The free request slots; a task takes one and gives it back when done.
     */
    public final LinkedList<MediaAnalysisRequest> pendingRequests = new LinkedList<>();

    public final LinkedList<MediaAnalysisTask> runningTasks = new LinkedList<>();

    public final LinkedList<TextView> textViews = new LinkedList<>();

    /**
     * The views waiting for info, with the item of each, in request order.
     */
    public final LinkedHashMap<TextView, Object> pending = new LinkedHashMap<>();

    /**
     * The info found, by item (MediaAnalysisResult values).
     */
    public final LruCache<Object, Object> cache;

    public final MediaAnalysisListener listener;

    public ResponseBuilder(int maxTasks, int cacheSize, MediaAnalysisListener listener) {
        for (int i = 0; i < maxTasks; i++) {
            pendingRequests.add(new MediaAnalysisRequest());
        }
        this.cache = new LruCache<>(cacheSize);
        this.listener = listener;
    }

    /**
     * A loader that keeps the info it finds in its own cache.
     */
    public ResponseBuilder(int maxTasks, int cacheSize) {
        for (int i = 0; i < maxTasks; i++) {
            pendingRequests.add(new MediaAnalysisRequest());
        }
        this.cache = new LruCache<>(cacheSize);
        this.listener = this;
    }

    @Override
    public final void onAnalyzed(Object storageItem, MediaAnalysisResult result) {
        cache.put(storageItem, result);
    }

    /**
     * Starts tasks for the pending views while request slots are free.
     */
    public final void processQueue() {
        while (isActive && !pendingRequests.isEmpty() && !pending.isEmpty()) {
            Iterator<Map.Entry<TextView, Object>> iterator = pending.entrySet().iterator();
            Map.Entry<TextView, Object> entry = iterator.next();
            iterator.remove();
            MediaAnalysisTask task = new MediaAnalysisTask(this, pendingRequests.removeFirst(), entry.getValue());
            runningTasks.add(task);
            textViews.add(entry.getKey());
            task.execute();
        }
    }

    /**
     * Drops the request of the view, waiting or running.
     */
    public final void cancel(TextView view) {
        pending.remove(view);
        int index = textViews.indexOf(view);
        if (index != -1) {
            textViews.remove(index);
            MediaAnalysisTask task = runningTasks.remove(index);
            task.cancel(false);
        }
    }
}
