/*
 * Keeps one Room database for chat data in msg.db, with a message table and a chat-window table
 * that each have their own DAO. getInstance builds it on first use from the application context,
 * and Room finds MsgDb_Impl by its suffix. Converters supplies conversions for field types that
 * SQLite cannot store directly.
 */
package com.quamemex.fq.database.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.quamemex.fq.database.Converters;
import com.quamemex.fq.database.dao.MsgDao;
import com.quamemex.fq.database.dao.MsgUserDao;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.database.table.MsgVo;
import com.welvoria.ll.git.core.App;

/**
 * The local database of customer-service chats: messages and chat windows. One instance per
 * process.
 */
@Database(entities = {MsgVo.class, MsgUserVo.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class MsgDb extends RoomDatabase {

    private static final String DB_NAME = "msg.db";

    private static volatile MsgDb instance;

    public abstract MsgDao msgDao();

    public abstract MsgUserDao msgUserDao();

    // Double-checked locking on MsgDb.class, with a volatile field, builds at most one database
    // per process. App.instance must be set before the first call, because its application context
    // opens the file.
    public static MsgDb getInstance() {
        if (instance == null) {
            synchronized (MsgDb.class) {
                if (instance == null) {
                    // The chat counts unread and sending messages on the calling thread.
                    instance = Room.databaseBuilder(App.instance.getApplicationContext(), MsgDb.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
