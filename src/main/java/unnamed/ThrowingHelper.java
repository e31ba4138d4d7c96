/*
 * Pairs static helpers, each of which builds a message by string concatenation and throws, with an
 * instance that serves many callback interfaces. apply loads from SQLite every transport context
 * referenced by at least one event. onGestureEvent matches two fixed code sequences. onFailure
 * logs a message chosen by kind when debugging is on.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.DependencyException;

import it.selvitia.midi.MidiActivityMain;


import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashSet;

public final class ThrowingHelper implements DatabaseFunction, GestureListener, LabelFormatter, OnFailureListener, PermissionListener, SetupCallback, EventConsumer {
    public final int kind;

    public ThrowingHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The channel is the java.nio FileChannel type that callers get.
     */
    public static FileChannel toFileChannel(FileOutputStream stream) {
        return stream.getChannel();
    }

    public static FileChannel toRandomAccessChannel(RandomAccessFile file) {
        return file.getChannel();
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * For example, contentLength 100 and streamLength 80 give "Content-Length (100) and stream
     * length (80) disagree".
     */
    public static void throwContentLengthMismatch(int streamLength, long contentLength) throws IOException {
        throw new IOException("Content-Length (" + contentLength + ") and stream length (" + streamLength + ") disagree");
    }

    public static void throwNullSubfield(int index, Object value) {
        throw new IllegalStateException("Source subfield " + index + " is present but null: " + value);
    }

    /**
     * The index is appended with no separator, so the message should end in a space or colon; for
     * example, "bad index " and 4 give "bad index 4".
     */
    public static void throwIllegalStateWithIndex(int index, String message) {
        throw new IllegalStateException(message + index);
    }

    /**
     * Starting from an empty string renders each argument as text, with nulls shown as "null",
     * before the cause is attached.
     */
    public static void throwIllegalStateWithCause(Object first, Object second, Object third, Throwable cause) {
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    /**
     * The values follow the message in the given order, even though the message is the last
     * parameter.
     */
    public static void throwIllegalStateWithValues(Object first, Object second, String message) {
        throw new IllegalStateException(message + first + second);
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalStateWithValues4(String message, Object v1, Object v2, Object v3, Object v4) {
        throw new IllegalStateException((message + v1 + v2 + v3 + v4).toString());
    }

    public static void throwRuntimeWithCause(String message, Object value, Throwable cause) {
        throw new RuntimeException(message + value, cause);
    }

    public static void throwAssertionError(String message, Throwable cause) {
        throw new AssertionError(message, cause);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalStateWithIndex2(int index, String message) {
        throw new IllegalStateException((message + index).toString());
    }

    /**
     * For example, "mismatch: ", 1 and 2 give "mismatch: 1 and 2".
     */
    public static void throwIllegalArgumentPair(Object first, Object second, String message) {
        throw new IllegalArgumentException((message + first + " and " + second).toString());
    }

    public static void throwIOExceptionWithValue(Object value, String message) throws IOException {
        throw new IOException(message + value);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwDependencyException(Object first, Object second, String message) {
        throw new DependencyException(message + first + second);
    }

    public static void throwIllegalStateWithObject(Object value, String message) {
        throw new IllegalStateException((message + value).toString());
    }

    public static void throwIllegalArgumentWithValues(Object first, Object second, String message) {
        throw new IllegalArgumentException(message + first + second);
    }

    @Override
    public void accept(Object event) {
        // The event must be an EventHolder with a non-null payload; otherwise this throws.
        EventHolder p = (EventHolder) event;
        p.payload.getClass();
    }

    @Override
    public Object apply(Object db) {
        // The join keeps only contexts referenced by an event, and distinct removes repeats when
        // one context has several events.
        String sql = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
        Cursor cursor = ((SQLiteDatabase) db).rawQuery(sql, new String[0]);
        try {
            ArrayList results = new ArrayList();
            while (cursor.moveToNext()) {
                CacheHeaders item = TransportContext2.newBuilder();
                item.setBackendName(cursor.getString(1));
                item.priority = PriorityMapping.fromValue(cursor.getInt(2));
                String extrasString = cursor.getString(3);
                // A null extras column stays null; anything else is decoded with Base64's default
                // flags.
                item.extras = extrasString == null ? null : Base64.decode(extrasString, 0);
                results.add(item.build());
            }
            return results;
        } finally {
            // Closing in finally releases the cursor even when building an item throws.
            cursor.close();
        }
    }

    @Override
    public String intToString(int index) {
        return Integer.toString(index);
    }

    @Override
    public boolean onGestureEvent(int c0, int c1, int c2, int c3, int c4) {
        // c4 is ignored when c0 is 2; for example, (1, 67, 79, 77, 77) and (2, 67, 79, 77, 0) both
        // return true, while (1, 67, 79, 77, 0) returns false.
        if (c1 == 67 && c2 == 79 && c3 == 77
                && (c4 == 77 || c0 == 2)) {
            return true;
        }
        if (c1 == 77 && c2 == 76 && c3 == 76
                && (c4 == 84 || c0 == 2)) {
            return true;
        }
        return false;
    }

    @Override
    public void onPermissionsResult(HashSet keys, Bundle saved) {
        int value = MidiActivityMain.defaultInt;
    }

    /**
     * A refused explanation is answered as a result.
     */
    @Override
    public void onPermissionsDenied(HashSet keys, Bundle saved) {
        onPermissionsResult(keys, saved);
    }

    @Override
    public void onSetup(ValueProvider provider) {
    }

    @Override
    public void onFailure(Exception exception) {
        // Kind 17 logs "Unable to fetch" and any other kind logs "Unable to activate". Each text
        // is passed to Log.w as the tag alongside the exception, and nothing is logged unless
        // DebugFlags.enabled is set.
        switch (kind) {
            case 17:
                if (DebugFlags.enabled) {
                    Log.w("Unable to fetch", exception);
                }
                break;
            default:
                if (DebugFlags.enabled) {
                    Log.w("Unable to activate", exception);
                }
                break;
        }
    }
}
