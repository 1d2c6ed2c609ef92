/*
 * Binds each entry of the asked-questions list to a row showing the title, a bold-labelled
 * question text, a timestamp and a coloured status badge. convert reads the item's list of thread
 * entries to fill the text and time, then picks the badge style from the item's state.
 * getContenteString builds the styled question text. Every text view is set on each bind, so a
 * recycled row never keeps an earlier item's text.
 */
package com.quamemex.fq.ui.question.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.QuestionAskBean;
import com.quamemex.fq.bean.QuestionAskLstItemBean;
import com.quamemex.fq.utils.TimeUtil;
import com.quamemex.fq.widget.TypefaceTextView;

public class QuestionAskAdapter extends BaseQuickAdapter<QuestionAskLstItemBean, BaseViewHolder> {


    public QuestionAskAdapter() {
        super(R.layout.question_ask_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionAskLstItemBean item) {
        TypefaceTextView timeTxt=holder.getView(R.id.time_txt);
        CardView stateBg=holder.getView(R.id.state_bg);
        CardView stateBgSmall=holder.getView(R.id.state_bg_small);
        TypefaceTextView stateTxt=holder.getView(R.id.state_txt);
        TypefaceTextView noteContentTxt=holder.getView(R.id.note_content_txt);
        TypefaceTextView questionTitleTxt=holder.getView(R.id.question_title_txt);
        // An empty or null title is written as "" so that a reused row does not keep the title it
        // showed before.
        if(!TextUtils.isEmpty(item.getTitle())){
            questionTitleTxt.setText(item.getTitle());
        }else{
            questionTitleTxt.setText("");
        }
        if(item.getList()!=null&&item.getList().size()>0){
            noteContentTxt.setText("");
            // Each student entry (type 0) overwrites the text, so the last one wins. For types [0,
            // 1, 0], the third entry's content is shown. With no type-0 entry the text stays
            // empty.
            for(int i=0;i<item.getList().size();i++){
                if(item.getList().get(i).getType()==0){
                    noteContentTxt.setText(getContenteString(item.getList().get(i).getContent()));
                }
            }
            // Uses the last entry of the thread, whatever its type. dateTime is in seconds, and
            // multiplying by 1000L turns it into milliseconds in long arithmetic.
            timeTxt.setText(TimeUtil.get().format(item.getList().get(item.getList().size()-1).getDateTime()*1000L,"yyyy-MM-dd HH:mm:ss"));
        }else{
            noteContentTxt.setText("");
            timeTxt.setText("");
        }


        //状态。1已回答，2未回答，3追问中
        switch (item.getState()){
            case 1:
                stateTxt.setText("已回答");
                stateTxt.setTextColor(mContext.getResources().getColor(R.color.text_color_tv_436CC7));
                stateBgSmall.setCardBackgroundColor(mContext.getResources().getColor(R.color.text_color_bg_EFF4FF));
                stateBg.setCardBackgroundColor(mContext.getResources().getColor(R.color.text_color_stroke_CCDCFF));
                break;
            case 2:
                stateTxt.setText("未回答");
                stateTxt.setTextColor(mContext.getResources().getColor(R.color.text_color_tv_FF8A00));
                stateBgSmall.setCardBackgroundColor(mContext.getResources().getColor(R.color.text_color_bg_FFF4E7));
                stateBg.setCardBackgroundColor(mContext.getResources().getColor(R.color.text_color_stroke_FFE3C3));
                break;
            case 3:
                stateTxt.setText("追问中");
                stateTxt.setTextColor(mContext.getResources().getColor(R.color.text_color_tv_EA425A));
                stateBgSmall.setCardBackgroundColor(mContext.getResources().getColor(R.color.text_color_bg_FFEEF1));
                stateBg.setCardBackgroundColor(mContext.getResources().getColor(R.color.text_color_stroke_FFD1D8));
                break;
        }
    }

    /**
     * The three-character prefix "问题：" gets a bold span over [0,3) and a normal span over the
     * rest. For "abc" the result is "问题：abc" with length 6, bold over [0,3) and normal over [3,6).
     */
    private SpannableString getContenteString(String text){
        text="问题："+text;
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),0,3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL),3,text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
