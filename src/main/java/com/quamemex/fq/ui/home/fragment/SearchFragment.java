/*
 * Search screen: the text box drives a debounced keyword search, results page into a RecyclerView,
 * and past keywords show as chips. Each edit restarts a one-second timer. When the timer fires,
 * checkInfo stores the trimmed text in searchText and, if it is not empty, searchData sends it to
 * SearchPresenter. Results arrive through the homeSearchSuccess callback or the searchResult
 * LiveData. Scrolling to the end asks for the next page with the same searchText, which arrives
 * through nextPageResult. Search history comes back as LiveData and is rebuilt into chips on each
 * change; tapping a chip refills the box and so starts a new search.
 */
package com.quamemex.fq.ui.home.fragment;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.quamemex.fq.Contract.SearchContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.HomeSearchBean;
import com.quamemex.fq.bean.NewsBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.database.table.SearchHistoryEntity;
import com.quamemex.fq.presenter.SearchPresenter;
import com.quamemex.fq.ui.headline.HeadlineDetailActivity;
import com.quamemex.fq.ui.home.adapter.SearchAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.view.BottomView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class SearchFragment extends BasePresenterFragment<SearchPresenter, SearchContract.ISearchView>
        implements SearchContract.ISearchView, TextWatcher, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.ll_hint)
    ConstraintLayout llHint;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.chips)
    ChipGroup chips;

    @BindView(R.id.search_history_word)
    TextView historyWord;

    private String searchText;
    private SearchAdapter searchAdapter;

    /**
     * A new Handler is created on each edit in afterTextChanged; keeping it in this field lets the
     * pending search be cancelled.
     */
    private Handler handler = new Handler();

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    protected void initListener() {
        etSearch.addTextChangedListener(this);
        // Results with infotype 1 open a detail screen chosen by the type string, where 0, 3 and 4
        // share one screen; an empty type does nothing. Any other infotype opens as a news article
        // in HeadlineDetailActivity.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPresenter.doSearch();
            HomeSearchBean.SearchBean bean = searchAdapter.getData().get(position);
            HomeSearchBean.SearchBean searchBean = bean;
            int inforType = searchBean.getInfotype();
            if (inforType == 1) {
                if (TextUtils.isEmpty(searchBean.getType())) {
                    return;
                }
                switch (searchBean.getType()) {
                    case "0":
                    case "3":
                    case "4":
                        ARouterUtils.gotoEntityShopDetailActivity(searchBean.getUuid());
                        break;
                    case "2":
                        ARouterUtils.gotoActivityApplyWebViewActivity(searchBean.getUuid());
                        break;
                    case "1":
                        ARouterUtils.gotoClassShopDetailActivity(searchBean.getUuid());
                        break;
                    default:
                        break;
                }
            } else {
                NewsBean newsBean = new NewsBean();
                newsBean.setTitle(bean.getTitle());
                newsBean.setSummary(bean.getDesp());
                newsBean.setIcon(bean.getImg());
                // The newsId token is replaced with the item's uuid, so uuid 42 gives
                // .../news/42.html?app=1. When the user info has an ext part, &fid= and the user
                // id are appended.
                String url = " https://www.news-portal.example/news/newsId.html?app=1".replace("newsId", String.valueOf(bean.getUuid()));
                if (AppUtils.getUserInfoBean().getExt() != null) {
                    url = url + "&fid=" + AppUtils.getUserInfoBean().getExt().getUserId();
                }
                newsBean.setUrl(url);
                HeadlineDetailActivity.start(requireContext(), newsBean);
            }
        });
    }

    @Override
    protected void initData() {
        if (mPresenter != null) {
            mPresenter.getSearchHistory();
        }
        // A non-empty first page replaces the whole list. An empty or null result list only shows
        // a toast and leaves the previous list in place.
        mPresenter.searchResult.observe(getViewLifecycleOwner(), response -> {
            if (response.getResults() != null && response.getResults().size() > 0) {
                searchAdapter.setNewData(response.getResults());
                // the first page may be the last one: then the list is complete and nothing more loads
                if (response.isNomoreData()) searchAdapter.loadMoreEnd();
                llHint.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(true, "请换个关键字试试");
            }
        });
        mPresenter.nextPageResult.observe(getViewLifecycleOwner(), response -> {
            // Called first so the footer stops spinning even when response is null or empty.
            searchAdapter.loadMoreComplete();
            if (response != null && response.getResults() != null && response.getResults().size() > 0) {
                searchAdapter.addData(response.getResults());
                searchAdapter.loadMoreComplete();
                llHint.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
            }
            // An empty page marks the end, so the adapter stops asking for more.
            if (response != null && response.getResults() != null && response.getResults().size() == 0) {
                searchAdapter.loadMoreEnd();
            }
        });
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_new;
    }

    @Override
    protected void findView(View inflate) {

        // The adapter is created here. initListener and initData dereference searchAdapter, so
        // they depend on this method having run first.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        searchAdapter = new SearchAdapter();
        searchAdapter.setEnableLoadMore(true);
        searchAdapter.setLoadMoreView(new BottomView());
        // Attaching to rvList lets the adapter call onLoadMoreRequested when the user scrolls to
        // the end.
        searchAdapter.setOnLoadMoreListener(this, rvList);
        rvList.setAdapter(searchAdapter);

        StatusBarUtil.setRootViewFitsSystemWindows(requireActivity(), false);
    }

    @OnClick({R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Returns true when the box is empty, which tells the caller to stop. It also refreshes
     * searchText, which searchData, onLoadMoreRequested and onInsertSearchHistory read later.
     */
    private boolean checkInfo(boolean checkNull) {
        searchText = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchText)) {
            if (checkNull)
                showToast("请输入搜索内容!");
            return true;
        }
        return false;
    }

    /*
     输入文本后 触发搜索
    */
    private void searchData() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("word", searchText);
        mPresenter.homeSearch(maps);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Results are hidden only when the length changes. Typing one letter gives before 0 and
        // count 1, so the list hides; replacing one character with another gives before 1 and
        // count 1, so the list stays.
        if (count != before) {
            rvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Debounce: any pending search is cancelled and a new one is scheduled one second later.
        // Typing "abc" quickly therefore sends a single search for "abc", one second after the
        // last key.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passing false skips the toast, so emptying the box sends no search and shows no
                // message.
                if (checkInfo(false)) {
                    return;
                }
                searchData();
            }
        }, 1000);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void homeSearchSuccess(List<HomeSearchBean.SearchBean> list) {
        searchAdapter.setNewData(list);
        llHint.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty(int... emptyResIds) {
        llHint.setVisibility(View.GONE);
        rvList.setVisibility(View.GONE);
        ToastUtils.show(true, "请换个关键字试试");
    }

    @Override
    public void onLoadSearchHistory(LiveData<List<SearchHistoryEntity>> searchHistory) {
        searchHistory.observe(getViewLifecycleOwner(), this::loadSearchHistory);
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    /**
     * The heading hides when the history is empty. The chips are cleared and rebuilt on every
     * emission, so removed entries disappear.
     */
    private void loadSearchHistory(List<SearchHistoryEntity> searchHistoryEntities) {
        if (searchHistoryEntities.size() == 0) {
            historyWord.setVisibility(View.GONE);
        } else {
            historyWord.setVisibility(View.VISIBLE);
        }
        chips.removeAllViews();
        for (SearchHistoryEntity searchHistoryEntity : searchHistoryEntities) {
            showHistory(searchHistoryEntity);
        }
    }

    private void showHistory(SearchHistoryEntity searchHistoryEntity) {
        TextView textView = createTagTextView(searchHistoryEntity);
        chips.addView(textView);
    }

    private Chip createTagTextView(SearchHistoryEntity searchHistoryEntity) {

        Chip chip = new Chip(requireContext());
        // Text size is in sp; the height set below is in pixels.
        chip.setTextSize(12);
        chip.setHeight(28);
        chip.setTextColor(getResources().getColor(R.color.text_color_333333));
        chip.setChipBackgroundColorResource(R.color.color_bg_second);
        chip.setText(searchHistoryEntity.getSearchText());
        chip.setChipCornerRadius(180);

        // A tap while the close icon is showing only hides it. Otherwise the tap puts the chip
        // text in the box, which triggers afterTextChanged and a new debounced search.
        chip.setOnClickListener(v -> {
            if (chip.isCloseIconVisible()) {
                chip.setCloseIconVisible(false);
            } else {
                String searchText = chip.getText().toString();
                etSearch.setText(searchText);
            }
        });

        chip.setOnLongClickListener(v -> {
            chip.setCloseIconVisible(true);
            return true;
        });

        // The close icon asks the presenter to remove the history entry that matches this chip's
        // text.
        chip.setOnCloseIconClickListener(v -> mPresenter.removeOneSearchHistory(chip.getText().toString()));
        return chip;
    }

    @Override
    public void onInsertSearchHistory() {
        // Saves whatever searchText held after the last checkInfo call.
        mPresenter.addSearchHistory(searchText);

    }

    @Override
    public void onDestroy() {
        // Cancels a pending search so it cannot run after the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the stored searchText rather than the current box contents, so further pages belong
        // to the last search sent.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("word", searchText);
        mPresenter.homeSearchNextPage(maps);
    }

    @Override
    public void showFailed(String failedStr) {
        super.showFailed(failedStr);
        // Resets the load-more footer so a failed request does not leave it spinning.
        if (searchAdapter != null) {
            searchAdapter.loadMoreComplete();
        }
    }

    /**
     * This screen does nothing with visitor results; both callbacks are empty.
     */
    @Override
    public void saveVisiorSuccess(VisitorBean visitorBean) {

    }

    @Override
    public void saveVisiorFailed(String failedStr) {

    }
}
