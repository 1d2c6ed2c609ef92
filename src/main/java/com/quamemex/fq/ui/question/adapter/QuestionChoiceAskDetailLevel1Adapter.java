/*
 * Renders one question thread per row. The first entry, when it is a student entry, is shown at
 * the top with its text and images. Every later entry goes to a nested
 * QuestionChoiceAskDetailLevel2Adapter, together with the times of the first student entry and the
 * first teacher entry. The context from setmContext builds the layout managers and handles image
 * taps.
 */
package com.quamemex.fq.ui.question.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.QuestionAskBean;
import com.quamemex.fq.bean.QuestionAskLstItemBean;
import com.quamemex.fq.utils.PhotoPicUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionChoiceAskDetailLevel1Adapter extends BaseQuickAdapter<QuestionAskLstItemBean, BaseViewHolder> {

    /**
     * This field hides the base adapter's mContext. It builds the layout managers and is cast to
     * Activity on image taps, so it must be set to an Activity before rows bind.
     */
    private Context mContext;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public QuestionChoiceAskDetailLevel1Adapter() {
        super(R.layout.item_fragment_question_ask_detail_choice_level1);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionAskLstItemBean item) {
        RecyclerView recycleLevel2=holder.getView(R.id.recycle_level1);
        RecyclerView myImgFirstRecycler=holder.getView(R.id.recycle_my_img_first);
        TextView studentContentFirstTxt=holder.getView(R.id.tv_student_content_first);
        // The text is cleared and the images hidden first, so a thread whose first entry is not a
        // student entry shows neither.
        studentContentFirstTxt.setText("");
        myImgFirstRecycler.setVisibility(View.GONE);
        if(item!=null&&item.getList()!=null&&item.getList().size()>0){
            if(item.getList().get(0).getType()==0){
                // Only null becomes four spaces. An empty string is shown as it is.
                if(item.getList().get(0).getContent()!=null){
                    studentContentFirstTxt.setText(item.getList().get(0).getContent());
                }else{
                    studentContentFirstTxt.setText("    ");
                }
                if(item.getList().get(0).getEnclosure()!=null&&item.getList().get(0).getEnclosure().size()>0){
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    myImgFirstRecycler.setLayoutManager(manager);
                    AskQuestionScanAnnexAdapter adapter = new AskQuestionScanAnnexAdapter();
                    adapter.setChoice(true);
                    adapter.setIsEnableDelete(false);
                    adapter.setOnItemClickListener((adapter1, view1, position1) -> {
                        // The image URL is looked up by the tapped position in the first entry's
                        // enclosure list.
                        String imgUrl=item.getList().get(0).getEnclosure().get(position1);
                        PhotoPicUtils.getInstance().seeMyBigImage((Activity) mContext,imgUrl);
                    });
                    myImgFirstRecycler.setAdapter(adapter);
                    adapter.setNewData(item.getList().get(0).getEnclosure());
                    myImgFirstRecycler.setVisibility(View.VISIBLE);
                }
            }
        }
        // A new child adapter is built on every bind, so a reused row gets a fresh nested list.
        QuestionChoiceAskDetailLevel2Adapter subAdapter = new QuestionChoiceAskDetailLevel2Adapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(false);
        recycleLevel2.setHasFixedSize(false);
        recycleLevel2.setLayoutManager(layoutManager);
        recycleLevel2.setAdapter(subAdapter);
        if(item.getList()!=null&&item.getList().size()>0){
            if(item.getList().get(0).getType()==0){
                subAdapter.setFirstStudentTime(item.getList().get(0).getDateTime());
            }
        }
        // The teacher time is set only when the second entry is a teacher entry (type 1).
        // Otherwise the child adapter keeps 0. The child compares each entry's dateTime with this
        // time to decide its separator lines.
        if(item.getList()!=null&&item.getList().size()>1){
            if(item.getList().get(1).getType()==1){
                subAdapter.setFirstTeacherTime(item.getList().get(1).getDateTime());
            }
        }
        // Copies entries from index 1 onward, because index 0 is drawn above. A four-entry thread
        // gives three nested rows, and an entry at index 0 is left out even when it is not a
        // student entry.
        List<QuestionAskBean> lst=new ArrayList<>();
        for(int i=1;item.getList()!=null&&i<item.getList().size();i++){
            lst.add(item.getList().get(i));
        }
        subAdapter.setNewData(lst);
        subAdapter.notifyDataSetChanged();
    }
}
