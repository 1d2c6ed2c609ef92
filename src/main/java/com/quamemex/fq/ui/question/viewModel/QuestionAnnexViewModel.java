/*
 * Loads the rows of a question's attached table from HomeApi and shows them in a vertical list
 * through QustionTableAdapter. queryQuestionTable drives the loading, empty and error views of
 * BaseListViewModel from its observer callbacks. setData fills the list directly without any
 * request.
 */
package com.quamemex.fq.ui.question.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.api.HomeApi;
import com.quamemex.fq.base.model.BaseListViewModel;
import com.quamemex.fq.base.tools.ListObserver;
import com.quamemex.fq.ui.question.adapter.QustionTableAdapter;
import com.quamemex.fq.ui.question.bean.QuestionAnnex;

import java.util.List;

public class QuestionAnnexViewModel extends BaseListViewModel {
    public QuestionAnnexViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public BaseQuickAdapter setAdapter() {
        return new QustionTableAdapter();
    }

    @Override
    public RecyclerView.ItemDecoration setItemDecoration() {
        // Returning null means this model adds no item decoration.
        return null;
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        return new LinearLayoutManager(getApplication());
    }


    /**
     * 得到题目附表信息
     * @param tableId
     */
    public void queryQuestionTable(String tableId){
        // TextUtils.isEmpty is true for both null and "", so no request is sent and the list and
        // its views stay as they were.
        if(TextUtils.isEmpty(tableId))
            return;
        // The request passes through schedulersTransformer from the base before the ListObserver,
        // built with mListViewModel, receives its callbacks.
        getApiService(HomeApi.class)
                .getQuestionTable(tableId)
                .compose(schedulersTransformer())
                .subscribe(new ListObserver<List<QuestionAnnex>>(mListViewModel) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showLoadingView();
                    }

                    // A null or empty list, such as zero rows for the table, shows the empty view
                    // instead of replacing the data.
                    @Override
                    protected void onLoadSuccess(List<QuestionAnnex> list) {
                        // 成功
                        if(list != null && list.size()>0){
                            // 有数据
                            setNewDatas(list);
                        }else {
                            // 无数据
                            showEmptyView();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorView();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadingView();
                    }
                });
    }

    /**
     * Replaces the list's data with the given rows directly, with no request and no loading, empty
     * or error view.
     */
    public void setData(List<QuestionAnnex> list){
        setNewDatas(list);
    }
}
