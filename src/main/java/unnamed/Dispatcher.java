/*
 * Schedules HTTP calls: asynchronous requests wait in readyCalls until promoteAndExecute moves
 * them to runningCalls and hands them to an executor, while synchronous calls are only recorded in
 * runningSyncCalls. Promotion allows at most maxRequests asynchronous calls at once and at most
 * five per host, using a counter shared by requests to the same host. Enqueueing and each finish
 * end with promoteAndExecute. Queue changes happen under the dispatcher's lock, but executor
 * submission and failure callbacks run outside it.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Dispatcher {
    public int maxRequests = 64;
    public final ArrayDeque readyCalls = new ArrayDeque();
    public final ArrayDeque runningCalls = new ArrayDeque();
    public final ArrayDeque runningSyncCalls = new ArrayDeque();
    public ExecutorService executorService;

    public Dispatcher() {
    }

    public Dispatcher(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public final void enqueue(AsyncRequest request) {
        synchronized (this) {
            this.readyCalls.add(request);
            // Share the per-host counter with a call to the same host.
            AsyncRequest existing = findCallForHost(request.call.request.url.host);
            // The new request is already in readyCalls, so the search always finds something. When
            // it is the only call to its host, it finds itself and keeps its own counter.
            if (existing != null) {
                request.hostCallCount = existing.hostCallCount;
            }
        }
        promoteAndExecute();
    }

    public final synchronized void executed(HttpCall call) {
        this.runningSyncCalls.add(call);
    }

    public final synchronized ExecutorService getExecutorService() {
        if (this.executorService == null) {
            byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
            // The pool is created lazily under the lock. It has no core threads, no upper bound
            // and a 60-second idle timeout, and its SynchronousQueue hands each task straight to
            // an idle or new thread.
            this.executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory3("OkHttp Dispatcher", 1, false));
        }
        return this.executorService;
    }

    public final AsyncRequest findCallForHost(String host) {
        for (AsyncRequest request : (ArrayDeque<AsyncRequest>) this.runningCalls) {
            if (request.call.request.url.host.equals(host)) {
                return request;
            }
        }
        for (AsyncRequest request : (ArrayDeque<AsyncRequest>) this.readyCalls) {
            if (request.call.request.url.host.equals(host)) {
                return request;
            }
        }
        return null;
    }

    public final void finished(AsyncRequest request) {
        request.hostCallCount.decrementAndGet();
        getFinishCall(this.runningCalls, request);
    }

    public final void getFinishCall(ArrayDeque arrayDeque, Object call) {
        synchronized (this) {
            if (!arrayDeque.remove(call)) {
                // Reached if the call was never running or was already finished once.
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        promoteAndExecute();
    }

    public final void promoteAndExecute() {
        ArrayList arrayList = new ArrayList();
        synchronized (this) {
            Iterator it = this.readyCalls.iterator();
            while (it.hasNext()) {
                AsyncRequest request = (AsyncRequest) it.next();
                // Only async calls count toward this limit. With 64 running, the loop stops even
                // if later ready calls target idle hosts.
                if (this.runningCalls.size() >= this.maxRequests) {
                    break;
                } else if (request.hostCallCount.get() < 5) {
                    it.remove();
                    request.hostCallCount.incrementAndGet();
                    arrayList.add(request);
                    this.runningCalls.add(request);
                }
            }
            runningCallsCount();
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            AsyncRequest request = (AsyncRequest) arrayList.get(i);
            ExecutorService executorService = getExecutorService();
            HttpCall call = request.call;
            try {
                try {
                    executorService.execute(request);
                    // A successful hand-off skips the finished call below, which only a rejection
                    // or an exception reaches.
                    continue;
                } catch (RejectedExecutionException e) {
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(e);
                    call.events.fail(interruptedIOException);
                    request.callback.onFailure(call, interruptedIOException);
                }
            } catch (Throwable t) {
                // Any exception from the failure callbacks still releases the host slot and the
                // running entry before it propagates.
                call.client.dispatcher.finished(request);
                throw t;
            }
            call.client.dispatcher.finished(request);
        }
    }

    public final synchronized int runningCallsCount() {
        return this.runningCalls.size() + this.runningSyncCalls.size();
    }
}
