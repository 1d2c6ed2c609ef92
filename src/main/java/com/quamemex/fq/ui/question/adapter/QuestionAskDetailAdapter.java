/*
 * Renders one message per row of a question thread. A student entry (type 0) appears in the "my"
 * layout with a timestamp and its enclosure images. Any other type appears in the teacher layout
 * with its answer images. Attachments go into a nested horizontal list backed by
 * AskQuestionScanAnnexAdapter, and tapping one opens the image viewer through JumpUtils with the
 * context set by setmContext. A long press on cons_real_my is reported through the base adapter's
 * child long-click listener.
 */
package com.quamemex.fq.ui.question.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
import com.quamemex.fq.utils.TimeUtil;
import com.welvoria.ll.git.base_logic.ext.JumpUtils;

public class QuestionAskDetailAdapter extends BaseQuickAdapter<QuestionAskBean, BaseViewHolder> {

    /**
     * This field hides the base adapter's own mContext inside this class, so only the value passed
     * to setmContext reaches the tap handlers. There it is cast to Activity, so it must be an
     * Activity and must be set before an image is tapped.
     */
    private Context mContext;

    public QuestionAskDetailAdapter() {
        super(R.layout.question_ask_detail_item);
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseViewHolder holder,  QuestionAskBean item) {
        ConstraintLayout consMy=holder.getView(R.id.cons_my);
        ConstraintLayout consTeacher=holder.getView(R.id.cons_teacher);
        TextView timeTxt=holder.getView(R.id.time_txt);
        TextView userTxt=holder.getView(R.id.user_txt);
        TextView teacherTxt=holder.getView(R.id.teacher_txt);
        RecyclerView myImgRecycler=holder.getView(R.id.recycle_my_img);
        RecyclerView teacherImgRecycler=holder.getView(R.id.recycle_teacher_img);
        // Registered on every bind, both the student and the teacher kind. Long presses arrive at
        // the listener set through setOnItemChildLongClickListener.
        holder.addOnLongClickListener(R.id.cons_real_my);
        if(item.getType()==0){//0学生提问，其他为老师回答
            // Only student rows show a time. dateTime is in seconds and becomes milliseconds here.
            timeTxt.setText(TimeUtil.get().format(item.getDateTime()*1000L,"yyyy-MM-dd HH:mm:ss"));
            timeTxt.setVisibility(View.VISIBLE);
            consMy.setVisibility(View.VISIBLE);
            consTeacher.setVisibility(View.GONE);
            if(TextUtils.isEmpty(item.getContent())){
                // Empty content is shown as four spaces instead of an empty string.
                userTxt.setText("    ");
            }else{
                userTxt.setText(item.getContent());
            }
            if(item.getEnclosure()!=null&&item.getEnclosure().size()>0){
                // A new layout manager and a new adapter are built on every bind, so a reused row
                // shows only the current item's images.
                LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                myImgRecycler.setLayoutManager(manager);
                AskQuestionScanAnnexAdapter adapter = new AskQuestionScanAnnexAdapter();
                adapter.setChoice(false);
                adapter.setIsEnableDelete(false);
                adapter.setOnItemClickListener((adapter1, view1, position1) -> {
                    // The tapped position indexes the same enclosure list that is handed to the
                    // viewer, so the viewer opens at the image that was touched.
                    JumpUtils.jumpViewImgsJava(position1,item.getEnclosure(),null,(Activity)mContext);
                });
                myImgRecycler.setAdapter(adapter);
                adapter.setNewData(item.getEnclosure());
                myImgRecycler.setVisibility(View.VISIBLE);
            }else{
                // Hidden when there are no attachments, so a reused row does not show the previous
                // item's images.
                myImgRecycler.setVisibility(View.GONE);
            }
        }else{
            // Teacher rows never show the timestamp. They show answer images from
            // getEnclosureAnswer rather than getEnclosure.
            timeTxt.setVisibility(View.GONE);
            consMy.setVisibility(View.GONE);
            consTeacher.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(item.getContent())){
                teacherTxt.setText("    ");
            }else{
                teacherTxt.setText(item.getContent());
            }
            if(item.getEnclosureAnswer()!=null&&item.getEnclosureAnswer().size()>0){
                LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                teacherImgRecycler.setLayoutManager(manager);
                AskQuestionScanAnnexAdapter adapter = new AskQuestionScanAnnexAdapter();
                adapter.setChoice(false);
                adapter.setIsEnableDelete(false);
                adapter.setOnItemClickListener((adapter1, view1, position1) -> {
                    JumpUtils.jumpViewImgsJava(position1,item.getEnclosureAnswer(),null,(Activity)mContext);
                });
                teacherImgRecycler.setAdapter(adapter);
                adapter.setNewData(item.getEnclosureAnswer());
                teacherImgRecycler.setVisibility(View.VISIBLE);
            }else{
                teacherImgRecycler.setVisibility(View.GONE);
            }
        }

    }
}
