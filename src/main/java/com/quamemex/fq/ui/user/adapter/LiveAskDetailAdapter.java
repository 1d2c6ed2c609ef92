/*
 * Renders one row per AskDetailBean in a live question thread, styling each line by its position
 * and type. convert picks the text size, prefix and color, then builds the text. Only the last row
 * gets a trailing clickable link, and only when it is a reply and a listener was given. Tapping
 * that link passes the constructor's AskBean and the row's question id to the listener and reports
 * an event through GsManager.
 */
package com.quamemex.fq.ui.user.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.bean.AskBean;
import com.quamemex.fq.bean.AskDetailBean;
import com.quamemex.fq.listener.OnTextViewClickListener;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

public class LiveAskDetailAdapter extends BaseQuickAdapter<AskDetailBean, BaseViewHolder> {

    /**
     * May be null, and then no row shows the trailing link.
     */
    private OnTextViewClickListener textClick;

    private AskBean askBean;

    public LiveAskDetailAdapter(OnTextViewClickListener textClick, AskBean askBean) {
        super(R.layout.live_ask_follow);
        this.textClick = textClick;
        this.askBean = askBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, AskDetailBean item) {
        TextView problemTxt = helper.getView(R.id.problem_txt);
        // Row 0 gets the larger text. Rows from index 2 on get a leading dash, so row 1 gets
        // neither.
        int adapterPosition = helper.getAdapterPosition();
        StringBuffer showTxt = new StringBuffer();
        if (adapterPosition == 0) {
            problemTxt.setTextSize(14);
            problemTxt.setMinHeight(DisplayUtil.dip2px(17));
        } else {
            problemTxt.setTextSize(13);
            problemTxt.setMinHeight(DisplayUtil.dip2px(15));
        }

        if (adapterPosition > 1) {
            showTxt.append("- ");
        }
        // Type 0 shows the content in red with no prefix. Any other type gets the reply prefix and
        // grey text.
        if (item.getType() == 0) {
            problemTxt.setTextColor(Color.parseColor("#EA425A"));
        } else {
            showTxt.append("回复：");
            problemTxt.setTextColor(problemTxt.getContext().getResources().getColor(R.color.text_color_666666));
        }

        showTxt.append(item.getContent());

        // The last-row test uses the data size at bind time, so the link goes to whichever row is
        // last when it is bound.
        if (textClick != null && item.getType() == 1 && adapterPosition == (getData().size() - 1)) {
            showTxt.append("        追问");
            // lastIndexOf finds the word that was just appended, even if the content also contains
            // it. Example: row 2 with reply "ok" gives dash (2) + prefix (3) + "ok" (2) + 8 spaces
            // = 15, so the span covers 15 to 17.
            int i = showTxt.toString().lastIndexOf("追问");
            SpannableStringBuilder stringSpan = new SpannableStringBuilder(showTxt.toString());
            ClickSpannable span = new ClickSpannable(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textClick != null) {
                        textClick.onTextClick(askBean, item.getQuestionId());
                        GsManager.getInstance().onEvent("直播详情-追问",null);
                    }
                }
            });
            stringSpan.setSpan(span, i, (i + 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击部分
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            problemTxt.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
            problemTxt.setText(stringSpan);
        } else {
            problemTxt.setText(showTxt.toString());
        }
    }

    /**
     * Wraps a plain click listener so the span's tap is forwarded to it, and draws the link in
     * blue without an underline.
     */
    private class ClickSpannable extends ClickableSpan implements View.OnClickListener {

        private View.OnClickListener onClickListener;

        public ClickSpannable(View.OnClickListener l) {
            onClickListener = l;
        }

        @Override
        public void onClick(View v) {
            onClickListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#4590FF"));    //设置文字颜色
            ds.setUnderlineText(false);      //不显示下划线
        }
    }
}
