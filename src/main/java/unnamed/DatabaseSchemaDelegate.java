/*
 * Supplies Room with the schema for one of two databases, chosen by which constructor ran: a
 * download table, or playlists with their files. Room calls createAllTables on a new database,
 * dropAllTables on a destructive migration, onPreMigrate before a migration, onValidateSchema to
 * check the live tables and onOpen once the connection is ready. Each of these switches on
 * variant, and any value other than 0 takes the playlist path. The identity hash passed to the
 * parent is the same one createAllTables writes into room_master_table, so a schema change must
 * update both of them together with the validation tables.
 */
package unnamed;

import it.selvitia.midi.download.DownloadDatabase_Impl;
import it.selvitia.midi.room.MidiDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class DatabaseSchemaDelegate extends RoomOpenDelegate {
    // 0 = download database, 1 = MIDI database
    public final int variant;
    /**
     * The generated database passed in. onOpen casts it back to the concrete type that matches
     * variant, so the two must stay paired exactly as the constructors set them.
     */
    public final RoomDatabase database;

    public DatabaseSchemaDelegate(DownloadDatabase_Impl downloadDatabase_Impl) {
        // Schema version 1 with its identity and legacy hashes. The identity hash must match the
        // value that createAllTables inserts into room_master_table.
        super(1, "6976544d617d993dd59d54a5624befd6", "bbc19dc11a2028fe0d60e569626166d9");
        this.variant = 0;
        this.database = downloadDatabase_Impl;
    }

    public DatabaseSchemaDelegate(MidiDatabase_Impl midiDatabase_Impl) {
        // Schema version 3 for the playlist database. The same hash-matching rule applies here.
        super(3, "7f8848f40f1058d0c31d4c915f82399a", "a1c7390840b6db391341b6bbea191f37");
        this.variant = 1;
        this.database = midiDatabase_Impl;
    }

    private final void onSchemaChanged(SQLiteConnection connection) {
    }

    private final void onFirstOpen(SQLiteConnection connection) {
    }

    private final void onReady(SQLiteConnection connection) {
    }

    private final void onClose(SQLiteConnection connection) {
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        switch (this.variant) {
            case 0:
                // IF NOT EXISTS leaves an existing table as it is. appId has a unique index, so
                // two downloads with the same non-null appId cannot both be stored.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Download` (`id` INTEGER NOT NULL, `appId` TEXT, `file` TEXT, `intentAction` TEXT, `result` INTEGER, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Download_appId` ON `Download` (`appId`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. INSERT OR REPLACE overwrites any earlier row
                // with that id.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6976544d617d993dd59d54a5624befd6')");
                return;
            default:
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Playlist` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
                // Deleting a Playlist row removes its PlaylistFile rows through ON DELETE CASCADE.
                // This only happens when foreign keys are enabled, which onOpen does for this
                // variant.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PlaylistFile` (`id` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `fileName` TEXT, `documentUris` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`playlistId`) REFERENCES `Playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_PlaylistFile_playlistId` ON `PlaylistFile` (`playlistId`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7f8848f40f1058d0c31d4c915f82399a')");
                return;
        }
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        switch (this.variant) {
            case 0:
                // Only the entity tables are dropped; room_master_table is left in place.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Download`");
                return;
            default:
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Playlist`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PlaylistFile`");
                return;
        }
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        int variant = this.variant;
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        switch (this.variant) {
            case 0:
                RoomDatabase downloadDatabase = this.database;
                ((DownloadDatabase_Impl) downloadDatabase).initInvalidationTracker(connection);
                return;
            default:
                RoomDatabase midiDatabase = this.database;
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
                ((MidiDatabase_Impl) midiDatabase).initInvalidationTracker(connection);
                return;
        }
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        int variant = this.variant;
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        switch (this.variant) {
            case 0:
                // Both variants only drop the FTS sync triggers before migrating; neither does any
                // other pre-migration work.
                DBUtil.dropFtsSyncTriggers(connection);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(connection);
                return;
        }
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        switch (this.variant) {
            case 0:
                // Builds the expected shape of each table from the same definitions as
                // createAllTables and compares it with TableInfo.read of the live table. Any
                // difference in columns, types, nullability, keys, foreign keys or indices fails
                // validation, and the message shows both shapes.
                HashMap downloadColumns = new HashMap(5);
                // The fourth argument is 1 only for the PRIMARY KEY column. The third is true
                // exactly for the columns declared NOT NULL in createAllTables.
                downloadColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                downloadColumns.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, 1));
                downloadColumns.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, 1));
                downloadColumns.put("intentAction", new TableInfo.Column("intentAction", "TEXT", false, 0, null, 1));
                downloadColumns.put("result", new TableInfo.Column("result", "INTEGER", false, 0, null, 1));
                HashSet downloadForeignKeys = new HashSet(0);
                HashSet downloadIndices = new HashSet(1);
                // The index is marked unique (true), with one ascending column, matching the
                // CREATE UNIQUE INDEX statement.
                downloadIndices.add(new TableInfo.Index("index_Download_appId", true, Arrays.asList("appId"), Arrays.asList("ASC")));
                TableInfo downloadExpected = new TableInfo("Download", downloadColumns, downloadForeignKeys, downloadIndices);
                TableInfo downloadFound = TableInfo.read(connection, "Download");
                return !downloadExpected.equals(downloadFound) ? new ValidationResult(false, "Download(it.selvitia.midi.download.Download).\n Expected:\n" + downloadExpected + "\n Found:\n" + downloadFound) : new ValidationResult(true, null);
            default:
                HashMap playlistColumns = new HashMap(3);
                playlistColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                playlistColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                playlistColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                HashSet playlistForeignKeys = new HashSet(0);
                HashSet playlistIndices = new HashSet(0);
                TableInfo playlistExpected = new TableInfo("Playlist", playlistColumns, playlistForeignKeys, playlistIndices);
                TableInfo playlistFound = TableInfo.read(connection, "Playlist");
                // Playlist is checked first, and a mismatch returns at once, so PlaylistFile is
                // checked only when Playlist matches.
                if (!playlistExpected.equals(playlistFound)) {
                    return new ValidationResult(false, "Playlist(it.selvitia.midi.room.entity.Playlist).\n Expected:\n" + playlistExpected + "\n Found:\n" + playlistFound);
                }
                HashMap playlistFileColumns = new HashMap(5);
                playlistFileColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                playlistFileColumns.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, 1));
                playlistFileColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                playlistFileColumns.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
                playlistFileColumns.put("documentUris", new TableInfo.Column("documentUris", "TEXT", false, 0, null, 1));
                HashSet playlistFileForeignKeys = new HashSet(1);
                // The arguments are the referenced table, the on-delete action, the on-update
                // action, the local columns and the referenced columns. CASCADE and NO ACTION
                // therefore mirror the DDL's ON DELETE CASCADE and ON UPDATE NO ACTION.
                playlistFileForeignKeys.add(new TableInfo.ForeignKey("Playlist", "CASCADE", "NO ACTION", Arrays.asList("playlistId"), Arrays.asList("id")));
                HashSet playlistFileIndices = new HashSet(1);
                // Not unique (false), unlike the download index, matching the plain CREATE INDEX
                // statement.
                playlistFileIndices.add(new TableInfo.Index("index_PlaylistFile_playlistId", false, Arrays.asList("playlistId"), Arrays.asList("ASC")));
                TableInfo playlistFileExpected = new TableInfo("PlaylistFile", playlistFileColumns, playlistFileForeignKeys, playlistFileIndices);
                TableInfo playlistFileFound = TableInfo.read(connection, "PlaylistFile");
                // The result is valid only when both playlist tables match, and a success result
                // carries no message.
                return !playlistFileExpected.equals(playlistFileFound) ? new ValidationResult(false, "PlaylistFile(it.selvitia.midi.room.entity.PlaylistFile).\n Expected:\n" + playlistFileExpected + "\n Found:\n" + playlistFileFound) : new ValidationResult(true, null);
        }
    }
}
