/*
 * Binds one question thread per row. When the thread's first entry is a student message (type 0),
 * it fills the header text and attachment strip. Every entry after the first goes to a new
 * CourseAskChoiceLevel2Adapter in the row's inner list. That adapter also receives the times of
 * the first student message and of the first teacher reply (index 1, type 1). setmContext must be
 * called with an Activity before rows are bound, because the layout managers and image taps use
 * it.
 */
package com.quamemex.fq.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.AskBean;
import com.quamemex.fq.bean.AskDetailBean;
import com.quamemex.fq.ui.question.adapter.AskQuestionScanAnnexAdapter;
import com.quamemex.fq.utils.PhotoPicUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseAskChoiceLevel1Adapter extends BaseQuickAdapter<AskBean, BaseViewHolder> {

    /**
     * This field hides the base adapter's mContext, so every use in this class reads only the
     * value passed to setmContext; image taps cast it to Activity.
     */
    private Context mContext;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public CourseAskChoiceLevel1Adapter() {
        super(R.layout.item_fragment_question_ask_detail_choice_level1);
    }

    @Override
    protected void convert(BaseViewHolder holder, AskBean bean) {
        RecyclerView recycleView = holder.getView(R.id.recycle_level1);//二级
        RecyclerView recycleMyImgFirst = holder.getView(R.id.recycle_my_img_first);//一级
        TextView tvStudentContentFirst = holder.getView(R.id.tv_student_content_first);//一级

        // The header is reset first because holders are recycled; without this, a thread whose
        // first entry is not a student message would show the previous thread's text and images.
        tvStudentContentFirst.setText("");
        recycleMyImgFirst.setVisibility(View.GONE);
        if (bean != null && bean.getList() != null && bean.getList().size() > 0 && bean.getList().get(0).getType() == 0) {
            if (bean.getList().get(0).getContent() != null) {
                tvStudentContentFirst.setText(bean.getList().get(0).getContent());
            } else {
                // Null content still gets four spaces so the header keeps its height.
                tvStudentContentFirst.setText("    ");
            }
            if (bean.getList().get(0).getEnclosure() != null && bean.getList().get(0).getEnclosure().size() > 0) {
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
                linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycleMyImgFirst.setLayoutManager(linearLayoutManager1);
                AskQuestionScanAnnexAdapter askQuestionScanAnnexAdapter = new AskQuestionScanAnnexAdapter();
                askQuestionScanAnnexAdapter.setChoice(true);
                askQuestionScanAnnexAdapter.setIsEnableDelete(false);
                // The click position indexes the same enclosure list handed to this adapter below,
                // so it maps straight to an image URL.
                askQuestionScanAnnexAdapter.setOnItemClickListener((adapter, view, position) -> { //点击回调事件
                    String imageUrl = bean.getList().get(0).getEnclosure().get(position);
                    PhotoPicUtils.getInstance().seeMyBigImage((Activity) mContext, imageUrl);
                });
                recycleMyImgFirst.setAdapter(askQuestionScanAnnexAdapter);
                askQuestionScanAnnexAdapter.setNewData(bean.getList().get(0).getEnclosure());
                recycleMyImgFirst.setVisibility(View.VISIBLE);
            }

        }
        // A new inner adapter is built on every bind, so no state carries over between threads.
        CourseAskChoiceLevel2Adapter courseAskChoiceLevel2Adapter = new CourseAskChoiceLevel2Adapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setSmoothScrollbarEnabled(false);
        recycleView.setHasFixedSize(false);
        recycleView.setLayoutManager(mLayoutManager);
        recycleView.setAdapter(courseAskChoiceLevel2Adapter);

        if (bean.getList() != null && bean.getList().size() > 0 && bean.getList().get(0).getType() == 0) {
            courseAskChoiceLevel2Adapter.setFirstStudentTime(bean.getList().get(0).getDateTime());
        }
        // Only an entry at index 1 with type 1 counts as the first teacher reply; otherwise
        // firstTeacherTime keeps its default of 0.
        if (bean.getList() != null && bean.getList().size() > 1 && bean.getList().get(1).getType() == 1) {
            courseAskChoiceLevel2Adapter.setFirstTeacherTime(bean.getList().get(1).getDateTime());
        }
        List<AskDetailBean> listSecond = new ArrayList<>();

        if (bean.getList() != null) {
            // The loop starts at 1 because index 0 is shown in the header. Example: a four-entry
            // list gives three inner rows, indices 1 to 3; an empty or one-entry list gives an
            // empty inner list.
            for (int i = 1; i < bean.getList().size(); i++) {
                listSecond.add(bean.getList().get(i));
            }
        }
        courseAskChoiceLevel2Adapter.setNewData(listSecond);
        courseAskChoiceLevel2Adapter.notifyDataSetChanged();

    }


}
