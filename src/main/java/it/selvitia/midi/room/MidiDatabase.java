package it.selvitia.midi.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.PlaylistDao;

public abstract class MidiDatabase extends RoomDatabase {
    private static volatile MidiDatabase instance;

    /**
     * Room supplies the implementation in MidiDatabase_Impl.
     */
    public abstract PlaylistDao playlistDao();

    /**
     * @return the one database of the app, opened on first use
     */
    public static MidiDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MidiDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MidiDatabase.class, "midi-db").build();
                }
            }
        }
        return instance;
    }
}
