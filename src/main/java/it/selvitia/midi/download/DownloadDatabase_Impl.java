package it.selvitia.midi.download;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DatabaseOpenDelegate;
import unnamed.DatabaseSchemaDelegate;
import unnamed.RequestHolder;

public final class DownloadDatabase_Impl extends DownloadDatabase {

    public volatile RequestHolder dao;

    @Override
    public final InvalidationTracker d() {
        // Only the "Download" table is tracked, with no views or shadow tables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Download");
    }

    @Override
    public final DatabaseOpenDelegate e() {
        return new DatabaseSchemaDelegate(this);
    }

    @Override
    public final List h(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set k() {
        return new HashSet();
    }

    @Override
    public final Map l() {
        HashMap hashMap = new HashMap();
        hashMap.put(RequestHolder.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final RequestHolder downloadDao() {
        RequestHolder requestHolder;
        // Double-checked locking. Because dao is volatile, the unlocked read sees a fully built
        // instance, and the lock ensures only one RequestHolder is ever made per database.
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
