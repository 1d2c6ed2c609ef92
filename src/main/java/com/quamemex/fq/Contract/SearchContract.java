/*
 * Declares the search callbacks. They cover search history from the database, notice of a history
 * insert, search results, and recording a visitor with success and failure.
 */
package com.quamemex.fq.Contract;

import androidx.lifecycle.LiveData;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.HomeSearchBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.database.table.SearchHistoryEntity;

import java.util.List;

public interface SearchContract {
    
    interface ISearchView extends IBaseView {

        /**
         * History arrives as LiveData, so implementers observe it for updates instead of reading a
         * fixed list.
         */
        void onLoadSearchHistory(LiveData<List<SearchHistoryEntity>> allSearchHistory);

        void onInsertSearchHistory();

        void homeSearchSuccess(List<HomeSearchBean.SearchBean> searchBeans);

        void saveVisiorSuccess(VisitorBean visitorBean);

        void saveVisiorFailed(String msg);
    }
}
