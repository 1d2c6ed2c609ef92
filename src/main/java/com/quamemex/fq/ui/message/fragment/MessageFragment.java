/*
 * Message home screen with a list of five message categories above an embedded chat list fragment
 * in chat_container. On every resume it asks the presenter for the summary with appId 2, and
 * getMessageSuccess rebuilds the rows from the five result fields in a fixed order. Tapping a row
 * opens the detail screen with the row's 1-based position as the category, so rows and categories
 * match only while that order holds. mAdapter is created in findView and used by initListener and
 * the callbacks, so findView must run first.
 */
package com.quamemex.fq.ui.message.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quamemex.fq.Contract.MessageContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.InformationBean;
import com.quamemex.fq.presenter.MessagePresenter;
import com.quamemex.fq.ui.message.adapter.MessageAdapter;
import com.quamemex.fq.ui.msg.fragment.MsgNewFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.view.ErrorView;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;
import java.util.HashMap;

public class MessageFragment extends BasePresenterFragment<MessagePresenter, MessageContract.IMessageView>
        implements MessageContract.IMessageView {

    @BindView(R.id.title)
    TitleView title;

    @BindView(R.id.msg_recycler)
    RecyclerView msgRecycler;

    @BindView(R.id.chat_container)
    FrameLayout container;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    private MessageAdapter mAdapter;
    private MsgNewFragment msgNewFragment;
    /**
     * Created on the first result and then cleared and refilled on every later one instead of
     * being replaced.
     */
    private ArrayList<InformationBean.MessageInfo> list;


    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated taps flagged by isFastClick are dropped, so a double tap opens one screen.
            if(isFastClick()){
                return;
            }
            // Position 0 maps to category 1; tapping the third row (position 2) opens category 3.
            ARouterUtils.gotoMessageDetailActivity(position + 1 );
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here instead of in initData refreshes the summary each time the screen returns
        // to the foreground.
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", "2");
        mPresenter.getMessageData(map);
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void findView(View view) {
        mAdapter = new MessageAdapter();
        // After recreation the child manager may already hold the chat fragment; reusing it and
        // adding only when none was found keeps a single instance in the container.
        Fragment restored = getChildFragmentManager().findFragmentById(R.id.chat_container);
        msgNewFragment = restored instanceof MsgNewFragment ? (MsgNewFragment) restored : MsgNewFragment.newInstance();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        msgRecycler.setLayoutManager(manager);
        msgRecycler.setAdapter(mAdapter);
        if (restored == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.chat_container, msgNewFragment)
                    .commit();
        }

        StatusBarUtil.setRootViewFitsSystemWindows(requireActivity(), false);

    }

    @Override
    public void showFailed(String msg) {
        super.showFailed(msg);
    }

    @Override
    public void showError(String err) {
        super.showError(err);
        if(mAdapter!=null){
            // On error the list shows the shared no-content view as its empty view.
            mAdapter.setEmptyView(ErrorView.getInstance().getNoContentView());
        }
    }



    @Override
    public TitleView getTitle() {
        return title;
    }

    @Override
    public void getMessageSuccess(InformationBean informationBean) {
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        // Always five rows in this fixed order; the getters' values are added as they are, nulls
        // included.
        list.add(informationBean.getOne());
        list.add(informationBean.getTwo());
        list.add(informationBean.getThree());
        list.add(informationBean.getFour());
        list.add(informationBean.getFive());
        mAdapter.setNewData(list);
    }


}
