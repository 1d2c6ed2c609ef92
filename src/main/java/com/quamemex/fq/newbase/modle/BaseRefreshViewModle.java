/*
 * Drives a paged list request. Each load lazily gets the subclass's paging request object, sets
 * the page read from the page LiveData (1 from construction), and turns the reply into either a
 * new list in the main-refresh LiveData or a UI bean that marks an error or an empty result. The
 * single-result path of the base class is switched off here: its request-object getter and main
 * LiveData getter both return null.
 */
package com.quamemex.fq.newbase.modle;

import androidx.lifecycle.MutableLiveData;

import com.quamemex.fq.newbase.bean.BaseRefreshUIBean;
import com.quamemex.fq.newbase.bean.RefreshFragmentUIbean;

import java.util.List;

public abstract class BaseRefreshViewModle<DATA,T extends BaseRefreshUIBean<DATA>> extends BaseViewModle {

    private BaseRefreshModle<T> modle;
    private MutableLiveData<Integer> page=new MutableLiveData<>();
    private MutableLiveData<List<DATA>> mainRefreshLiveData=new MutableLiveData<>();

    private MutableLiveData<RefreshFragmentUIbean> uiBean=new MutableLiveData<>();


    public BaseRefreshViewModle(){
        page.setValue(1);
    }


    public MutableLiveData<List<DATA>> getMainRefreshLiveData() {
        return mainRefreshLiveData;
    }


    public MutableLiveData<RefreshFragmentUIbean> getUiBean() {
        return uiBean;
    }

    public MutableLiveData<Integer> getPage() {
        return page;
    }

    private void loadMainRefreshData(){
        if (modle==null){
            modle=getBaseRefreshModle();
        }
        // The page is read again on every load, so a caller that sets getPage() before
        // loadMainData requests that page.
        modle.setPage(page.getValue().intValue());
        // The callback is replaced on every load, and the previous one is discarded.
        modle.setRequestResult(new NewNetModle.OnServerRequestResult<T>() {
            @Override
            public void onSuccess(T data) {
                List<DATA> results=data.getResults();
                // A non-empty list is published. An empty list counts as empty only when both the
                // reply's page and the requested page are 1. For example, an empty page 3
                // publishes nothing. A null list is reported as error 404.
                if (results!=null&&results.size()>0){
                    mainRefreshLiveData.setValue(results);
                }else {
                    if (results!=null){
                        if (data.getPage()==1&&page.getValue().intValue()==1){
                            onEmpty();
                        }
                    }else {
                        onError(404,"网络加载失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                RefreshFragmentUIbean bean=new RefreshFragmentUIbean();
                bean.setErrorCode(code);
                bean.setErrorMessage(message);
                uiBean.setValue(bean);
            }

            @Override
            public void onEmpty() {
                RefreshFragmentUIbean bean=new RefreshFragmentUIbean();
                bean.setEmpty(true);
                uiBean.setValue(bean);
            }
        });
        modle.loadData();
    }

    public void loadMainData(){
        loadMainRefreshData();
    }

    /**
     * Returns null because this class loads through getBaseRefreshModle, and the inherited
     * loadMainData is overridden.
     */
    @Override
    public NewNetModle getBaseNetModle() {
        return null;
    }
    public abstract BaseRefreshModle<T> getBaseRefreshModle();

    @Deprecated
    @Override
    public MutableLiveData getMainLiveData() {
        return null;
    }

}
