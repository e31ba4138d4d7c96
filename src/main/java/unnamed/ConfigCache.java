/*
 * Loads a JsonConfig from a ConfigFile once per file name and hands the same result to later
 * callers. getInstance keeps one cache per file name. getOrStartFetch starts or reuses a fetch
 * Task on the cache's executor. loadCachedConfig returns a finished result at once, or otherwise
 * blocks on that Task through awaitTask.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ConfigCache {

    public static final HashMap<String, ConfigCache> instances = new HashMap<>();

    public static final SerialExecutor sharedExecutor = new SerialExecutor(2);

    public final Executor executor;
    public final ConfigFile storage;
    public Task fetchTask;

    public ConfigCache(Executor executor, ConfigFile storage) {
        this.executor = executor;
        this.storage = storage;
        this.fetchTask = null;
    }

    /**
     * The first caller for a file name fixes the executor and storage. Later calls with the same
     * name get that instance, and their arguments are ignored.
     */
    public static synchronized ConfigCache getInstance(Executor executor, ConfigFile storage) {
        String storageKey = storage.fileName;
        if (!instances.containsKey(storageKey)) {
            ConfigCache instance = new ConfigCache(executor, storage);
            instances.put(storageKey, instance);
        }
        return instances.get(storageKey);
    }

    /**
     * Blocks the caller for up to 5 seconds until success, failure or cancel releases the
     * listener's latch. Any result that is not successful is then rethrown as an
     * ExecutionException.
     */
    public static Object awaitTask(Task task) throws InterruptedException, ExecutionException, TimeoutException {
        BlockingTaskListener listener = new BlockingTaskListener(16);
        task.addOnSuccessListener(sharedExecutor, listener);
        task.addOnFailureListener(sharedExecutor, listener);
        task.addOnCanceledListener(sharedExecutor, listener);
        if (!((CountDownLatch) listener.latch).await(5, TimeUnit.SECONDS)) {
            throw new TimeoutException("Task await timed out.");
        }
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    /**
     * A running or successful task is reused, so the file is read only once. Only a task that
     * completed unsuccessfully is replaced by a new one.
     */
    public synchronized Task getOrStartFetch() {
        if (fetchTask == null
                || (fetchTask.isComplete() && !fetchTask.isSuccessful())) {
            ConfigFile storage = this.storage;
            Objects.requireNonNull(storage);
            fetchTask = Tasks.call(executor, new ConfigFetcher(1, storage));
        }
        return fetchTask;
    }

    public JsonConfig loadCachedConfig() {
        synchronized (this) {
            if (fetchTask != null && fetchTask.isSuccessful()) {
                JsonConfig result = (JsonConfig) fetchTask.getResult();
                return result;
            }
        }

        // Waiting happens outside the lock, so other threads can still reach getOrStartFetch. Any
        // failure or timeout is logged and returned as null.
        try {
            Object result = awaitTask(getOrStartFetch());
            return (JsonConfig) result;
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.d("FirebaseRemoteConfig", "Reading from storage file failed.", e);
            return null;
        }
    }
}
