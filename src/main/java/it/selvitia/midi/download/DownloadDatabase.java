/*
 * Room database whose single DAO is a RequestHolder.
 */
package it.selvitia.midi.download;

import androidx.room.RoomDatabase;

import unnamed.RequestHolder;

public abstract class DownloadDatabase extends RoomDatabase {
    public abstract RequestHolder downloadDao();
}
