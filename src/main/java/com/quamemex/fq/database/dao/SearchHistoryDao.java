package com.quamemex.fq.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quamemex.fq.database.table.SearchHistoryEntity;

import java.util.List;

/**
 * Search history (searchHistoryTable), kept per account (the login mobile number); one row per
 * account and search text.
 */
@Dao
public interface SearchHistoryDao {

    /**
     * Searching the same text again only moves it to the top.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSearchHistory(SearchHistoryEntity searchHistoryEntity);

    /**
     * The account's searches, newest first.
     */
    @Query("Select * from searchHistoryTable where mobie=:mobile order by time desc")
    LiveData<List<SearchHistoryEntity>> loadCurrentSearchHistory(String mobile);

    @Query("delete from searchHistoryTable where mobie=:mobile and searchText=:searchText")
    void removeOneSearchHistory(String searchText, String mobile);
}
