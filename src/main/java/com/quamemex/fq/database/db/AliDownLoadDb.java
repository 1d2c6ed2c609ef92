/*
 * Keeps one Room database for download records, in the file aliDownLoad.db, and builds it the
 * first time it is asked for. getInstance hands out the shared object and resourceDao gives the
 * DAO for its single table. Room.databaseBuilder finds AliDownLoadDb_Impl by the _Impl suffix on
 * this class name. Converters handles field types that SQLite cannot store directly.
 */
package com.quamemex.fq.database.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.quamemex.fq.database.Converters;
import com.quamemex.fq.database.dao.AliVodDownloadResourceDao;
import com.quamemex.fq.database.table.NewAliVodDownloadResource;
import com.welvoria.ll.git.core.App;

/**
 * The local database of course downloads. One instance per process.
 */
@Database(entities = {NewAliVodDownloadResource.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AliDownLoadDb extends RoomDatabase {

    private static final String DB_NAME = "aliDownLoad.db";

    private static volatile AliDownLoadDb instance;

    public abstract AliVodDownloadResourceDao resourceDao();

    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check stops two racing threads from each building a database. App.instance must already
    // be set. Building does not open the file; the first query does.
    public static AliDownLoadDb getInstance() {
        if (instance == null) {
            synchronized (AliDownLoadDb.class) {
                if (instance == null) {
                    // The download screens read single rows on the main thread.
                    instance = Room.databaseBuilder(App.instance.getApplicationContext(), AliDownLoadDb.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
