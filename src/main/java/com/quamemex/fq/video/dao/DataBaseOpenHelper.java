/*
 * Provides one shared ORMLite SQLite helper for the download tables, and AliVodBaseDaoImpl obtains
 * its Dao objects through getInstance. Creating the database builds the category and resource
 * tables. An upgrade to a higher version drops and rebuilds both tables, discarding the stored
 * download rows.
 */
package com.quamemex.fq.video.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.quamemex.fq.video.model.AliVodDownloadCategory;
import com.quamemex.fq.video.model.AliVodDownloadResource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DataBaseOpenHelper extends OrmLiteSqliteOpenHelper {
    private static String DATABASE_NAME = "quamemex_fq.db";
    /**
     * Raising this number runs onUpgrade on the next open, and that wipes both tables, because
     * onUpgrade ignores the old and new version values.
     */
    public static final int DATABASE_VERSION = 5;   //数据库版本
    private static DataBaseOpenHelper instance;

    /**
     * Only the context of the first call is used; each later call returns the instance built then,
     * whatever context it passes.
     */
    public static DataBaseOpenHelper getInstance(Context context){
        synchronized (DataBaseOpenHelper.class){
            if (instance == null){
                synchronized (DataBaseOpenHelper.class){
                    if (instance == null){
                        instance = new DataBaseOpenHelper(context);
                    }
                }
            }
            return  instance;
        }
    }

    private DataBaseOpenHelper(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource,AliVodDownloadCategory.class);
            TableUtils.createTable(connectionSource,AliVodDownloadResource.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        try {
            // ignoreErrors is false, so a missing table makes dropTable throw, and the catch then
            // skips every remaining step in this block.
            TableUtils.dropTable(connectionSource,AliVodDownloadCategory.class,false);
            TableUtils.createTable(connectionSource, AliVodDownloadCategory.class);

            TableUtils.dropTable(connectionSource,AliVodDownloadResource.class,false);
            TableUtils.createTable(connectionSource,AliVodDownloadResource.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
