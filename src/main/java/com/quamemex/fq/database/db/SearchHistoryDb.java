/*
 * Keeps one Room database for search history in searchHistory.db, with a single DAO. Its builder
 * does not allow main-thread queries, unlike the download and chat databases, so Room throws when
 * a blocking DAO call runs on the main thread.
 */
package com.quamemex.fq.database.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.quamemex.fq.database.dao.SearchHistoryDao;
import com.quamemex.fq.database.table.SearchHistoryEntity;
import com.welvoria.ll.git.core.App;

/**
 * The local database of the search history. One instance per process.
 */
@Database(entities = {SearchHistoryEntity.class}, version = 1, exportSchema = false)
public abstract class SearchHistoryDb extends RoomDatabase {

    private static final String DB_NAME = "searchHistory.db";

    private static volatile SearchHistoryDb instance;

    public abstract SearchHistoryDao searchHistoryDao();

    // Builds at most one instance and locks only while the volatile field is still null.
    // App.instance must be set before the first call.
    public static SearchHistoryDb getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryDb.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(App.instance.getApplicationContext(), SearchHistoryDb.class, DB_NAME)
                            .build();
                }
            }
        }
        return instance;
    }
}
