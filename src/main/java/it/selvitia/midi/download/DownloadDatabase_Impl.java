/*
 * Concrete Room database for the Download table. It supplies the invalidation tracker, the schema
 * open delegate and empty migration sets, and hands out one lazily built RequestHolder DAO.
 */
package it.selvitia.midi.download;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DatabaseSchemaDelegate;
import unnamed.RequestHolder;

public final class DownloadDatabase_Impl extends DownloadDatabase {

    /**
     * Volatile, so the unlocked first check in downloadDao sees a DAO fully built by another
     * thread.
     */
    public volatile RequestHolder dao;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Tracks only the Download table, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Download");
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseSchemaDelegate(this);
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Registers RequestHolder as needing no type converters.
        hashMap.put(RequestHolder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Empties the Download table through Room's performClear.
        performClear(false, "Download");
    }

    /**
     * Lets the open delegate start the invalidation tracker once the connection is open.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final RequestHolder downloadDao() {
        RequestHolder requestHolder;
        // Double-checked locking: once the DAO exists the fast path skips the lock, and the check
        // under the lock stops two threads from each building one.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new RequestHolder(this);
            }
            requestHolder = this.dao;
        }
        return requestHolder;
    }
}
