/*
 * Pages through the user's invoice list for a MyInvoiceView. getNewDatas goes back to page 1 and
 * replaces the list through setNewDatas. getMoreDatas moves on one page and appends through
 * setMoreDatas. Both share currentPage and send it to MyInvoiceModel.getMyInvoiceData. currentPage
 * starts at 1, so calling getMoreDatas before any refresh asks for page 2.
 */
package com.quamemex.fq.ui.user.presenter;

import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.ui.user.beans.MyInvoiceBean;
import com.quamemex.fq.ui.user.model.MyInvoiceModel;
import com.quamemex.fq.ui.user.view.MyInvoiceView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

public class MyInvoicePresenter extends BasePresenter<MyInvoiceView> {

    /**
     * Holds the page number last requested. getMoreDatas raises it before sending and lowers it
     * again on failure, so the next call retries the same page.
     */
    private int currentPage = 1;
    /**
     * Overwritten with the total page count from each successful response.
     */
    private int pageSize = 1;
    private MyInvoiceModel mMyInvoiceModel = new MyInvoiceModel();

    /**
     * 下载数据(下拉刷新)
     */
    public void getNewDatas(boolean showLoadView) {
        if (checkView()) {
            return;
        }
        // Reset before the request so that the response is treated as the first page and replaces
        // the list.
        currentPage = 1;

        if (!showLoadView) {
            getView().showLoading("");
        }
        BaseRxObserver observer = new BaseRxObserver<MyInvoiceBean>(this) {
            @Override
            public void onLoadFailed(String msg) {
                if(getView() != null) {
                    getView().showError(msg);
                }
            }

            @Override
            public void onLoadSuccess(MyInvoiceBean data) {
                if (checkView()) {
                    return;
                }
                if (data != null) {
                    // A null body changes neither pageSize nor the list.
                    pageSize = data.getTotalPages();
                    getView().setNewDatas(data.getResults());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(getView() != null) {
                    getView().showError(e.getMessage());
                }
            }
        };

        mMyInvoiceModel.getMyInvoiceData(currentPage, observer);
        addDisposable(observer);

    }

    /**
     * 下载跟多数据(上拉拉取)
     */
    public void getMoreDatas() {
        if (checkView()) {
            return;
        }

        // Example: after a refresh currentPage is 1, so this call requests page 2. If it fails,
        // onLoadFailed or onError sets currentPage back to 1.
        currentPage++;

        BaseRxObserver observer = new BaseRxObserver<MyInvoiceBean>(this) {
            @Override
            public void onLoadFailed(String msg) {
                currentPage--;
                ToastUtils.show(msg);
            }

            @Override
            public void onError(Throwable e) {
                // A thrown error only rolls the page back; unlike onLoadFailed, it shows no toast.
                currentPage--;
            }

            @Override
            public void onLoadSuccess(MyInvoiceBean data) {
                pageSize = data.getTotalPages();
                if(getView() != null) {
                    getView().setMoreDatas(data.getResults());
                }
            }

        };
        mMyInvoiceModel.getMyInvoiceData(currentPage, observer);
        addDisposable(observer);
    }
}
