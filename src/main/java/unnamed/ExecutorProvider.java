/*
 * Groups many small, unrelated callback implementations in one class, with the int type fixed at
 * construction choosing the branch in create, close, readInto and get. The behaviours include
 * creating and shutting down executors, gzip content coding, parsing three-digit ASCII status
 * codes, building EvaluateResultValue protos from booleans, numbers and lists, deleting SpanMarker
 * spans around the cursor, and a DRM provider that answers some formats with an error session. The
 * objects passed to close and readInto must have the type that the chosen branch casts to, or a
 * ClassCastException follows.
 */
package unnamed;

import android.os.Looper;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.inputmethod.InputConnection;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.ErrorStateDrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import it.selvitia.midi.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharingCommand;

import org.json.JSONObject;

/**
 * Shared implementation of several small callbacks; {@link #type} selects the behaviour where
 * they differ.
 */
final public class ExecutorProvider implements
		ResourceFactory,
		LongFunction,
		ByteRangeCopier,
		SessionManager,
		ContentCodec,
		SampleReader2,
		SuccessContinuation,
		Preference.SummaryProvider,
		SettingsParser,
		Supplier2,
		SampleSource,
		AsciiMarshaller,
		EnvelopeCheck,
		ExtendedFilter,
		ResourceSource,
		Flow,
		ValueSupplier {

	public static ExecutorProvider instance;

	/**
	 * Selects the branch taken in create, close, readInto and get; the values tested there are 5,
	 * 14 and 19, and the SSLSession constructor sets 21.
	 */
	public final int type;

	@Override
	public Object create() {
		// Type 19 returns a scheduled pool with one thread; every other type returns an unbounded
		// cached pool.
		switch (type) {
			case 19: {

				ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, ThreadFactories.named(""));

				// setRemoveOnCancelPolicy is looked up by reflection, so an executor class that
				// lacks it keeps its default policy instead of failing.
				try {
					executor.getClass()
							.getMethod("setRemoveOnCancelPolicy", boolean.class)
							.invoke(executor, true);
				} catch (NoSuchMethodException ex) {
					// method not available; keep the default policy
				} catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {
					// Other checked reflection failures are passed to Errors.propagate; null is
					// returned only if that call returns normally.
					Errors.propagate(ex);
					return null;
				}

				// The unconfigurable wrapper keeps callers from casting back to the pool class to
				// change its settings, and close can still shut it down through
				// ScheduledExecutorService.
				return Executors.unconfigurableScheduledExecutorService(executor);
			}

			default:
				return Executors.newCachedThreadPool(ThreadFactories.named(""));
		}
	}

	@Override
	public void close(Object executor) {
		// The executor must come from create on an instance of the same type so that the cast here
		// matches; shutdown lets queued tasks finish but accepts no new ones.
		switch (type) {
			case 19:
				((ScheduledExecutorService) executor).shutdown();
				break;

			default:
				((ExecutorService) ((Executor) executor)).shutdown();
				break;
		}
	}

	/**
	 * Reads the cipher suite and the local and peer certificates of the session; a peer that is
	 * not verified is logged at FINE level rather than thrown.
	 */
	public ExecutorProvider(SSLSession session) {
		this.type = 21;
		session.getCipherSuite();
		Certificate[] localCerts = session.getLocalCertificates();
		if (localCerts != null) {
			Certificate cert = localCerts[0];
		}
		try {
			Certificate[] peerCerts = session.getPeerCertificates();
			if (peerCerts != null) {
				Certificate peerCert = peerCerts[0];
			}
		} catch (SSLPeerUnverifiedException ex) {
			SessionLog.LOGGER.log(Level.FINE, "Peer cert not available for peerHost=" + session.getPeerHost(), ex);
		}
	}

	public ExecutorProvider(int type) {
		this.type = type;
	}

	/**
	 * 1000000000 and 120000000000 nanoseconds are 1 s and 120 s, with a growth factor of 1.6 and a
	 * jitter fraction of 0.2.
	 */
	public static BackoffPolicy2 createBackoffPolicy() {
		BackoffPolicy2 policy = new BackoffPolicy2();
		policy.random = new Random();
		policy.maxBackoffNanos = 120000000000L;
		policy.multiplier = 1.6;
		policy.jitter = 0.2;
		policy.initialBackoffNanos = 1000000000L;
		return policy;
	}

	/**
	 * Deletes a {@link SpanMarker} at the current selection, given its extended boundaries.
	 */
	public static boolean deleteSpansAtSelection(InputConnection batch, Editable text,
	                                             int codePointsBefore, int codePointsAfter,
	                                             boolean isSurrogatePairAware) {
		// Returns false with no edit for a null text or a negative count.
		if (text == null || codePointsBefore < 0 || codePointsAfter < 0) {
			return false;
		}

		int selectionStart = Selection.getSelectionStart(text);
		int selectionEnd = Selection.getSelectionEnd(text);

		// Works only on a collapsed cursor; a missing selection or a selected range returns false.
		if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
			return false;
		}

		int deleteStart = selectionStart;
		int deleteEnd = selectionEnd;

		// In this branch the counts are in code points, so a surrogate pair is removed whole and a
		// lone surrogate makes the method return false.
		if (isSurrogatePairAware) {
			// delete deleteStart-codePointsBefore to deleteStart AND
			// deleteEnd to deleteEnd+codePointsAfter
			int expectedCodePoints;

			// start
			expectedCodePoints = Math.max(codePointsBefore, 0);
			int length = text.length();
			if (deleteStart < 0 || length < deleteStart || expectedCodePoints < 0) {
				deleteStart = -1;
			} else if (expectedCodePoints == 0) {
				deleteStart = deleteStart;
			} else {
				// Walks left one char at a time. For the text a😀 with the cursor at 3 and one code
				// point before it, index 2 holds a low surrogate, so the pending flag is set;
				// index 1 holds the high surrogate, the count drops to 0, and deleteStart ends at
				// 1. Running out of text stops at 0, or fails if half a pair is pending.
				for (boolean hadSurrogatePair = false; ; ) {
					// a surrogate pair counts as one code point; a broken pair fails
					if (--deleteStart < 0) {
						if (hadSurrogatePair) {
							deleteStart = -1;
						} else {
							deleteStart = 0;
						}
						break;
					}
					char c = text.charAt(deleteStart);
					if (hadSurrogatePair) {
						if (!Character.isHighSurrogate(c)) {
							deleteStart = -1;
							break;
						} else {
							if (--expectedCodePoints == 0) {
								break;
							}
							hadSurrogatePair = false;
						}
					} else if (!Character.isSurrogate(c)) {
						if (--expectedCodePoints == 0) {
							break;
						}
					} else if (Character.isHighSurrogate(c)) {
						deleteStart = -1;
						break;
					} else {
						hadSurrogatePair = true;
					}
				}
			}

			expectedCodePoints = Math.max(codePointsAfter, 0);
			length = text.length();
			if (deleteEnd < 0 || length < deleteEnd || expectedCodePoints < 0) {
				deleteEnd = -1;
			} else if (expectedCodePoints == 0) {
				deleteEnd = deleteEnd;
			} else {
				// Walks right in the same way; deleteEnd is advanced past the last char counted,
				// so one plain char after a cursor at 3 gives deleteEnd 4.
				for (boolean hadSurrogatePair = false; ; ) {
					// a surrogate pair counts as one code point; a broken pair fails
					if (deleteEnd >= length) {
						if (hadSurrogatePair) {
							deleteEnd = -1;
						} else {
							deleteEnd = length;
						}
						break;
					}
					char c = text.charAt(deleteEnd);
					if (hadSurrogatePair) {
						if (!Character.isLowSurrogate(c)) {
							deleteEnd = -1;
							break;
						} else {
							if (--expectedCodePoints == 0) {
								deleteEnd++;
								break;
							}
							hadSurrogatePair = false;
						}
					} else if (!Character.isSurrogate(c)) {
						if (--expectedCodePoints == 0) {
							deleteEnd++;
							break;
						}
					} else if (Character.isLowSurrogate(c)) {
						deleteEnd = -1;
						break;
					} else {
						hadSurrogatePair = true;
					}
					deleteEnd++;
				}
			}

			if (deleteStart == -1 || deleteEnd == -1) {
				return false;
			}
		} else {
			// Without surrogate handling the counts are plain char offsets, clamped to the bounds
			// of the text.
			deleteStart = Math.max(selectionStart - codePointsBefore, 0);
			deleteEnd = Math.min(selectionEnd + codePointsAfter, text.length());
		}
		// find the SpanMarker spans in the range
		SpanMarker[] spanMarkerArray = text.getSpans(deleteStart, deleteEnd,
				SpanMarker.class);
		// Nothing is deleted unless at least one SpanMarker overlaps the range, so the method
		// deletes only when such spans exist.
		if (spanMarkerArray == null || spanMarkerArray.length <= 0) {
			return false;
		}

		// Widens the range so that every overlapping SpanMarker is removed whole, even when it
		// reaches beyond the counted chars.
		for (SpanMarker spanMarker : spanMarkerArray) {
			// note: deleteStart and deleteEnd are already min and max but they might
			// not cover
			// the entire SpanMarker to delete
			int spanStart = text.getSpanStart(spanMarker);
			int spanEnd = text.getSpanEnd(spanMarker);
			deleteStart = Math.min(spanStart, deleteStart);
			deleteEnd = Math.max(spanEnd, deleteEnd);
		}

		if (deleteStart < 0) {
			deleteStart = 0;
		}
		if (deleteEnd > text.length()) {
			deleteEnd = text.length();
		}

		// the deletion is wrapped in a batch edit
		batch.beginBatchEdit();
		text.delete(deleteStart, deleteEnd);
		batch.endBatchEdit();
		return true;
	}

	/**
	 * Returns the shared TRUE_RESULT or FALSE_RESULT constant, so no new object is built.
	 */
	public static EvaluateResultValue fromBoolean(boolean value) {
		EvaluateResultValue result;
		if (value) {
			result = AbstractEvaluateResult.TRUE_RESULT;
		} else {
			result = AbstractEvaluateResult.FALSE_RESULT;
		}
		return result;
	}

	public static EvaluateResultValue fromDouble(double d) {
		ProtoFactory factory = ProtoFactory.INSTANCE;
		ValueBuilder builder = Value.newBuilder();
		builder.setDoubleValue(d);
		Value value = (Value) builder.build();
		return new EvaluateResultValue(value);
	}

	public static EvaluateResultValue fromLong(long value) {
		ProtoFactory factory = ProtoFactory.INSTANCE;
		ProtoBase builder = Value.newBuilder();
		// copyOnWrite runs before the static setter changes builder.instance, the same order that
		// fromProtoBytes uses.
		builder.copyOnWrite();
		Value.setLongValue((Value) builder.instance, value);
		Value value1 = (Value) builder.build();
		return new EvaluateResultValue(value1);
	}

	@Override
	public long apply(long value) {
		return value;
	}

	public static EvaluateResultValue fromList(List list) {
		if (list == null) {
			// A null list fails here with a NullPointerException before encoding starts.
			throw new NullPointerException();
		}
		return new EvaluateResultValue(ProtoFactory.encodeList(list));
	}

	public static AbstractEvaluateResult fromProtoBytes(int length, long index) {
		try {
			com.google.protobuf.Timestamp s = ProtoFactory.createMessage(length, index);
			ProtoBase builder = Value.newBuilder();
			builder.copyOnWrite();
			Value.setMessageValue((Value) builder.instance, s);
			Value v = (Value) builder.build();
			return new EvaluateResultValue(v);
		} catch (IllegalArgumentException ignored) {
			// An IllegalArgumentException while building the message yields EmptyState.INSTANCE
			// instead of an exception.
			return EmptyState.INSTANCE;
		}
	}

	@Override
	public WindowedPolicy createFromJson(MultiFactory factory,
	                                     JSONObject json) {
		// The JSON content is not read; each call builds the same fixed policy from factory.
		return createWindowedPolicy(factory);
	}

	public static WindowedPolicy createWindowedPolicy(MultiFactory factory) {
		Base32Encoder r1 = new Base32Encoder(8, 4, (byte) 0);
		FlagSet r2 = new FlagSet(true, false, false);
		WindowedPolicy r;

		// valid for one hour from now
		long tt = 3600000L;
		// 3600000 ms is one hour, so the policy is valid until one hour after this call.
		r = new WindowedPolicy(System.currentTimeMillis() + tt, r1, r2, 10, 1.2, 60);

		return r;
	}

	@Override
	public boolean isValid(@NonNull Object v) {
		Envelope envelope = (Envelope) v;
		return true;
	}

	@Override
	public int getSizeHint(@Nullable Object v) {
		Envelope envelope = (Envelope) v;
		return 5;
	}

	@Nullable
	@Override
	public Object parseStatusCode(@NonNull byte[] byteArray) {
		// Fewer than three bytes is an error, and the message shows the bytes decoded as US-ASCII.
		if (byteArray.length < 3) {
			throw new NumberFormatException("Malformed status code " + new String(byteArray, StandardCharsets.US_ASCII));
		} else {

			// Each of the first three bytes is read as an ASCII digit, so "404" gives 4*100 + 0*10
			// + 4 = 404; any later bytes are ignored.
			int statusCode = (byteArray[0] - '0') * 100
					+ (byteArray[1] - '0') * 10
					+ (byteArray[2] - '0');

			return statusCode;
		}
	}

	@Override
	public byte[] encode(@NonNull Object obj) {
		Integer statusCode = (Integer) obj;
		throw new UnsupportedOperationException();
	}

	@NonNull
	@Override
	public String getContentEncoding() {
		// This name matches the gzip framing applied by wrapInput and wrapOutput.
		return "gzip";
	}

	@NonNull
	@Override
	public InputStream wrapInput(InputStream input) throws IOException {
		// GZIPInputStream reads the gzip header as it is built, so a stream that is not gzip fails
		// here with an IOException.
		return new GZIPInputStream(input);
	}

	@Override
	public OutputStream wrapOutput(OutputStream output) throws IOException {
		return new GZIPOutputStream(output);
	}

	@Override
	public byte[] copyRange(@NonNull byte[] byteArray, int offset, int length) {
		// A range that runs past the source array makes arraycopy throw an
		// IndexOutOfBoundsException.
		byte[] ret = new byte[length];
		System.arraycopy(byteArray, offset, ret, 0, length);
		return ret;
	}

	@Override
	public void prepare() {

	}

	@Override
	public void release() {

	}

	@Override
	public void attach(Looper looper, PlayerId playerId) {

	}

	@Override
	public int readInto(@NonNull ByteBuf byteBuf,
	                    int size,
	                    @Nullable Object obj,
	                    int flags)
			throws IOException {

		// Type 5 skips size bytes of the buffer; every other type writes them to the OutputStream
		// passed in obj. Both return 0.
		switch (type) {
			case 5: {
				final Void sink = (Void) obj;
				byteBuf.skip(size);
				return 0;
			}

			default: {
				final OutputStream outputStream = (OutputStream) obj;
				byteBuf.writeTo(outputStream, size);
				return 0;
			}
		}
	}

	@Override
	public int getSupportType(androidx.media3.common.b b) {
		if (b.q != null) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public CompatApi createSource(DrmSessionEventListener.EventDispatcher dispatcher, androidx.media3.common.b b) {
		return CompatApi.failureInstance;
	}

	@Override
	public DrmSession createSession(DrmSessionEventListener.EventDispatcher dispatcher, androidx.media3.common.b b) {
		// A format whose q is null gets no session; any other gets a session already in the error
		// state, with code 6001 wrapping an UnsupportedDrmException.
		if (b.q == null) {
			return null;
		} else {
			return new ErrorStateDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(), 6001));
		}
	}

	@Override
	public Object get() {
		// Type 14 creates a new single-thread executor on each call, so each holder owns its own
		// thread; every other type returns the shared DefaultProvider.INSTANCE.
		switch (type) {
			case 14: {
				int i = 0;
				ExecutorService singleton = Executors.newSingleThreadExecutor();
				return new ExecutorHolder(i, singleton);
			}

			case 15: {
				return DefaultProvider.INSTANCE;
			}

			default: {
				return DefaultProvider.INSTANCE;
			}
		}
	}

	/**
	 * The same value as get(), under the name ValueSupplier reads it by.
	 */
	@Override
	public Object getResult() {
		return get();
	}

	@Override
	public Object collect(FlowCollector collector, Continuation frame) {
		// Emits a single START command; if emit suspends, COROUTINE_SUSPENDED is passed up so the
		// caller resumes later, and otherwise the flow completes with Unit.
		Object obj = collector.emit(SharingCommand.START, frame);
		if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
			obj = Unit.INSTANCE;
		}
		return obj;
	}

	@Override
	public Task then(Object obj) {
		// The input is ignored; the result is always a completed task holding true.
		return Tasks.forResult(Boolean.valueOf(true));
	}

	/**
	 * Returns the selected entry, or the "not set" text when no entry is selected.
	 */
	@Override
	public CharSequence provideSummary(Preference pref) {
		ListPreference preference = (ListPreference) pref;
		final CharSequence entry = preference.getEntry();
		if (!TextUtils.isEmpty(entry)) {
			return preference.getEntry();
		}
		return preference.getContext().getString(R.string.not_set);

	}
}
