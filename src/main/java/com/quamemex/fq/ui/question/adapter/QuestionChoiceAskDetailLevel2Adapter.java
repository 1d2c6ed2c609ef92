/*
 * Renders the follow-up entries of one thread. A student entry (type 0) shows its text and images.
 * Any other entry shows its content after the "回复：" prefix, with its answer images. Which
 * separator lines appear depends on whether the entry's dateTime equals firstTeacherTime, so the
 * parent must set that time before the rows bind. Image taps look up the URL and show it through
 * PhotoPicUtils with the inherited mContext cast to Activity.
 */
package com.quamemex.fq.ui.question.adapter;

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
import com.quamemex.fq.bean.QuestionAskBean;
import com.quamemex.fq.utils.PhotoPicUtils;

public class QuestionChoiceAskDetailLevel2Adapter extends BaseQuickAdapter<QuestionAskBean, BaseViewHolder> {

    private long firstStudentTime;
    /**
     * Holds a time in the same unit as getDateTime. It stays 0 until the parent sets it, and 0
     * matches only entries whose dateTime is 0.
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

    public QuestionChoiceAskDetailLevel2Adapter() {
        super(R.layout.item_fragment_question_ask_detail_choice_level2);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionAskBean item) {
        View studentLine=holder.getView(R.id.view_student_line);
        View teacherLine=holder.getView(R.id.view_teacher_line);
        View thirdLine=holder.getView(R.id.view_line3);
        ConstraintLayout consContentTeacher=holder.getView(R.id.cons_content_teacher);
        ConstraintLayout consContentStudent=holder.getView(R.id.cons_content_student);
        TextView teacherContentTxt=holder.getView(R.id.tv_teacher_content);
        TextView studentContentTxt=holder.getView(R.id.tv_student_content);
        RecyclerView myImgRecycler=holder.getView(R.id.recycle_my_img);
        RecyclerView teacherImgRecycler=holder.getView(R.id.recycle_teacher_img);
        // Every line and image list is hidden first, and each branch below turns on only what it
        // needs. Without this, a reused row could keep the lines of an earlier entry.
        studentLine.setVisibility(View.GONE);
        teacherLine.setVisibility(View.GONE);
        thirdLine.setVisibility(View.GONE);
        myImgRecycler.setVisibility(View.GONE);
        teacherImgRecycler.setVisibility(View.GONE);
        if(item.getType()==0){//是否回答。1老师回答，0学生问
            consContentTeacher.setVisibility(View.GONE);
            studentLine.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(item.getContent())){
                // The size is set in both branches, so every student row uses 13sp whether or not
                // it has text.
                studentContentTxt.setTextSize(13);
                studentContentTxt.setText("    ");
            }else{
                studentContentTxt.setText(item.getContent());
                studentContentTxt.setTextSize(13);
            }
            if(item.getEnclosure()!=null&&item.getEnclosure().size()>0){
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                myImgRecycler.setLayoutManager(manager);
                AskQuestionScanAnnexAdapter adapter = new AskQuestionScanAnnexAdapter();
                adapter.setChoice(true);
                adapter.setIsEnableDelete(false);
                adapter.setOnItemClickListener((adapter1, view1, position1) -> {
                    // The URL is taken by the tapped position from this entry's enclosure list.
                    String imgUrl=item.getEnclosure().get(position1);
                    PhotoPicUtils.getInstance().seeMyBigImage((Activity) mContext,imgUrl);
                });
                myImgRecycler.setAdapter(adapter);
                adapter.setNewData(item.getEnclosure());
                myImgRecycler.setVisibility(View.VISIBLE);
            }
            consContentStudent.setVisibility(View.VISIBLE);
        }else{
            // The student block is hidden on teacher rows.
            consContentStudent.setVisibility(View.GONE);
            if(TextUtils.isEmpty(item.getContent())){
                // The first teacher reply gets no line above it. With firstTeacherTime 500, a
                // reply at 500 hides teacherLine and a reply at 620 shows it. Every reply whose
                // time equals 500 is treated as the first.
                if(item.getDateTime()==firstTeacherTime){
                    teacherLine.setVisibility(View.GONE);
                    // Empty content still shows the prefix with a trailing space.
                    teacherContentTxt.setText("回复： ");
                }else{
                    teacherLine.setVisibility(View.VISIBLE);
                    teacherContentTxt.setText("回复： ");
                }
            }else{
                if(item.getDateTime()==firstTeacherTime){
                    teacherLine.setVisibility(View.GONE);
                    // Here the content follows the prefix directly, with no space.
                    teacherContentTxt.setText("回复："+item.getContent());
                }else{
                    teacherLine.setVisibility(View.VISIBLE);
                    teacherContentTxt.setText("回复："+item.getContent());
                }
            }
            if(item.getEnclosureAnswer()!=null&&item.getEnclosureAnswer().size()>0){
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                teacherImgRecycler.setLayoutManager(manager);
                AskQuestionScanAnnexAdapter adapter = new AskQuestionScanAnnexAdapter();
                adapter.setChoice(true);
                adapter.setIsEnableDelete(false);
                adapter.setOnItemClickListener((adapter1, view1, position1) -> {
                    // The URL comes from the answer images, not the enclosure list.
                    String imgUrl=item.getEnclosureAnswer().get(position1);
                    PhotoPicUtils.getInstance().seeMyBigImage((Activity) mContext,imgUrl);
                });
                teacherImgRecycler.setAdapter(adapter);
                adapter.setNewData(item.getEnclosureAnswer());
                // The third line appears only on a reply that has answer images and is not the
                // first reply.
                if(item.getDateTime()==firstTeacherTime){
                    thirdLine.setVisibility(View.GONE);
                }else{
                    thirdLine.setVisibility(View.VISIBLE);
                }
                teacherImgRecycler.setVisibility(View.VISIBLE);
            }
            consContentTeacher.setVisibility(View.VISIBLE);

        }

    }
}
