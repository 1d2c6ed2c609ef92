/*
 * Runs the search screen: paged keyword search through HomeModel, a local search history keyed by
 * the logged-in mobile number, and saving a visitor record. Search results go out through two
 * LiveData fields rather than view callbacks: searchResult carries a fresh first page and
 * nextPageResult carries each later page. Both search methods share the page counter, so
 * homeSearch must run before homeSearchNextPage to reset it. History is read and changed through
 * SearchHistoryDbRepository, while doSearch only asks the view to insert history.
 */
package com.quamemex.fq.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.Contract.SearchContract;
import com.quamemex.fq.base.BaseListResponse;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.HomeSearchBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.database.repository.SearchHistoryDbRepository;
import com.quamemex.fq.database.table.SearchHistoryEntity;
import com.quamemex.fq.model.HomeModel;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.ISearchView> {
    private SearchContract.ISearchView mView;
    /**
     * Next page number to request. homeSearch resets it to 1, and each non-null response adds one,
     * so it holds 2 after the first page arrives.
     */
    private int page = 1;
    /**
     * Latest first-page response. Each non-null result of homeSearch replaces it.
     */
    public MutableLiveData<BaseListResponse<HomeSearchBean.SearchBean>> searchResult = new MutableLiveData<>();
    /**
     * Latest later-page response. It is set to null whenever a new first page arrives.
     */
    public MutableLiveData<BaseListResponse<HomeSearchBean.SearchBean>> nextPageResult = new MutableLiveData<>();

    private HomeModel homeModel = new HomeModel();

    private SearchHistoryDbRepository searchHistoryDbRepository = SearchHistoryDbRepository.getInstance();

    public void homeSearch(Map<String, String> map) {
        if (checkView()) return;
        // Resets paging before the request. The map always asks for page 1 with 20 items,
        // overwriting any page or size the caller put in it.
        page = 1;
        map.put("page", String.valueOf(1));
        map.put("size", "20");
        map.put("isNew", "1");
        mView = getView();
        BaseRxObserver baseRxObserver = new BaseRxObserver<BaseListResponse<HomeSearchBean.SearchBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            protected void onLoadSuccess(BaseListResponse<HomeSearchBean.SearchBean> data) {
                if (data != null) {
                    searchResult.setValue(data);
                    // Set after searchResult, so by the time later pages arrive this field holds
                    // only pages of the new search.
                    nextPageResult.setValue(null);
                    // Moves the counter to 2, so the next homeSearchNextPage asks for the second
                    // page. Null data leaves it at 1.
                    page = page + 1;
                }
            }
        };
        homeModel.homeSearch(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }


    public void homeSearchNextPage(Map<String, String> map) {
        if (checkView()) return;
        // Sends the shared counter; after homeSearch and one next page, this sends page=3.
        map.put("page", String.valueOf(page));
        map.put("size", "20");
        map.put("isNew", "1");
        mView = getView();
        BaseRxObserver baseRxObserver = new BaseRxObserver<BaseListResponse<HomeSearchBean.SearchBean>>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.showFailed(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.showFailed(e.getMessage());
            }

            @Override
            protected void onLoadSuccess(BaseListResponse<HomeSearchBean.SearchBean> data) {
                if (data != null) {
                    // The counter moves only on a non-null response, so after a failure the same
                    // page number is requested again.
                    page = page + 1;
                    nextPageResult.setValue(data);
                }
            }
        };
        homeModel.homeSearch(map, baseRxObserver);
        addDisposable(baseRxObserver);
    }


    public void getSearchHistory() {
        if (checkView()) return;
        mView = getView();
        // The repository loads into its own LiveData. The view receives that LiveData and sees the
        // entries once it observes it.
        searchHistoryDbRepository.loadSearchHistory();
        LiveData<List<SearchHistoryEntity>> historys = searchHistoryDbRepository.getHistorys();
        mView.onLoadSearchHistory(historys);
    }

    public void doSearch() {
        if (checkView()) return;
        mView = getView();
        mView.onInsertSearchHistory();
    }


    public void addSearchHistory(String str) {
        SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
        searchHistoryEntity.setSearchText(str);
        searchHistoryEntity.setMobie(AppBaseUtils.getLoginBean().getMobile());
        searchHistoryEntity.setTime(System.currentTimeMillis());
        // The entity is filled first, then the insert is skipped when the text is empty or the
        // logged-in mobile is null or empty.
        if (str.isEmpty() || AppBaseUtils.getLoginBean().getMobile() == null || AppBaseUtils.getLoginBean().getMobile().length() < 1)
            return;
        searchHistoryDbRepository.insertSearchHistory(searchHistoryEntity);

    }

    public void removeOneSearchHistory(String searchText) {
        // Matches on both the text and the current mobile number, so only the logged-in user's
        // entry is targeted.
        searchHistoryDbRepository.removeOneSearchHistory(searchText, AppBaseUtils.getLoginBean().getMobile());
    }

    public void saveVisior(HashMap<String,Object> map){
        if (checkView()) return;
        mView=getView();
        BaseRxObserver<VisitorBean> baseRxObserver=new BaseRxObserver<VisitorBean>(this) {
            @Override
            protected void onLoadFailed(String msg) {
                mView.saveVisiorFailed(msg);
            }

            @Override
            protected void onLoadSuccess(VisitorBean data) {
                mView.saveVisiorSuccess(data);
            }

            // Errors here only show a toast with the exception message. saveVisiorFailed is
            // reached only through onLoadFailed.
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());
            }
        };
        homeModel.saveVisitor(map,baseRxObserver);
        addDisposable(baseRxObserver);
    }
}
