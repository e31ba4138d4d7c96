package unnamed;

import androidx.sqlite.SQLiteConnection;

import it.selvitia.midi.download.Download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A write to the downloads database, run by DBUtil.performBlocking in a transaction. Kind 0
 * stores the downloads, replacing rows with the same id.
 */
public final class DownloadUpdate implements Function1 {
    public final RequestHolder dao;
    public final int kind;
    public final Download[] downloads;

    public DownloadUpdate(RequestHolder dao, int kind, Download[] downloads) {
        this.dao = dao;
        this.kind = kind;
        this.downloads = downloads;
    }

    @Override
    public final Object invoke(Object connection) {
        new EntityInsertAdapter(0).insert((SQLiteConnection) connection, this.downloads);
        return Unit.INSTANCE;
    }
}
