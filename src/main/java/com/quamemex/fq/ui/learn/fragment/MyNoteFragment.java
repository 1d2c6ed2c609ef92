/*
 * Shows the user's note categories in a swipeable list, and lets the user create or edit one
 * through a dialog and delete one after confirming. Dialog input reaches the server in one of two
 * ways. It is uploaded as a file first, then upLoadFileSuccess passes the returned URL to
 * saveCategory. Or, when the dialog already holds a remote URL, it goes straight to saveCategory.
 * categoryId chooses between create and edit, and currentPosition records the row that the
 * asynchronous success callbacks update or remove.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.luck.picture.lib.config.PictureConfig;
import com.quamemex.fq.Contract.MyNoteContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.helper.SwipeRecyclerViewHelper;
import com.quamemex.fq.listener.OnEditInfoListener;
import com.quamemex.fq.presenter.MyNotePresenter;
import com.quamemex.fq.ui.learn.adapter.MyNoteAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.PicUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class MyNoteFragment extends BasePresenterFragment<MyNotePresenter, MyNoteContract.IMyNoteView> implements MyNoteContract.IMyNoteView, SwipeRecyclerViewHelper.OnSwipeMenuClickListener, OnEditInfoListener<MyNoteBean>, MyNoteDialog.OnMyNoteClickListener {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.rv_my_note)
    SwipeRecyclerView rvMyNote;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String categoryName;
    private String categoryId;
    private String categoryDes;
    /**
     * Stays -1 until onEditClick or deletePosition records a row; the edit branch of
     * saveCategorySuccess and deleteNoteCategorySuccess both act on whatever row it holds when the
     * result arrives.
     */
    private int currentPosition = -1;
    private MyNoteAdapter myNoteAdapter;
    private MyNoteDialog myNoteDialog;

    public static MyNoteFragment newInstance() {
        return new MyNoteFragment();
    }

    @Override
    protected void initListener() {
        // Opening the dialog from the title's right button puts the fragment in create mode:
        // categoryId is cleared so saveCategory sends no id and saveCategorySuccess appends a new
        // row.
        title.setRightTextClickListener(v -> {
            myNoteDialog = null;
            myNoteDialog = new MyNoteDialog(getActivity(), this);
            myNoteDialog.setTitle("新建分类");
            myNoteDialog.setOnMyNoteClickListener(this);
            myNoteDialog.show();
            categoryId = "";
        });
        // myNoteAdapter is created in findView, so findView must have run before this line.
        myNoteAdapter.setOnEditInfoListener(this);
    }

    @Override
    protected void initData() {
        this.getData();
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        // Results arrive through showNoteCategorySuccess for a list, or through showEmpty.
        params.put("type", "0,1");
        mPresenter.getNoteCategory(params);
    }

    @Override
    protected MyNotePresenter createPresenter() {
        return new MyNotePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_note;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View view) {
        StatusBarUtil.setRootViewFitsSystemWindows(requireActivity(), false);
        // Both pull gestures are off because the category list is fetched once and shown whole.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        SwipeRecyclerViewHelper swipeRecyclerViewHelper = new SwipeRecyclerViewHelper();
        swipeRecyclerViewHelper.initSwipeRecycleView(getContext(), rvMyNote, 80);
        swipeRecyclerViewHelper.setOnSwipeMenuClickListener(this);
        myNoteAdapter = new MyNoteAdapter();
        rvMyNote.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMyNote.setAdapter(myNoteAdapter);
    }


    @Override
    public TitleView getTitle() {
        return title;
    }

    /**
     * menuPosition and direction are ignored, so any swipe-menu button on a row opens the delete
     * confirmation for that row.
     */
    @Override
    public void onItemClick(int menuPosition, int direction, int adapterPosition) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitle(" 确认删除该笔记分类下的所有笔记吗？").setBtRight("确认")
                .setBtLeft("取消")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // The row is not removed here; it is removed in deleteNoteCategorySuccess
                        // once the server confirms.
                        deletePosition(adapterPosition);
                    }

                    @Override
                    public void onCancelClick() {
                        confirmDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void showNoteCategorySuccess(List<MyNoteBean> bean) {
        hideEmptyView();
        myNoteAdapter.setNewData(bean);
    }

    @Override
    public void deleteNoteCategorySuccess() {
        showToast("删除成功!");
        // Removes the row that deletePosition recorded, then shows the empty view if nothing is
        // left.
        myNoteAdapter.remove(currentPosition);
        if (myNoteAdapter.getData() == null || myNoteAdapter.getData().size() == 0) {
            showEmptyView("暂无数据", new int[]{0, 50});
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void saveCategorySuccess(MyNoteBean bean) {

        // An empty categoryId means create mode: the returned bean gets a fixed template URL and
        // is appended. Otherwise the bean replaces the row at currentPosition that onEditClick
        // recorded.
        if (TextUtils.isEmpty(categoryId)) {
            bean.setTemplateUrl("https://www.notes.example/note.html");
            showToast("保存成功!");
            hideEmptyView();
            myNoteAdapter.addData(bean);
        } else {
            showToast("编辑成功!!");
            hideEmptyView();
            myNoteAdapter.setData(currentPosition, bean);
        }
        // Dropping the reference makes onActivityResult ignore picker results until a new dialog
        // is opened.
        myNoteDialog = null;
    }

    @Override
    public void showEmpty(int... date) {
        // A null adapter means findView has not run yet, and the empty view is skipped.
        if (myNoteAdapter != null) {
            showEmptyView("暂无数据", new int[]{0, 50});
        }
    }

    @Override
    public void upLoadFileSuccess(UploadBean bean) {
        saveCategory(bean.getUrl());
    }

    /**
     * Reads the name and description that onSureClick stored, because the upload path reaches here
     * later through a callback. desp and id are added only when non-empty, and an id turns the
     * save into an edit.
     */
    private void saveCategory(String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("categoryName", categoryName);
        if (!TextUtils.isEmpty(categoryDes)) {
            params.put("desp", categoryDes);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("id", categoryId);
        }
        params.put("url", url);
        params.put("type", "1");
        mPresenter.saveCategory(params);
    }

    @Override
    public void onEditClick(int position) {
        currentPosition = position;
        // Reads the bean before opening the dialog. Its id becomes categoryId, so the following
        // save edits this category rather than creating one.
        MyNoteBean bean = myNoteAdapter.getData().get(position);
        myNoteDialog = null;
        myNoteDialog = new MyNoteDialog(getActivity(), this);
        myNoteDialog.setOnMyNoteClickListener(this);
        myNoteDialog.setTitle("编辑笔记");
        myNoteDialog.setMyNoteBean(bean);
        myNoteDialog.show();
        categoryId = String.valueOf(bean.getId());
    }

    @Override
    public void onDelClick(int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitle(" 确认删除该笔记分类下的所有笔记吗？").setBtRight("确认")
                .setBtLeft("取消")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        deletePosition(position);
                    }

                    @Override
                    public void onCancelClick() {
                        confirmDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onItemClick(MyNoteBean bean, int position) {
        ARouterUtils.gotoCustomNoteActivity(getActivity(), bean);
    }

    private void deletePosition(int position) {
        // Recorded so that deleteNoteCategorySuccess removes the same row whose id is sent here.
        currentPosition = position;
        MyNoteBean bean = myNoteAdapter.getData().get(currentPosition);
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(bean.getId()));
        mPresenter.deleteNoteCategory(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picture chooser request
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The picked image's path is handed to the dialog that is still open; with no dialog
            // the result is dropped.
            if (myNoteDialog != null) {
                myNoteDialog.setLocalUrl(PicUtils.getPath(data));
            }
        }
    }


    @Override
    public void saveVisiorSuccess(VisitorBean bean) {
    }

    @Override
    public void saveVisiorFailed(String msg) {
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onSureClick(String name, String info, String url, int res) {
        // Kept in fields because the upload branches finish asynchronously and saveCategory reads
        // them afterwards.
        categoryName = name;
        categoryDes = info;

        // With no image, drawable res is written to a PNG named after the current millisecond time
        // and uploaded; a res of 0 falls back to the default head image. A url without "http",
        // such as a path from the picture chooser, is uploaded as a local file. A url containing
        // "http" is saved directly without uploading.
        if (TextUtils.isEmpty(url)) {
            if (res == 0) {
                res = R.drawable.note_head_image_5;
            }
            File file = BitmapUtils.drawableToFile(res, System.currentTimeMillis() + ".png");
            mPresenter.upLoadFile(file);
        } else {
            if (!url.contains("http")) {
                mPresenter.upLoadFile(new File(url));
            } else {
                saveCategory(url);
            }
        }
    }
}
