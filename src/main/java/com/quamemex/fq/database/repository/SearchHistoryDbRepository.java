/*
 * Keeps the search history for the logged-in account in one long-lived MediatorLiveData.
 * loadSearchHistory swaps the database query that feeds it, keyed by the login's mobile number.
 * Inserts and removals run on the disk executor and reach observers through that query.
 */
package com.quamemex.fq.database.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.quamemex.fq.MyApp;
import com.quamemex.fq.database.dao.SearchHistoryDao;
import com.quamemex.fq.database.db.SearchHistoryDb;
import com.quamemex.fq.database.table.SearchHistoryEntity;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.AppExecutors;

import java.util.List;

public class SearchHistoryDbRepository {
    private static volatile SearchHistoryDbRepository instance;
    private AppExecutors appExecutors;
    private SearchHistoryDao searchDao;

    /**
     * Created once in the constructor and never replaced, so observers from getHistorys keep
     * receiving data across reloads.
     */
    private MediatorLiveData<List<SearchHistoryEntity>> historys;
    private LiveData<List<SearchHistoryEntity>> historySource;

    private SearchHistoryDbRepository(SearchHistoryDao searchHistoryDao) {
        historys = new MediatorLiveData<>();
        this.searchDao = searchHistoryDao;
        this.appExecutors = MyApp.Companion.getAppExecutors();
    }

    public static SearchHistoryDbRepository getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryDbRepository.class) {
                if (instance == null)
                    instance = new SearchHistoryDbRepository(SearchHistoryDb.getInstance().searchHistoryDao());
            }
        }
        return instance;
    }

    public void loadSearchHistory() {
        // Detaching the previous query first means only the latest account's history feeds the
        // mediator.
        if (historySource != null) {
            historys.removeSource(historySource);
        }
        historySource = searchDao.loadCurrentSearchHistory(AppBaseUtils.getLoginBean().getMobile());
        historys.addSource(historySource, list -> {
            // postValue allows the update from any thread; if several posts happen before the main
            // thread runs, only the last is delivered.
            historys.postValue(list);
        });
    }

    public void insertSearchHistory(SearchHistoryEntity historyEntity) {
        appExecutors.diskIO().execute(() -> {
            searchDao.insertSearchHistory(historyEntity);
        });
    }

    public void removeOneSearchHistory(String homeId, String value) {
        appExecutors.diskIO().execute(() -> {
            searchDao.removeOneSearchHistory(homeId, value);
        });
    }

    public LiveData<List<SearchHistoryEntity>> getHistorys() {
        return historys;
    }

}
