/*
 * Binds each QuestionAnswerBean to an answer_item row. The option label's text comes from the
 * bean's answer index, and its text color and background drawable are chosen from the isChecked
 * and isSingleChecked flags. An image is loaded into the row only when the answer type is 1. The
 * annotated view fields are reassigned from the holder on every convert call, so they point at the
 * views of the row being bound.
 */
package com.quamemex.fq.ui.question.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.QuestionAnswerBean;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TypefaceTextView;

public class AnswerItemAdapter extends BaseQuickAdapter<QuestionAnswerBean, BaseViewHolder> {
    @BindView(R.id.option_txt)
    TypefaceTextView optionTxt;
    @BindView(R.id.option_content_txt)
    TypefaceTextView optionContentTxt;
    @BindView(R.id.answer_img)
    ImageView answerImg;

    public AnswerItemAdapter() {
        super(R.layout.answer_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionAnswerBean item) {
        optionTxt = helper.getView(R.id.option_txt);
        answerImg = helper.getView(R.id.answer_img);
        optionTxt.setText(StringUtil.showStringContent(item.getAnswerIndex()));
        // Checked rows get white text and unchecked rows dark gray. Within each case,
        // isSingleChecked picks one of two backgrounds, so a row can show four combinations in
        // all.
        if (item.isChecked()) {
            optionTxt.setTextColor(Color.parseColor("#ffffff"));
            if (item.isSingleChecked()) {
                optionTxt.setBackgroundResource(R.drawable.answer_radio_checked_bg);
            } else {
                optionTxt.setBackgroundResource(R.drawable.answer_radio_unchecked_bg);
            }
        } else {
            optionTxt.setTextColor(Color.parseColor("#333333"));
            if (item.isSingleChecked()) {
                optionTxt.setBackgroundResource(R.drawable.answer_chx_checked_bg);
            } else {
                optionTxt.setBackgroundResource(R.drawable.answer_chx_unchecked_bg);
            }
        }
        // For other answer types nothing is loaded or cleared here.
        if (item.getAnswerType() == 1) {
            GlideUtils.loadImageCrop(mContext, item.getImgUrl(), answerImg);
        }
    }
}
