/*
 * Handler that completes two kinds of background task, chosen by kind: kind 0 handles loader tasks
 * and kind 2 handles plain background tasks. Any other kind, including the default of 1 set by the
 * no-argument constructor, falls through to the base Handler. For both kinds, a message with what
 * 1 delivers the final result and what 2 a progress update. After a result the task's status
 * becomes FINISHED.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;


import it.selvitia.util.appcompat.XAsyncTask$Status;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class TaskMessageHandler extends Handler {
    public final int kind;

    public TaskMessageHandler() {
        super();
        this.kind = 1;
    }

    public TaskMessageHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                // For kind 0, obj must be a LoaderTaskResult, and the first element of its data
                // array is the result.
                LoaderTaskResult state = (LoaderTaskResult) message.obj;
                int resultCode = message.what;
                if (resultCode == 1) {
                    LoaderTask task = state.task;
                    Object obj = state.data[0];
                    // A cancelled task clears the loader's cancellingTask and calls
                    // executePendingTask, but only if it is still that task. The latch is counted
                    // down in finally, so waiters are released even if that work throws.
                    if (task.cancelled.get()) {
                        CountDownLatch countDownLatch = task.done;
                        try {
                            TaskLoader loader = task.loader;
                            if (loader.cancellingTask == task) {
                                SystemClock.uptimeMillis();
                                loader.cancellingTask = null;
                                loader.executePendingTask();
                            }
                        } finally {
                            countDownLatch.countDown();
                        }
                    } else {
                        try {
                            TaskLoader loader = task.loader;
                            // A task that is no longer the loader's current task is handled like a
                            // cancelled one. Only the current task of a loader that is not
                            // abandoned publishes its result.
                            if (loader.task != task) {
                                if (loader.cancellingTask == task) {
                                    SystemClock.uptimeMillis();
                                    loader.cancellingTask = null;
                                    loader.executePendingTask();
                                }
                            } else if (!loader.abandoned) {
                                SystemClock.uptimeMillis();
                                loader.task = null;
                                // The loader is cast to the licenses loader type, so kind 0
                                // expects that loader and a List result. The list is stored in k,
                                // then set on the holder directly when on the main looper, or
                                // posted to it from any other thread.
                                com.google.android.gms.oss.licenses.a licensesLoader = (com.google.android.gms.oss.licenses.a) loader;
                                List list = (List) obj;
                                licensesLoader.k = list;
                                LoaderResultHolder resultHolder = licensesLoader.b;
                                if (resultHolder != null) {
                                    if (Looper.myLooper() == Looper.getMainLooper()) {
                                        resultHolder.setResult(list);
                                    } else {
                                        resultHolder.postResult(list);
                                    }
                                }
                            }
                        } finally {
                            task.done.countDown();
                        }
                    }
                    task.status = XAsyncTask$Status.FINISHED;
                } else if (resultCode == 2) {
                    // progress updates are ignored
                    LoaderTask progressTask = state.task;
                }
                return;
            case 2:
                BackgroundTaskResult state2 = (BackgroundTaskResult) message.obj;
                int i = message.what;
                if (i == 1) {
                    BackgroundTask task2 = state2.task;
                    Object result = state2.data[0];
                    if (task2.cancelled.get()) {
                        // Kind 2 sends the result to onCancelled or onPostExecute according to the
                        // task's cancelled flag; what 2 passes the whole data array to
                        // onProgressUpdate.
                        task2.onCancelled(result);
                    } else {
                        task2.onPostExecute(result);
                    }
                    task2.status = XAsyncTask$Status.FINISHED;
                } else if (i == 2) {
                    state2.task.onProgressUpdate(state2.data);
                }
                return;
            default:
                super.handleMessage(message);
                return;
        }
    }
}
