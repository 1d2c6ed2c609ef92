/*
 * Shows a paged list of custom notes for one note category, fetched through CustomNotePresenter,
 * and lets the user open, edit or delete entries. The MyNoteBean argument sets `type`, which is 1
 * when no bean is passed. `type` decides the request, whether a sort header row is added, and how
 * adapter positions map to data indices. Edits either open MyNoteDialog, whose confirm callback
 * saves the note at currentPosition, or navigate through ARouterUtils; deletion asks for
 * confirmation first. currentPosition links each click to its later save or delete callback, so
 * those callbacks depend on the matching click having set it.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.CustomNoteContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.helper.LinearLayoutManagerHelper;
import com.quamemex.fq.listener.OnEditInfoListener;
import com.quamemex.fq.presenter.CustomNotePresenter;
import com.quamemex.fq.ui.learn.adapter.CustomNoteAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.DarkSetManager;
import com.quamemex.fq.view.EmptyView;

import java.util.HashMap;

public class CustomNoteFragment extends BasePresenterListFragment<CustomNotePresenter, CustomNoteContract.ICustomNoteView, CustomNoteBean>
        implements CustomNoteContract.ICustomNoteView, MyNoteDialog.OnMyNoteClickListener, OnEditInfoListener<CustomNoteBean> {

    private CustomNoteAdapter customNoteAdapter;
    private TextView seeNew;
    /**
     * Data index recorded by the edit, item-click and delete paths and read by onSureClick and
     * deleteNoteCustomSuccess; reset to -1 after a delete succeeds.
     */
    private int currentPosition=-1;
    private MyNoteBean myNoteBean;

    private String coursewareId = "";
    /**
     * Set to "0" or "1" by the time-sort header toggle.
     */
    private String sortWay = "0";
    /**
     * Note mode: 1 when no bean was passed, otherwise the bean's own type; mode 1 also means the
     * list has a header row at adapter position 0.
     */
    private int type;
    private boolean isSeeNow;

    /**
     * The bean travels as a Serializable argument under the key "myNoteBean" and is read back in
     * getBundle.
     */
    public static CustomNoteFragment newInstance(MyNoteBean myNoteBean) {
        CustomNoteFragment fragment = new CustomNoteFragment();
        Bundle args = new Bundle();
        args.putSerializable("myNoteBean", myNoteBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle arguments) {
        // A missing key leaves myNoteBean null, and the null case forces type 1, the only branch
        // that never dereferences the bean when loading.
        myNoteBean = (MyNoteBean) arguments.getSerializable("myNoteBean");
        if(myNoteBean!=null)
            type=myNoteBean.getType();
        if(myNoteBean==null){
            type=1;
        }
    }

    @Override
    protected void initListener() {
        customNoteAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        customNoteAdapter.setOnEditInfoListener(this);
    }

    /**
     * A spec of 0 is UNSPECIFIED mode with size 0, so the list is measured at its full content
     * height rather than clipped by its parent.
     */
    public int getRvListHeight() {
        mRecyclerView.measure(0, 0);
        return mRecyclerView.getMeasuredHeight();
    }

    @Override
    protected void initData() {
        getListData(false);
    }


    /**
     * isNeedClear restarts paging at 1 so a reload fetches the first page; both branches send the
     * same keys with a page size of 100. Type 0 reads myNoteBean directly, while type 1 falls back
     * to an empty categoryId. Any other type sends no request.
     */
    private void getListData(boolean isNeedClear) {
        if (isNeedClear)
            page = 1;
        if(type==0) {
            HashMap<String, String> map = new HashMap<>();
            map.put("categoryId", myNoteBean.getCategoryId());
            map.put("page", String.valueOf(page));
            map.put("size", "100");
            map.put("type", String.valueOf(type));
            mPresenter.getNoteByNoteCategory(map);
        }else if(type==1){
            HashMap<String, String> map = new HashMap<>();
            map.put("categoryId", myNoteBean != null ? myNoteBean.getCategoryId() : "");
            map.put("page", String.valueOf(page));
            map.put("size", "100");
            map.put("type", String.valueOf(type));
            mPresenter.getNoteByNoteCategory(map);
        }
    }

    @Override
    protected CustomNotePresenter createPresenter() {
        return new CustomNotePresenter();
    }
    @Override
    protected View getAdapterHeaderView() {
        // Only type 1 gets a header; because the header takes adapter position 0, the click
        // handlers below subtract one from positions in type 1.
        if (type == 1) {
            View view = View.inflate(getContext(), R.layout.header_custom_note, null);
            TextView timeSort = view.findViewById(R.id.tv_time_sort);
             seeNew = view.findViewById(R.id.tv_see_new);
            timeSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the selected state; deselected maps to sortWay "0" and
                    // selected to "1", and both reset paging to the first page.
                    if (timeSort.isSelected()) {
                        timeSort.setSelected(false);
                        page = 1;
                        sortWay = "0";
                        getCourseNote();
                    } else {
                        timeSort.setSelected(true);
                        page = 1;
                        sortWay = "1";
                        getCourseNote();
                    }
                }
            });
            seeNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the selected state and passes the new state to setNow.
                    if (seeNew.isSelected()) {
                        seeNew.setSelected(false);

                        setNow(false);
                    } else {
                        seeNew.setSelected(true);

                        setNow(true);
                    }
                }
            });
            return view;
        }
        return null;
    }
    public void setNow(boolean isNow){

    }
    @Override
    protected View getAdapterFooterView() {
        return null;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    public void autoLoadMore() {
    }

    @Override
    protected boolean isEnableLoadMore() {
        return true;
    }

    @Override
    protected boolean isEnableRefresh() {
        return true;
    }

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        return null;
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        return new LinearLayoutManagerHelper(getContext());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter is also kept as customNoteAdapter for the typed calls used by the click and
        // result handlers.
        return customNoteAdapter = new CustomNoteAdapter(false);
    }

    private void getCourseNote() {
    }

    /**
     * 新增笔记
     */
    public void addCustomNoteBean() {
        // Reloads from the first page so that a newly added note appears.
        getListData(true);
    }

    @Override
    public void onEditClick(int position) {
        // Type 1, or a type-0 bean, edits inside the dialog; anything else navigates to the edit
        // screen. Example: in type 1, a tap on adapter position 3 opens the note at data index 2.
        if (type==1||myNoteBean.getType()==0){
            // the header row shifts list positions by one
            if(type==1){
                position--;
            }
            CustomNoteBean customNoteBean = customNoteAdapter.getData().get(position);
            MyNoteDialog myNoteDialog = new MyNoteDialog(getActivity(), this);
            myNoteDialog.setOnMyNoteClickListener(this);
            myNoteDialog.setTitle("编辑课程笔记");
            myNoteDialog.setCustomNoteBean(customNoteBean);
            myNoteDialog.show();
        }else {
            ARouterUtils.gotoEditNoteActivity(getActivity(), myNoteBean, customNoteAdapter.getData().get(position));

        }
        // The stored index is the one onSureClick later uses to choose which note to save.
        currentPosition=position;
    }

    @Override
    public void onDelClick(int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitle("确定要删除该笔记？").setBtRight("确定").setBtLeft("取消").setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
            @Override
            public void onConfirmClick() {
                // Converts the adapter position to a data index before deleting. Example: with the
                // type-1 header, confirming on position 4 deletes data index 3.
                int deleteIndex = position;
                if (type == 1) {
                    deleteIndex = position - 1;
                }
                deletePosition(deleteIndex);
            }

            @Override
            public void onCancelClick() {
                confirmDialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onItemClick(CustomNoteBean t, int position) {
        CustomNoteBean customNoteBean=t;
        // This reads myNoteBean first, so it needs a bean to be present. A type-0 bean has no
        // header and uses the position as is.
        if (myNoteBean.getType() == 0) {
            currentPosition=position;
            customNoteBean = mListData.get(position);
            MyNoteDialog myNoteDialog = new MyNoteDialog(getActivity(), this);
            myNoteDialog.setOnMyNoteClickListener(this);
            myNoteDialog.setTitle("编辑课程笔记");
            myNoteDialog.setCustomNoteBean(customNoteBean);
            myNoteDialog.show();
        } else if (type == 1) {
            // Skips the header row, then opens the note in a web view built from the category's
            // template URL.
            position = position - 1;
            customNoteBean = mListData.get(position);
            WebViewBean webViewBean = new WebViewBean();

            // Example: note id 42 in dark mode gives templateUrl + "?id=42&darkmode=1".
            int darkModel = DarkSetManager.getGetInstance().isDarkModel() ? 1 : 0;
            webViewBean.setUrl(myNoteBean.getTemplateUrl() + "?id=" + customNoteBean.getId() + "&darkmode=" + darkModel);
            webViewBean.setTitle(customNoteBean.getTitle());
            webViewBean.setCustomNoteBean(customNoteBean);
            webViewBean.setMyNoteBean(myNoteBean);
            webViewBean.setType(1);
            ARouterUtils.gotoWebViewActivity(getActivity(), webViewBean);
            currentPosition=position;
        }

    }

    @Override
    public void onCancelClick() {

    }
    @Override
    public void onSureClick(String name, final String content, String categoryId, int isPublic) {
        // Takes the note chosen by the last click via currentPosition. Title and content come from
        // the dialog. The course, chapter and cover fields are copied from the stored note, with
        // empty strings when they are null or empty. The note's id is sent so the existing note is
        // saved.
        CustomNoteBean customNoteBean = customNoteAdapter.getData().get(currentPosition);
        HashMap<String, Object> map = new HashMap<>();
        map.put("noteContent", content);
        map.put("type", String.valueOf(type));
        map.put("title", name);
        map.put("courseId", TextUtils.isEmpty(customNoteBean.getCourseId()) ? "" : customNoteBean.getCourseId());
        map.put("courseName", TextUtils.isEmpty(customNoteBean.getCourseName()) ? "" : customNoteBean.getCourseName());
        map.put("chapterId", TextUtils.isEmpty(customNoteBean.getChapterId()) ? "" : customNoteBean.getChapterId());
        map.put("chapterName", TextUtils.isEmpty(customNoteBean.getChapterName()) ? "" : customNoteBean.getChapterName());
        map.put("coursewareId", customNoteBean.getCoursewareId());
        map.put("coursewareTitle", customNoteBean.getCoursewareTitle());
        map.put("coverThumbUrl", !TextUtils.isEmpty(customNoteBean.getCoverThumbUrl()) ? customNoteBean.getCoverThumbUrl() : "");
        map.put("id", String.valueOf(customNoteBean.getId()));
        map.put("deviceType", "1");
        mPresenter.saveSelfNoteCategory(map);
    }

    private void deletePosition(int position) {
        // Stores the data index so deleteNoteCustomSuccess can remove the same row once the server
        // confirms the delete.
        currentPosition=position;
        CustomNoteBean customNoteBean = customNoteAdapter.getData().get(currentPosition);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(customNoteBean.getId()));
        mPresenter.deleteNoteCustom(map);

    }

    @Override
    public void saveSelfNoteCategorySuccess(CustomNoteBean customNoteBean) {
        // Refetches from the first page so the list shows the saved version.
        getListData(true);
    }

    @Override
    public void deleteNoteCustomSuccess() {
        showToast("删除成功!");
        // Removes the row at the data index stored by deletePosition.
        customNoteAdapter.remove(currentPosition);
        currentPosition=-1;
    }


    @Override
    public void showEmpty(int code, int type1) {
        // Stops both refresh and load-more indicators before clearing the data. The empty view
        // then uses a different second argument for type 1 than for other types.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mAdapter.getData().clear();
        if (type == 1) {
            customNoteAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(0,0));
        } else {
            customNoteAdapter.setEmptyView(EmptyView.getInstance().getNoContentView(0,50));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reapplies the see-new state only when the fragment becomes visible and isSeeNow is set.
        if (isVisibleToUser && isSeeNow) {
            setNow(true);
        }
    }
}
