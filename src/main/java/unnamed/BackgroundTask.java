package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import it.selvitia.util.appcompat.XAsyncTask$Status;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A background task similar to the Android {@link android.os.AsyncTask}, featuring the
 * {@link #executeOnExecutor(Executor, Object...)} method.
 *
 * <p>Subclasses may override the following methods:</p>
 *
 * <ul>
 * <li>{@link #onPreExecute()}: runs on the calling thread before the task is handed to the executor.</li>
 * <li>{@link #onPostExecute(Object)}: receives the result of {@link #doInBackground(Object...)}.</li>
 * <li>{@link #onProgressUpdate(Object...)}: receives progress values.</li>
 * </ul>
 *
 * <p>Built with a kind, target and argument, the task is instead a {@link Callable} job: kind 0
 * writes a config file, and any other value resolves a request. target and argument must match
 * the cast types for that kind.
 */

public abstract class BackgroundTask implements Callable<Object> {

	/**
	 * The shared pool, serial executor and main-thread handler are static, so every task in the
	 * process shares them.
	 */
	public static final TaskThreadFactory threadFactory;
	public static final ThreadPoolExecutor threadPoolExecutor;
	public static LinkedBlockingQueue workQueue;
	public static ThreadPoolExecutor threadPool;
	public static TaskMessageHandler mainHandler;

	static {
		threadFactory = new TaskThreadFactory(2);
		RejectionHandler rejectionHandler = new RejectionHandler();
		SynchronousQueue workQueue = new SynchronousQueue();
		TimeUnit tu = TimeUnit.SECONDS;

		// Core size 1, at most 20 threads, idle extra threads end after 3 seconds. A
		// SynchronousQueue holds no tasks, so when all 20 threads are busy the next task goes to
		// the rejection handler.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 20, 3L, tu,
				workQueue, threadFactory);

		executor.setRejectedExecutionHandler(rejectionHandler);
		threadPoolExecutor = executor;
	}

	public static final SerialExecutor serialExecutor = new SerialExecutor();

	/**
	 * The current status of the task.
	 */
	public volatile XAsyncTask$Status status;
	public final WorkerRunnable worker;

	public final TaskFuture future;

	/**
	 * A flag indicating that the task has been cancelled.
	 */
	public final AtomicBoolean cancelled;

	public final AtomicBoolean taskInvoked;

	/**
	 * The handler bound to the main looper.
	 */
	public final Handler handler;

	/**
	 * The job of {@link #call()}: its object, kind and argument, set by the three-argument
	 * constructor.
	 */
	public Object target;
	public int kind;
	public Object argument;

	public BackgroundTask() {
		TaskMessageHandler sharedHandler;
		// Lazily creates the shared main-looper handler
		synchronized (BackgroundTask.class) {
			if (BackgroundTask.mainHandler == null) {
				// Bound to the main looper, so its messages are handled on the main thread
				// whatever thread built the task.
				BackgroundTask.mainHandler = new TaskMessageHandler(Looper.getMainLooper(), 2);
			}
			sharedHandler = BackgroundTask.mainHandler;
		}

		this.handler = sharedHandler;
		this.worker = new WorkerRunnable(this);
		this.future = new TaskFuture(this, this.worker, 1);
		this.status = XAsyncTask$Status.PENDING;
		this.cancelled = new AtomicBoolean();
		this.taskInvoked = new AtomicBoolean();
	}

	public BackgroundTask(Object target, int kind, Object argument) {
		this();
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}


	/**
	 * Attempts to cancel execution of this task.
	 *
	 * @param mayInterruptIfRunning True if the thread executing this task should be interrupted.
	 * @return the result of cancelling the underlying future.
	 */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		// The flag is set first and stays set even when the future cannot be cancelled.
		this.cancelled.set(true);
		return this.future.cancel(mayInterruptIfRunning);
	}

	/**
	 * Executes the task with the specified parameters on the given executor. A task can be
	 * executed only once.
	 *
	 * @param executor An {@link Executor} to run this task.
	 * @param params The input parameters.
	 * @see Executor
	 */
	public final void executeOnExecutor(Executor executor, Object... params) {
		// Only PENDING proceeds. Ordinals 1 and 2 are rejected with the messages below.
		if (this.status != XAsyncTask$Status.PENDING) {
			switch (this.status.ordinal()) {
				case 1:
					Errors.throwIllegalState("Cannot execute task: the task is already running.");
					return;
				case 2:
					Errors.throwIllegalState("Cannot execute task: the task has already been executed (a task can be executed only once)");
					return;
			}
		}
		// RUNNING is set before any callback or submission, so a second call on this task is
		// rejected.
		this.status = XAsyncTask$Status.RUNNING;
		this.onPreExecute();
		// Params are stored before execute(). The executor's happens-before guarantee makes them
		// visible to the worker thread.
		this.worker.params = params;
		executor.execute(this.future);
	}

	/**
	 * Override this method to perform a computation on a background thread. The specified parameters are
	 * the parameters specified in {@link #executeOnExecutor(Executor, Object...)}.
	 *
	 * @param params The parameters of the task.
	 * @return A result, defined by the subclass of this task.
	 * @see #onPreExecute()
	 * @see #onPostExecute(Object)
	 */
	public abstract Object doInBackground(Object... params);

	/**
	 * Runs before {@link #doInBackground}.
	 *
	 * @see #onPostExecute
	 * @see #doInBackground
	 */
	public void onPreExecute() {
	}

	/**
	 * Executes the task with the specified parameters on the default thread pool.
	 *
	 * @param params The input parameters.
	 */
	public final void execute(Object... params) {
		// Runs on the shared pool, not on serialExecutor, so several tasks may run at once.
		this.executeOnExecutor(threadPoolExecutor, params);
	}

	/**
	 * Receives the result of {@link #doInBackground}.
	 *
	 * @param result The result of the operation computed by {@link #doInBackground(Object...)}.
	 * @see #onPreExecute()
	 * @see #doInBackground(Object...)
	 */
	public abstract void onPostExecute(Object result);

	/**
	 * Called when the task has been cancelled.
	 *
	 * @param result The task result.
	 */
	public void onCancelled(Object result) {
		// By default this delegates to the no-argument variant, so a subclass can override either
		// one.
		this.onCancelledWithoutResult();
	}


	public void onCancelledWithoutResult() {
	}


	/**
	 * Receives progress values.
	 *
	 * @param values The values indicating progress.
	 */
	public void onProgressUpdate(Object... values) {
	}

	public final void postResult(Object result) {
		BackgroundTaskResult taskResult = new BackgroundTaskResult(this, result);
		// Message code 1 carries the task and its result to the main-thread handler.
		this.handler.obtainMessage(1, taskResult).sendToTarget();
	}

	@Override
	public final Object call() throws IOException {
		switch (this.kind) {
			case 0:
				ConfigWriter logger = (ConfigWriter) target;
				ConfigData bodyData = (ConfigData) this.argument;
				ConfigFile output = logger.storage;
				// Locking on the ConfigFile keeps concurrent writes to the same file from
				// interleaving.
				synchronized (output) {
					Context context = output.context;
					// MODE_PRIVATE truncates the file, so its content is replaced, not appended.
					FileOutputStream s = context.openFileOutput(output.fileName, Context.MODE_PRIVATE);
					try {
						Object body = bodyData.content;
						byte[] format = body.toString().getBytes("UTF-8");
						s.write(format);
					} finally {
						// The stream is closed even if the write fails, and the IOException still
						// reaches the caller.
						s.close();
					}
				}
				return null;
			default:
				RequestHandler responder = (RequestHandler) target;
				RequestData resolveRequest = (RequestData) argument;
				// The first value of the pair is used as the Resolver, the second as the
				// ResolutionContext.
				ResolvedPair resolvedLifecycle = responder.resolver.resolve(resolveRequest, true);
				QueryView bounds = new QueryView(resolveRequest, (ResolutionContext) resolvedLifecycle.second);
				return (Response) bounds.build(bounds.prepare((Resolver) resolvedLifecycle.first, null), null, false).result;
		}

	}
}
