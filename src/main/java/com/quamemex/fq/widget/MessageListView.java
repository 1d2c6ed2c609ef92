/*
 * Builds a single-row bar from the message_list_view layout, with left, center and right text
 * views, and offers setters that write straight into those children. The constructor chain
 * inflates the layout and looks up the children before any setter can run, so every setter depends
 * on that lookup having happened.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quamemex.fq.R;

public class MessageListView extends LinearLayout {

    private TextView tvCenterText;
    private TextView tvRightText;
    private LinearLayout llRoot;
    private TextView tvLeftText;
   //标题
    private String centerText;


    public MessageListView(Context context) {
        this(context,null);
    }

    public MessageListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MessageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        // Passing this as the parent attaches the inflated children directly under this view, so
        // findView can reach them by id right after.
        LayoutInflater.from(context).inflate(R.layout.message_list_view, this);
        findView();
        // Stretches the inflated root to full width while its height follows its contents.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llRoot.setLayoutParams(lp);



    }

    public void setCenterText(String  centerText) {
        this.centerText = centerText;
        tvCenterText.setText(centerText);
    }

    /**
     * Takes a color resource id, not an ARGB value, and ContextCompat resolves it against this
     * view's context.
     */
    public void setCenterTextColor(int centerTextColorId) {
        tvCenterText.setTextColor(ContextCompat.getColor(getContext(),centerTextColorId));
    }


    public void setRightTextListener(OnClickListener text) {
        tvRightText.setOnClickListener(text);
    }
    private void findView() {
        tvLeftText = findViewById(R.id.tv_left_text);
        tvRightText = findViewById(R.id.tv_right_text);
        tvCenterText = findViewById(R.id.tv_center_text);
        llRoot = findViewById(R.id.ll_root);

    }

    /**
     * Returns only what setCenterText stored, so it stays null until that setter runs, even if the
     * layout itself shows text.
     */
    public String getCenterText() {
        return centerText;
    }

    public void setLeftText(String text) {
        tvLeftText.setText(text);
    }

    public void setRightText(String text) {
        tvRightText.setText(text);
    }
}
