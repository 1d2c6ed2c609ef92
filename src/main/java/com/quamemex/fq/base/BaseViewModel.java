/*
 * View model base holding a page counter and a LiveData load status that observers read as a code:
 * the helpers post 1 for loading, 2 for hidden, 3 for empty and 4 for error.
 */
package com.quamemex.fq.base;

import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.http.livedata.BaseRxViewModle;

public class BaseViewModel extends BaseRxViewModle {
    protected int currentPage = 1;
    public MutableLiveData<Integer> loadStatus = new MutableLiveData<>();

    public void setLoadStatus(int visibility) {
        loadStatus.setValue(visibility);
    }

    public void showErrorStatus() {
        setLoadStatus(4);
    }

    public void showEmptyStatus() {
        setLoadStatus(3);
    }

    public void showLoadingStatus() {
        setLoadStatus(1);
    }

    public void hideLoadingStatus() {
        setLoadStatus(2);
    }


    public void fetchNewData() {
        currentPage = 1;

    }

    public void fetchNextPageData() {
    }

}
