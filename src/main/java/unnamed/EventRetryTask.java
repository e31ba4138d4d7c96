/*
 * Serves two uses, chosen by constructor. Built with a ScheduledExecutorWrapper, schedule hands
 * the wrapped scheduler a runnable (kind 0) or a callable (any other kind), wrapped together with
 * the given RouteHandler. Built with a Bundle2 and a batch of event ids, execute counts one more
 * attempt for the batch and drops events at 16 attempts. It then runs a ContextTimeUpdate with now
 * plus delayMillis for the transport context.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Either schedules a delayed runnable or callable on a wrapped executor, or counts a failed
 * attempt for a batch of events and drops the events that reached the retry limit.
 */
public final class EventRetryTask implements ScheduleResolver, Invocable {
	public final int kind;
	public final Object owner, payload, unit;
	public final long delayMillis;

	/**
	 * Sets kind 2. This form is for execute, since schedule needs the executor form's owner.
	 */
	public EventRetryTask(Bundle2 bundle, Iterable iterable, TransportContext2 transportContext2, long delayMillis) {
		this.kind = 2;
		this.owner = bundle;
		this.payload = iterable;
		this.unit = transportContext2;
		this.delayMillis = delayMillis;
	}

	@Override
	public final ScheduledFuture schedule(RouteHandler handler) {
		int kind = this.kind;
		long delayMillis = this.delayMillis;
		Object payload = this.payload;
		ScheduledExecutorWrapper executor = (ScheduledExecutorWrapper) this.owner;
		switch (kind) {
			case 0:
				Runnable runnable = (Runnable) payload;
				TimeUnit timeUnit = (TimeUnit) this.unit;
				// delayMillis is read in the given TimeUnit, which is not necessarily
				// milliseconds.
				return executor.scheduler.schedule(new CompletingRunnable(executor, runnable, handler, 1), delayMillis, timeUnit);
			default:
				Callable callable = (Callable) payload;
				TimeUnit timeUnit2 = (TimeUnit) this.unit;
				return executor.scheduler.schedule(new CompletingCallable(executor, callable, handler), delayMillis, timeUnit2);
		}
	}

	@Override
	public final Object execute() {
		Bundle2 bundle = (Bundle2) this.owner;
		Iterable iterable = (Iterable) this.payload;
		TransportContext2 transportContext = (TransportContext2) this.unit;
		Provider2 cb = (Provider2) bundle.eventStore;
		cb.getClass();
		// An empty batch skips the database work but still runs the time update below.
		if (iterable.iterator().hasNext()) {
			String query = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(Provider2.formatIds(iterable));
			SQLiteDatabase db = cb.getDatabase();
			db.beginTransaction();
			try {
				db.compileStatement(query).execute();
				// The threshold counts every event in the table, not just this batch. Example: an
				// event at 15 attempts reaches 16 here, is counted under its transport_name as
				// MAX_RETRIES_REACHED, then deleted. Leaving without setTransactionSuccessful
				// rolls back the update, count and delete together.
				Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
				try {
					while (cursor.moveToNext()) {
						int count = cursor.getInt(0);
						String string = cursor.getString(1);
						cb.recordDroppedEvents(count, LogEventDropped$Reason.MAX_RETRIES_REACHED, string);
					}
				} finally {
					cursor.close();
				}
				db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
		long now = ((TimeSource) bundle.clock).getTime();
		cb.runInTransaction(new ContextTimeUpdate(now + this.delayMillis, transportContext));
		return null;
	}

	public EventRetryTask(ScheduledExecutorWrapper executor, Object payload, long delayMillis, TimeUnit unit, int kind) {
		this.kind = kind;
		this.owner = executor;
		this.payload = payload;
		this.delayMillis = delayMillis;
		this.unit = unit;
	}
}
