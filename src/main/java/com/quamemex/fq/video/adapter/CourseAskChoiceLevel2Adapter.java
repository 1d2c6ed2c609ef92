/*
 * Binds the follow-up entries of a question thread, showing each as a student block (type 0) or a
 * teacher reply block (any other type). Each bind first hides all three separator lines and then
 * turns on only the ones the entry needs, so recycled holders carry nothing over. Both blocks can
 * show a horizontal strip of image attachments that opens a full-size viewer on tap. The parent
 * adapter supplies firstTeacherTime before setting data. A teacher reply whose dateTime equals
 * firstTeacherTime is drawn without the lines above its text and under its images.
 */
package com.quamemex.fq.video.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.AskDetailBean;
import com.quamemex.fq.ui.question.adapter.AskQuestionScanAnnexAdapter;
import com.quamemex.fq.utils.PhotoPicUtils;

public class CourseAskChoiceLevel2Adapter extends BaseQuickAdapter<AskDetailBean, BaseViewHolder> {
    private long firstStudentTime;
    /**
     * Time of the thread's first teacher reply, or 0 when the parent found none. Replies are
     * matched to it by equal dateTime, so any other reply with the same time is styled the same
     * way.
     */
    private long firstTeacherTime;

    public long getFirstStudentTime() {
        return firstStudentTime;
    }

    public void setFirstStudentTime(long firstStudentTime) {
        this.firstStudentTime = firstStudentTime;
    }

    public long getFirstTeacherTime() {
        return firstTeacherTime;
    }

    public void setFirstTeacherTime(long firstTeacherTime) {
        this.firstTeacherTime = firstTeacherTime;
    }

    public CourseAskChoiceLevel2Adapter() {
        super(R.layout.item_fragment_question_ask_detail_choice_level2);
    }

    @Override
    protected void convert(BaseViewHolder holder, AskDetailBean item) {

        View viewStudentLine = holder.getView(R.id.view_student_line);
        View viewTeacherLine = holder.getView(R.id.view_teacher_line);
        View viewLine3 = holder.getView(R.id.view_line3);  //老师下的实线

        ConstraintLayout consContentTeacher = holder.getView(R.id.cons_content_teacher);
        ConstraintLayout consContentStudent = holder.getView(R.id.cons_content_student);

        TextView tvTeacherContent = holder.getView(R.id.tv_teacher_content);
        TextView tvStudentContent = holder.getView(R.id.tv_student_content);
        RecyclerView recycleView = holder.getView(R.id.recycle_my_img);
        RecyclerView recycleTeacherImg = holder.getView(R.id.recycle_teacher_img);
        // Every line starts hidden on each bind, and only the branches below turn lines back on.
        viewStudentLine.setVisibility(View.GONE);
        viewTeacherLine.setVisibility(View.GONE);
        viewLine3.setVisibility(View.GONE);

        if (item.getType() == 0) {
            consContentTeacher.setVisibility(View.GONE);
            viewStudentLine.setVisibility(View.VISIBLE);
            // Empty or null content is shown as four spaces so the block keeps its height; both
            // branches set the size to 13 sp.
            if (TextUtils.isEmpty(item.getContent())) {
                tvStudentContent.setTextSize(13);
                tvStudentContent.setText("    ");
            } else {
                tvStudentContent.setText(item.getContent());
                tvStudentContent.setTextSize(13);
            }
            //处理附件===================================================
            if (item.getEnclosure() != null && item.getEnclosure().size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycleView.setLayoutManager(linearLayoutManager);
                AskQuestionScanAnnexAdapter askQuestionScanAnnexAdapter = new AskQuestionScanAnnexAdapter();
                askQuestionScanAnnexAdapter.setChoice(true);
                askQuestionScanAnnexAdapter.setIsEnableDelete(false);
                // mContext here is the base adapter's context, and the cast requires it to be an
                // Activity.
                askQuestionScanAnnexAdapter.setOnItemClickListener((adapter, view, position) -> { //点击回调事件
                    String imageUrl = item.getEnclosure().get(position);
                    PhotoPicUtils.getInstance().seeMyBigImage((Activity) mContext, imageUrl);
                });

                recycleView.setAdapter(askQuestionScanAnnexAdapter);
                askQuestionScanAnnexAdapter.setNewData(item.getEnclosure());
                recycleView.setVisibility(View.VISIBLE);
            } else {
                // The strip is hidden when there are no attachments, so a recycled holder does not
                // show another entry's images.
                recycleView.setVisibility(View.GONE);
            }
            consContentStudent.setVisibility(View.VISIBLE);
        } else {
            consContentStudent.setVisibility(View.GONE);
            //处理内容================================================================
            if (TextUtils.isEmpty(item.getContent())) {
                // The first teacher reply gets no separator, while later replies get one. When the
                // content is empty, the row shows only the reply label followed by a space.
                if (item.getDateTime() == firstTeacherTime) {
                    viewTeacherLine.setVisibility(View.GONE);
                    tvTeacherContent.setText("回复： ");
                } else {
                    viewTeacherLine.setVisibility(View.VISIBLE);
                    tvTeacherContent.setText("回复： ");
                }

            } else {
                if (item.getDateTime() == firstTeacherTime) {
                    viewTeacherLine.setVisibility(View.GONE);
                    tvTeacherContent.setText("回复：" + item.getContent());
                } else {
                    viewTeacherLine.setVisibility(View.VISIBLE);
                    tvTeacherContent.setText("回复：" + item.getContent());
                }
            }
            // Teacher attachments come from enclosureAnswer, not from enclosure.
            if (item.getEnclosureAnswer() != null && item.getEnclosureAnswer().size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycleTeacherImg.setLayoutManager(linearLayoutManager);
                AskQuestionScanAnnexAdapter askQuestionScanAnnexAdapter = new AskQuestionScanAnnexAdapter();
                askQuestionScanAnnexAdapter.setChoice(true);
                askQuestionScanAnnexAdapter.setIsEnableDelete(false);
                askQuestionScanAnnexAdapter.setOnItemClickListener((adapter, view, position) -> { //点击回调事件
                    String imageUrl = item.getEnclosureAnswer().get(position);
                    PhotoPicUtils.getInstance().seeMyBigImage((Activity) mContext, imageUrl);
                });
                recycleTeacherImg.setAdapter(askQuestionScanAnnexAdapter);
                askQuestionScanAnnexAdapter.setNewData(item.getEnclosureAnswer());
                // The line under the images follows the same first-reply rule as the separator
                // above the text. Example: with firstTeacherTime 200, a reply at 200 shows neither
                // line, while a reply at 400 with images shows both.
                if (item.getDateTime() == firstTeacherTime) {
                    viewLine3.setVisibility(View.GONE);
                } else {
                    viewLine3.setVisibility(View.VISIBLE);
                }
                recycleTeacherImg.setVisibility(View.VISIBLE);
            } else {
                recycleTeacherImg.setVisibility(View.GONE);
            }

            consContentTeacher.setVisibility(View.VISIBLE);


        }

    }

}
