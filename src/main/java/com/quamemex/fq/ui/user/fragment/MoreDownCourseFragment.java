/*
 * Shows a passed-in list of downloaded course categories and lets the user open, multi-select and
 * delete them. The list arrives through the fragment arguments, is read in getBundle and handed to
 * DownCourseAdapter in initData. The isSelect flag on each AliVodDownloadCategory is the shared
 * selection state: the row icons, the check-all button, the delete action and setAdapterData all
 * read or write it. Whether the bottom bar is visible doubles as the edit-mode flag. Tapping a row
 * opens the edit screen with request code 1001 and remembers the row, so resetData can later
 * refresh or drop it.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.DownLoadCourseContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.presenter.DownLoadCoursePresenter;
import com.quamemex.fq.ui.user.adapter.DownCourseAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.DownLoadUtil;
import com.quamemex.fq.video.model.AliVodDownloadCategory;
import com.quamemex.fq.video.model.AliVodDownloadResource;
import com.quamemex.fq.view.EmptyView;
import com.quamemex.fq.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类名: MoreDownCourseFragment
 * 描述: 下载课程类型
 */

public class MoreDownCourseFragment extends BasePresenterFragment<DownLoadCoursePresenter, DownLoadCourseContract.IDownLoadCourseView>
        implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.course_bottom)
    RelativeLayout courseBottom;
    @BindView(R.id.checkAll)
    ImageView checkAll;
    @BindView(R.id.course_recycler)
    RecyclerView courseRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in findView; initListener and initData dereference it, so they depend on findView
     * having run first.
     */
    private DownCourseAdapter downCourseAdapter;
    /**
     * Set true when the delete action finds at least one selected row; setAdapterData resets it to
     * false.
     */
    private boolean isHaveDelete;
    /**
     * Ascending indices of the rows that were selected when delete was pressed, kept for the
     * confirm callback.
     */
    private List<Integer> deletePosition = new ArrayList<>();
    private List<AliVodDownloadCategory> downLoadCategory;
    /**
     * Index of the row last opened for editing, or null when no edit is pending; resetData
     * consumes and clears it.
     */
    private Integer clickedPostion;

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList, or the cast throws ClassCastException.
     */
    public static MoreDownCourseFragment newInstance(List<AliVodDownloadCategory> downLoadCategory) {
        MoreDownCourseFragment fragment = new MoreDownCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("downLoadCategory", (Serializable) downLoadCategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        downLoadCategory = (List<AliVodDownloadCategory>) bundle.getSerializable("downLoadCategory");
    }

    @Override
    protected void initListener() {
        title.setLeftClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        title.setRightTextClickListener(v -> {
            // A hidden bottom bar means edit mode is off. Entering shows the bar and clears the
            // check-all icon; leaving hides the bar and clears every row's selection.
            if (courseBottom.getVisibility() == View.GONE) {
                title.setRightText("完成");
                courseBottom.setVisibility(View.VISIBLE);
                downCourseAdapter.setIsEdit(true);
                checkAll.setSelected(false);
            } else {
                title.setRightText("编辑");
                courseBottom.setVisibility(View.GONE);
                downCourseAdapter.setIsEdit(false);
                setAdapterData(false);
            }
        });
        // Only the selection icon reacts. Its view state is toggled first and copied into the row
        // so the model and the icon agree, then check-all is recomputed.
        downCourseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.sel_img) {
                AliVodDownloadCategory data = (AliVodDownloadCategory) downCourseAdapter.getData().get(position);
                view.setSelected(!view.isSelected());
                data.setSelect(view.isSelected());
                checkAll.setSelected(isAllSelect());
            }
        });
        downCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AliVodDownloadCategory downloadCategory = (AliVodDownloadCategory) adapter.getData().get(position);
                // Remembered so that resetData, after the edit screen returns, knows which
                // category to reload.
                clickedPostion = position;
                ARouterUtils.gotoDownFileEditActivity((BaseActivity) getActivity(), downloadCategory, 1001);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts outside edit mode, with the category list as the adapter data.
        courseBottom.setVisibility(View.GONE);
        downCourseAdapter.setIsEdit(false);
        downCourseAdapter.setNewData(downLoadCategory);
    }

    @Override
    protected void findView(View view) {
        downCourseAdapter = new DownCourseAdapter();
        courseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        courseRecycler.setAdapter(downCourseAdapter);
        // Both refresh and load-more are disabled because the whole list is supplied up front.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_down_course;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected DownLoadCoursePresenter createPresenter() {
        return null;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * Writes the same select flag into every row, clears isHaveDelete and redraws; used for
     * check-all and for leaving edit mode.
     */
    public void setAdapterData(boolean select) {
        List<AliVodDownloadCategory> data = downCourseAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(select);
        }
        isHaveDelete = false;
        downCourseAdapter.notifyDataSetChanged();
    }

    /**
     * Returns false at the first unselected row; an empty list yields true.
     */
    private boolean isAllSelect() {
        List<AliVodDownloadCategory> data = downCourseAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Leaves edit mode and shows the no-content view; called when deletions or resetData leave the
     * list empty.
     */
    @Override
    public void showEmpty(int... args) {
        courseBottom.setVisibility(View.GONE);
        downCourseAdapter.setIsEdit(false);
        title.setRightText("编辑");
        downCourseAdapter.setEmptyView(EmptyView.getInstance().getNoContentView());
    }

    @OnClick({R.id.checkAll, R.id.course_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkAll:
                // Check-all flips its own state and pushes it to every row.
                if (checkAll.isSelected()) {
                    checkAll.setSelected(false);
                    setAdapterData(false);
                } else {
                    checkAll.setSelected(true);
                    setAdapterData(true);
                }
                break;
            case R.id.course_delete:
                // Each delete press rebuilds the selection from scratch. For example, rows 0 and 2
                // selected in a list of four give deletePosition [0, 2] and a courseLst holding
                // those two ids.
                deletePosition.clear();
                isHaveDelete = false;

                final List<AliVodDownloadCategory> data = downCourseAdapter.getData();
                final List<String> courseLst = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        isHaveDelete = true;
                        deletePosition.add(i);
                        courseLst.add(data.get(i).getId());
                    }
                }
                if (!isHaveDelete) {
                    showToast("至少选择一个删除!");
                    return;
                }
                final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setTitle("删除文件")
                        .setContent("确认要删除文件吗？")
                        .setBtRight("确定")
                        .setBtLeft("取消")
                        .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                            @Override
                            public void onConfirmClick() {
                                // Removes the stored categories by id, then the downloads; the
                                // whole adapter list is passed to doDeleteDownLoaderByCategory.
                                DownLoadUtil.delCategory(getActivity(), courseLst);
                                DownLoadUtil.doDeleteDownLoaderByCategory(data);

                                // Clearing the flags before removal is fine because the indices to
                                // remove are already in deletePosition. With [0, 2], index 2 goes
                                // first, so index 0 still points at the right row.
                                setAdapterData(false);
                                // 倒序移除，避免前面的移除改变后面的下标
                                for (int i = deletePosition.size() - 1; i >= 0 ; i--) {
                                    downCourseAdapter.remove(deletePosition.get(i));
                                }
                                // When the last row is removed, the screen switches to the empty
                                // state.
                                if (downCourseAdapter.getData() == null || downCourseAdapter.getData().size() == 0) {
                                    showEmpty();
                                }
                            }

                            @Override
                            public void onCancelClick() {
                                confirmDialog.dismiss();
                            }
                        })
                        .show();

                break;
        }
    }

    /**
     * Does nothing unless a row was opened for editing; otherwise it reloads that category's
     * resources from DownLoadUtil.
     */
    public void resetData() {
        if (clickedPostion == null) return;

        final List<AliVodDownloadCategory> data = downCourseAdapter.getData();

        List<AliVodDownloadResource> downloadByCategoryId = DownLoadUtil.getDownloadByCategoryId(
                getActivity(), data.get(clickedPostion).getId()
        );

        // If downloads remain, the row keeps its place with the new resource list; if none remain,
        // the category is removed from the adapter.
        if (downloadByCategoryId != null && downloadByCategoryId.size() > 0) {
            data.get(clickedPostion).setResourceList(downloadByCategoryId);
            downCourseAdapter.notifyDataSetChanged();
        } else {
            downCourseAdapter.remove(clickedPostion);
        }

        // Cleared so that a second call without a new row click does nothing.
        clickedPostion = null;

        if (data == null || data.size() == 0) {
            showEmpty();
        }
    }

}
