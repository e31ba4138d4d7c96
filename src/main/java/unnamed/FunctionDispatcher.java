/*
 * Turns one input object into a result chosen by the fixed kind code given at construction. Many
 * codes wrap a parameter list into a ListFunction or NullCheckFunction with a matching mode
 * number. Others read rows from SQLite statements into lists or sets, build sort keys, log and
 * substitute a default, or hand the input to another helper. Every case casts its input unchecked,
 * so the caller must pass the type its kind expects.
 */
package unnamed;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.firebase.firestore.pipeline.Ordering;
import com.inmobi.media.E3;
import com.inmobi.media.F1;
import com.inmobi.media.N2;
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations;

import it.selvitia.midi.download.Download;
import it.selvitia.midi.room.entity.Playlist;
import it.selvitia.midi.room.pojo.PlaylistInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.builders.SetBuilder;

import org.json.JSONObject;

public final class FunctionDispatcher implements Invocable2 {
    // Selects which function this instance performs.
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Codes 0 to 10, 16 and 17 only pick a ListFunction mode, and the mapping is not identity:
        // kind 0 yields mode 4, kind 2 yields mode 0, kind 16 yields mode 12.
        switch (this.kind) {
            case 0:
                return new ListFunction(4, (List) obj);
            case 1:
                return new ListFunction(10, (List) obj);
            case 2:
                return new ListFunction(0, (List) obj);
            case 3:
                return new ListFunction(6, (List) obj);
            case 4:
                return new ListFunction(2, (List) obj);
            case 5:
                return new ListFunction(3, (List) obj);
            case 6:
                return new ListFunction(9, (List) obj);
            case 7:
                return new ListFunction(5, (List) obj);
            case 8:
                return new ListFunction(1, (List) obj);
            case 9:
                return new ListFunction(8, (List) obj);
            case 10:
                return new ListFunction(7, (List) obj);
            case 11:
                // Returns the element itself when it is an ExceptionKey and null for any other
                // Element2.
                ExceptionKey exceptionKey = null;
                Element2 element = (Element2) obj;
                if (element instanceof ExceptionKey) {
                    exceptionKey = (ExceptionKey) element;
                }
                return exceptionKey;
            case 12:
                androidx.sqlite.SQLiteConnection downloadDb = (androidx.sqlite.SQLiteConnection) obj;
                // Reads every Download row in id order; the text columns and result may be SQL
                // NULL and become Java null, while id is read as a plain long and result is
                // narrowed from long to int before boxing.
                androidx.sqlite.SQLiteStatement downloadCursor = downloadDb.prepare("SELECT * FROM Download ORDER BY id");
                try {
                    int idColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(downloadCursor, "id");
                    int appIdColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(downloadCursor, "appId");
                    int fileColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(downloadCursor, "file");
                    int intentActionColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(downloadCursor, "intentAction");
                    int resultColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(downloadCursor, "result");
                    ArrayList downloads = new ArrayList();
                    while (downloadCursor.step()) {
                        downloads.add(new Download(downloadCursor.getLong(idColumn), downloadCursor.isNull(appIdColumn) ? null : downloadCursor.getText(appIdColumn), downloadCursor.isNull(fileColumn) ? null : downloadCursor.getText(fileColumn), downloadCursor.isNull(intentActionColumn) ? null : downloadCursor.getText(intentActionColumn), downloadCursor.isNull(resultColumn) ? null : Integer.valueOf((int) downloadCursor.getLong(resultColumn))));
                    }
                    downloadCursor.close();
                    return downloads;
                } catch (Throwable th) {
                    downloadCursor.close();
                    throw th;
                }
            case 13:
                return E3.a((N2) obj);
            case 14:
                return F1.a((AppSetIdInfo) obj);
            case 15:
                CorruptionException ex = (CorruptionException) obj;
                // A corrupt session configs store is logged as a warning and replaced by
                // Logger4.DEFAULT, which is returned to the caller instead of the exception.
                Logger4 fallback = Logger4.DEFAULT;
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex);
                return fallback;
            case 16:
                return new ListFunction(12, (List) obj);
            case 17:
                return new ListFunction(11, (List) obj);
            case 18:
                List params = (List) obj;
                // Exactly one parameter is accepted; with 0 or 2 the count goes into the failure
                // message. Mode 1 here and mode 0 in kind 19 separate the IsNull and IsNotNull
                // checks named in the messages.
                if (params.size() == 1) {
                    Invocable2 function1 = (Invocable2) params.get(0);
                    return new NullCheckFunction(function1, 1);
                }
                MathUtils.fail("IsNull function should have exactly 1 params, but %d were given.", params.size());
                // Reached only if MathUtils.fail returns; throwing null then raises a
                // NullPointerException, so the case never falls through.
                throw null;
            case 19:
                List params2 = (List) obj;
                if (params2.size() == 1) {
                    Invocable2 function2 = (Invocable2) params2.get(0);
                    return new NullCheckFunction(function2, 0);
                }
                MathUtils.fail("IsNotNull function should have exactly 1 params, but %d were given.", params2.size());
                throw null;
            case 20:
                List params3 = (List) obj;
                // Parameters must come in pairs: 4 parameters pass, while 3 go to the failure
                // message with the count 3.
                if (params3.size() % 2 == 0) {
                    return new ListFunction(13, params3);
                }
                MathUtils.fail("Function should have even number of params, but %d were given.", params3.size());
                throw null;
            case 21:
                androidx.sqlite.SQLiteConnection playlistDb = (androidx.sqlite.SQLiteConnection) obj;
                // The left join keeps playlists with no files, for which COUNT over the null
                // PlaylistFile.id gives 0; rows come back in position order.
                androidx.sqlite.SQLiteStatement playlistCursor = playlistDb.prepare("SELECT Playlist.*, COUNT(PlaylistFile.id) AS count FROM Playlist LEFT JOIN PlaylistFile ON PlaylistFile.playlistId = Playlist.id GROUP BY Playlist.id ORDER BY position");
                try {
                    int idColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "id");
                    int positionColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "position");
                    int nameColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "name");
                    int countColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "count");
                    ArrayList playlists = new ArrayList();
                    while (playlistCursor.step()) {
                        Playlist playlist = null;
                        // A Playlist is built unless id, position and name are all NULL; otherwise
                        // the PlaylistInfo wraps a null playlist but still gets its count.
                        if (!playlistCursor.isNull(idColumn) || !playlistCursor.isNull(positionColumn) || !playlistCursor.isNull(nameColumn)) {
                            playlist = new Playlist(playlistCursor.isNull(nameColumn) ? null : playlistCursor.getText(nameColumn), playlistCursor.getLong(idColumn));
                            playlist.position = (int) playlistCursor.getLong(positionColumn);
                        }
                        PlaylistInfo playlistInfo = new PlaylistInfo(playlist);
                        playlistInfo.count = (int) playlistCursor.getLong(countColumn);
                        playlists.add(playlistInfo);
                    }
                    playlistCursor.close();
                    return playlists;
                } catch (Throwable th2) {
                    playlistCursor.close();
                    throw th2;
                }
            case 22:
                com.google.firebase.firestore.pipeline.c expr = (com.google.firebase.firestore.pipeline.c) obj;
                return expr.b();
            case 23:
                // Maps the input to true only when it is null.
                return Boolean.valueOf(obj == null);
            case 24:
                OrderingSpec order = (OrderingSpec) obj;
                // Builds a key from the expression's canonical id followed directly by the
                // direction, for example id "price" ascending gives "priceasc"; any direction
                // other than ASCENDING gives "desc".
                return order.expression.canonicalId().concat(order.direction == Ordering.Direction.ASCENDING ? "asc" : "desc");
            case 25:
                return TimeoutConfigurations.a((JSONObject) obj);
            case 26:
                androidx.sqlite.SQLiteStatement stepCursor = (androidx.sqlite.SQLiteStatement) obj;
                // Advances the statement by one row and reports whether a row was available.
                return Boolean.valueOf(stepCursor.step());
            case 27:
                androidx.sqlite.SQLiteStatement idCursor = (androidx.sqlite.SQLiteStatement) obj;
                // Collects column 0 of every row as an int into a set, so repeated ids appear
                // once; each long is narrowed to int.
                SetBuilder builder = new SetBuilder();
                while (idCursor.step()) {
                    builder.add((int) idCursor.getLong(0));
                }
                return builder.build();
            case 28:
                return com.inmobi.media.ai.a((N2) obj);
            default:
                // Every other code, including values outside 0 to 28, treats the input as a
                // String.
                return com.inmobi.media.ch.a((String) obj);
        }
    }
}
