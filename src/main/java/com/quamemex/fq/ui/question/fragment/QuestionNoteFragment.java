/*
 * Shows the current course's notes in a refreshable list, fetched through the presenter, and lets
 * the user open, edit or delete each note. Every row tap first stores the row index in
 * operatePostion. The tap then opens a delete confirmation, an edit dialog, or the test paper for
 * that note's chapter and courseware. Confirmed deletes and saved edits go to the presenter, and
 * its success callbacks change the adapter's list in place. Saving an edit also reads
 * questionWareHouseBean, which initData sets from QuestionWareUtils.
 */
package com.quamemex.fq.ui.question.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.Contract.QuestionNoteContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterListFragment;
import com.quamemex.fq.bean.CustomNoteBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.dialog.MyNoteDialog;
import com.quamemex.fq.helper.LinearLayoutManagerHelper;
import com.quamemex.fq.listener.OnEditInfoListener;
import com.quamemex.fq.presenter.QuestionNotePresenter;
import com.quamemex.fq.ui.question.adapter.QuestionNoteAdapter;
import com.quamemex.fq.utils.QuestionWareUtils;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 做题页面 笔记列表fragment
 *
 */
public class QuestionNoteFragment extends BasePresenterListFragment<QuestionNotePresenter, QuestionNoteContract.IQuestionNoteView, CustomNoteBean> implements QuestionNoteContract.IQuestionNoteView, MyNoteDialog.OnMyNoteClickListener, OnEditInfoListener<CustomNoteBean> {
    /**
     * Created in getAdapter and read by every list method here, so the base class has to call
     * getAdapter before initListener or any callback runs.
     */
    private QuestionNoteAdapter noteAdapter;
    /**
     * Index of the row last tapped. The delete and edit dialogs and the save success callback
     * read it later, so it must still point at the same row when the response arrives.
     */
    private int operatePostion;
    /**
     * Note whose delete was last confirmed, removed from the list when the server replies.
     */
    private CustomNoteBean deletingNote;

    @Override
    public void saveSelfNoteCategorySuccess(CustomNoteBean customNoteBean) {
        ToastUtils.show("保存笔记成功");
        // Puts the bean the server returned in place of the edited row, so the row shows the saved
        // values rather than the values typed locally.
        noteAdapter.getData().set(operatePostion, customNoteBean);
        noteAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteNoteCustomSuccess() {
        // Removes by object rather than by index, so the confirmed note is the one removed even if
        // operatePostion has since moved to another row.
        noteAdapter.getData().remove(deletingNote);
        noteAdapter.notifyDataSetChanged();
        // Deleting the last note switches the page to the empty state instead of leaving a blank
        // list.
        if (noteAdapter.getData() == null || noteAdapter.getData().size() == 0) {
            showEmpty();
        }
    }


    public static QuestionNoteFragment newInstance() {
        return new QuestionNoteFragment();
    }

    @Override
    protected void initListener() {
        noteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the view id is checked, so a child view other than delete or edit
                // still overwrites the stored index.
                operatePostion = position;
                switch (view.getId()) {
                    case R.id.view_click_del:
                        showDialog();
                        break;
                    case R.id.view_click_edit:
                        editNote();
                        break;
                }
            }
        });
        // A tap on the row itself, outside the delete and edit views, opens the note's test paper.
        noteAdapter.setOnItemClickListener((adapter, view, position) -> {
            operatePostion = position;
            gotoDetail();
        });
    }

    private void showDialog() {
        new ConfirmDialog(getActivity()).setTitle("您确定要删除这条笔记吗?").setBtRight("确定")
                .setBtLeft("取消")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // The row is read when the user confirms, not when the dialog opens, and
                        // is kept in deletingNote so the success callback can find it again.
                        CustomNoteBean customNoteBean = noteAdapter.getData().get(operatePostion);
                        deletingNote = customNoteBean;
                        HashMap<String, String> map = new HashMap<>();
                        // The delete request identifies the note only by its id.
                        map.put("id", String.valueOf(customNoteBean.getId()));
                        mPresenter.deleteNoteCustom(map);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                })
                .show();
    }

    private void editNote() {
        CustomNoteBean customNoteBean = noteAdapter.getData().get(operatePostion);
        // The dialog reports back through onSureClick on this fragment, which sends the save
        // request.
        MyNoteDialog dialog = new MyNoteDialog(getActivity(), null);
        dialog.setOnMyNoteClickListener(this);
        dialog.setTitle("编辑课程笔记");
        // The flag is set on the adapter's own bean, so it stays set on that list item after the
        // dialog closes.
        customNoteBean.setHideTitleFlag(true);
        dialog.setCustomNoteBean(customNoteBean);
        dialog.show();
    }

    private QuestionCourseContentBean questionWareHouseBean;

    @Override
    protected void initData() {
        questionWareHouseBean = QuestionWareUtils.getInstance().getCurrentQuestionCourse();
        // With no current course or a blank course id there is nothing to request, so the empty
        // view is shown and the refresh is finished to stop the refresh indicator.
        if (questionWareHouseBean == null || TextUtils.isEmpty(questionWareHouseBean.getCourseId())) {
            showEmptyView();
            mRefreshLayout.finishRefresh();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Type "2" is the same note type that onSureClick sends when saving, and each page asks
        // for up to 100 notes.
        params.put("type", "2");
        params.put("page", String.valueOf(page));
        params.put("size", "100");
        params.put("courseId", questionWareHouseBean.getCourseId());
        mPresenter.getCourseNoteUser(params);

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
    protected boolean isLazyLoading() {
        // Not lazy, so the notes are requested as soon as the fragment is set up rather than when
        // it first becomes visible.
        return false;
    }

    @Override
    protected QuestionNotePresenter createPresenter() {
        return new QuestionNotePresenter();
    }

    @Override
    protected LinearLayoutManager getAdapterManger() {
        return new LinearLayoutManagerHelper(getContext());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        noteAdapter = new QuestionNoteAdapter();
        return noteAdapter;
    }


    @Override
    protected View getAdapterHeaderView() {
        return null;
    }

    @Override
    protected View getAdapterFooterView() {
        return null;
    }

    @Override
    protected FrameLayout.LayoutParams getRecycleLayoutParams() {
        return null;
    }

    /**
     * These listener methods stay empty because row clicks are handled by the adapter listeners
     * set in initListener.
     */
    @Override
    public void onItemClick(CustomNoteBean customNoteBean, int position) {

    }

    @Override
    public void onEditClick(int position) {

    }

    @Override
    public void onDelClick(int position) {

    }

    @Override
    public void onSureClick(String lable, String content, String noteId, int position) {
        // Ignores the position and noteId arguments and uses the row stored when the edit button
        // was tapped.
        CustomNoteBean customNoteBean = noteAdapter.getData().get(operatePostion);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", questionWareHouseBean.getCourseId());
        params.put("courseName", questionWareHouseBean.getCourseName());
        // Chapter and courseware are copied from the existing note, so an edit keeps the note
        // attached to the same place in the course.
        params.put("chapterId", customNoteBean.getChapterId());
        params.put("chapterName", customNoteBean.getChapterName());
        params.put("coursewareId", customNoteBean.getCoursewareId());
        params.put("noteContent", content);
        //笔记设置公开
        params.put("openState", "1");
        //设置笔记类型
        params.put("type", "2");
        params.put("title", lable);
        params.put("deviceType", "1");
        // The existing id is sent along with the new title and content, and the response replaces
        // the row in saveSelfNoteCategorySuccess.
        params.put("id", String.valueOf(customNoteBean.getId()));
        mPresenter.saveSelfNoteCategory(params);
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void autoLoadMore() {

    }

    private void gotoDetail() {
        // Passes the note's chapter id and courseware id to QuestionWareUtils to open the matching
        // test paper.
        CustomNoteBean customNoteBean = noteAdapter.getData().get(operatePostion);
        QuestionWareUtils.getInstance().goTestPaperByExamId(customNoteBean.getChapterId(), customNoteBean.getCoursewareId(), getActivity(), 2020);
    }
}
