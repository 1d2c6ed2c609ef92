/*
 * Builds its own views in code: a bold title of up to two lines, then a row with an info line that
 * takes the remaining width and two text buttons for the agreement and for download. setContent
 * fills the texts from a CourseInfoBean and decides which buttons show; setData only sets the two
 * texts. Click handlers are set separately and stay in place across setContent calls.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamemex.fq.bean.CourseInfoBean;

/**
 * 课程详情页中部的信息栏：课程名，下面一行是“播放次数 · 简介”，右侧是“协议”和“下载”两个按钮。
 * 直播课（type 3）没有下载；没有用户协议的课程不显示“协议”。
 */
public class VideoCenterView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvInfo;
    private TextView tvAgree;
    private TextView tvDown;

    public VideoCenterView(Context context) {
        this(context, null);
    }

    public VideoCenterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // 15 dp padding on the sides, 12 dp on top and bottom.
        int pad = dp(15);
        setPadding(pad, dp(12), pad, dp(12));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setMaxLines(2);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(8);
        addView(row, rowParams);

        tvInfo = new TextView(context);
        tvInfo.setTextColor(Color.parseColor("#999999"));
        tvInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvInfo.setSingleLine(true);
        tvInfo.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the info line all the width the buttons leave; longer
        // text is cut with an ellipsis.
        row.addView(tvInfo, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvAgree = createButton(context, "协议");
        // Hidden until setContent finds an agreement.
        tvAgree.setVisibility(GONE);
        row.addView(tvAgree);
        tvDown = createButton(context, "下载");
        row.addView(tvDown);
    }

    private TextView createButton(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The right padding is smaller than the others.
        tv.setPadding(dp(12), dp(12), dp(4), dp(12));
        return tv;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setData(String title, String info) {
        // Null texts show as empty.
        tvTitle.setText(title == null ? "" : title);
        tvInfo.setText(info == null ? "" : info);
    }

    /**
     * Fills name and "play count · description", shows the agreement button only when the course
     * has a user agreement, and hides download for live courses.
     */
    public void setContent(CourseInfoBean courseInfoBean) {
        if (courseInfoBean == null) {
            return;
        }
        // A missing or empty count shows as "0". Example: count "1200" and description "intro"
        // give "1200次播放 ·intro"; a null description leaves the text ending at the dot.
        String playCount = TextUtils.isEmpty(courseInfoBean.getCoursePlayCount()) ? "0" : courseInfoBean.getCoursePlayCount();
        String desp = courseInfoBean.getDesp() == null ? "" : courseInfoBean.getDesp();
        setData(courseInfoBean.getCourseName(), playCount + "次播放 ·" + desp);
        // Any non-null agreement shows the button, even an empty one.
        tvAgree.setVisibility(courseInfoBean.getUserAgreement() != null ? VISIBLE : GONE);
        // Download is hidden for type 3 and shown again for any other type, so reusing the view
        // for another course resets it.
        tvDown.setVisibility(courseInfoBean.getType() == 3 ? GONE : VISIBLE);
    }

    public void setTvDownOnClickListener(View.OnClickListener listener) {
        tvDown.setOnClickListener(listener);
    }

    public void setTvAgreeOnClickListener(View.OnClickListener listener) {
        tvAgree.setOnClickListener(listener);
    }

    public void hidelDown() {
        // Stays hidden until a later setContent with a type other than 3 shows it again.
        tvDown.setVisibility(GONE);
    }
}
