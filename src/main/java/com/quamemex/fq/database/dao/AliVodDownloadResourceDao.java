/*
 * Stores, updates and lists rows of aliDownResourseTable: single rows are found by vodId and
 * grouped by categoryId, and bulk updates move rows between downStatus values that the list
 * queries then pick up or drop. Queries returning LiveData re-run when the table changes; the List
 * and single-row forms read once, on the caller's thread.
 */
package com.quamemex.fq.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.quamemex.fq.database.table.NewAliVodDownloadResource;

import java.util.List;

/**
 * Downloaded and downloading resources (aliDownResourseTable). downStatus 0 means "not
 * downloaded", so the lists leave those rows out.
 */
@Dao
public interface AliVodDownloadResourceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDownloadResources(NewAliVodDownloadResource item);

    @Update
    void updateResource(NewAliVodDownloadResource item);

    @Query("delete  from aliDownResourseTable where vodId  =:vodId")
    void deleteByVodId(String vodId);

    @Query("delete  from aliDownResourseTable where categoryId =:categoryId")
    void deleteByCategoryId(String categoryId);

    /**
     * Rows in state 8 or 9 go back to 0 and so vanish from every list query that filters on
     * downStatus != 0.
     */
    @Query("update aliDownResourseTable set downStatus=0 where (downStatus = 8 or downStatus = 9)")
    void updateToUnDownload();

    @Query("update aliDownResourseTable set `select`=0 where (`select` =1)")
    void updateToUnSelect();

    /**
     * States 1 and 9 become 2, so those rows leave the two downStatus==1 queries below.
     */
    @Query("update aliDownResourseTable set downStatus=2 where downStatus = 1 or downStatus =9")
    void updateToStop();

    @Query("Select * from aliDownResourseTable where downStatus !=0")
    LiveData<List<NewAliVodDownloadResource>> loadAllResources();

    @Query("Select * from aliDownResourseTable where (categoryId=:categoryId and downStatus !=0)")
    LiveData<List<NewAliVodDownloadResource>> loadAllResourcesByCategoryId(String categoryId);

    @Query("Select * from aliDownResourseTable where (categoryId=:categoryId and downStatus !=0)")
    List<NewAliVodDownloadResource> loadResourcesByCategoryId(String categoryId);

    /**
     * Returns null when no row has this vodId.
     */
    @Query("Select * from aliDownResourseTable where vodId=:vodId")
    NewAliVodDownloadResource loadResourcesByVodId(String vodId);

    @Query("Select * from aliDownResourseTable where downStatus==1")
    LiveData<List<NewAliVodDownloadResource>> loadDowningResources();

    @Query("Select * from aliDownResourseTable where downStatus==1")
    List<NewAliVodDownloadResource> loadDowningResourcesNum();
}
