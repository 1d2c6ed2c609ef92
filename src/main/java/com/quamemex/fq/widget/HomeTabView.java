/*
 * A bottom bar of four tabs, inflated from a layout into this LinearLayout. A tap on a tab that
 * isn't already selected reports its index, from 0 to 3, to the listener and then restyles the
 * bar. Both onClick and selectPosition write currentPosition. selectPosition repaints every tab,
 * picking between two icon sets according to TimeUtil.isSpringData. A host can call selectPosition
 * directly to move the highlight without notifying the listener.
 */
package com.quamemex.fq.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quamemex.fq.R;
import com.quamemex.fq.listener.OnItemClickListener;
import com.quamemex.fq.utils.TimeUtil;

public class HomeTabView extends LinearLayout implements View.OnClickListener {

    /**
     * While this is null, onClick returns at once, so taps neither notify anyone nor move the
     * highlight.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Selected tab index: 0 home, 1 learn, 2 question, 3 my. selectPosition stores whatever int it
     * is given, even one outside 0 to 3.
     */
    private int currentPosition = 0;

    private AnimDrawableTextView atvHome;
    private AnimDrawableTextView atvLearn;
    private AnimDrawableTextView atvQuestion;
    private AnimDrawableTextView atvMy;

    public HomeTabView(Context context) {
        super(context);
        initView(context);

    }

    public HomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The order matters: findView must fill the four tab fields before selectPosition dereferences
     * them. Every constructor therefore starts with tab 0 highlighted.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_tab, this);
        // The container is also a click target. A click whose id matches none of the four cases
        // only reapplies the current styling, and only if a listener is set.
        setOnClickListener(this);
        findView(view);
        selectPosition(0);
    }

    private void findView(View view) {
        atvHome = view.findViewById(R.id.atv_home);
        atvLearn = view.findViewById(R.id.atv_learn);
        atvQuestion = view.findViewById(R.id.atv_question);
        atvMy = view.findViewById(R.id.atv_my);
        atvHome.setOnClickListener(this);
        atvLearn.setOnClickListener(this);
        atvQuestion.setOnClickListener(this);
        atvMy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The return comes before any state change, so with no listener the selection stays
        // frozen.
        if (onItemClickListener == null) {
            return;
        }


        // Tapping the tab that is already selected returns early, with no callback and no restyle.
        // Otherwise the listener is told before the restyle. For example, tapping learn while on
        // home sets the position to 1, calls ItemClick(1), and then selectPosition(1).
        switch (v.getId()) {
            case R.id.atv_home:
                if (currentPosition == 0) {
                    return;
                }
                currentPosition = 0;
                onItemClickListener.ItemClick(currentPosition);
                break;
            case R.id.atv_learn:
                if (currentPosition == 1) {
                    return;
                }
                currentPosition = 1;
                onItemClickListener.ItemClick(currentPosition);
                break;
            case R.id.atv_question:
                if (currentPosition == 2) {
                    return;
                }
                currentPosition = 2;
                onItemClickListener.ItemClick(currentPosition);
                break;
            case R.id.atv_my:
                if (currentPosition == 3) {
                    return;
                }
                currentPosition = 3;
                onItemClickListener.ItemClick(currentPosition);
                break;
        }
        // Runs only after a case that changed the position, or after a click whose id matched no
        // case.
        selectPosition(currentPosition);
    }


    /**
     * Can be replaced at any time; passing null makes the bar ignore taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Every tab is first reset to its unselected look, and then only the tab at index is
     * highlighted and animated. An index outside 0 to 3 leaves all four unselected.
     */
    public void selectPosition(int index) {
        this.currentPosition = index;
        // The spring branch sets only icons and colors. The other branch also resets and sets the
        // title typeface.
        if (TimeUtil.isSpringData()) {
            atvHome.setIcIcon(R.drawable.home_unselect_spring);
            atvHome.setTvTitleColor(R.color.color_999999);
            atvLearn.setIcIcon(R.drawable.learn_unselect_spring);
            atvLearn.setTvTitleColor(R.color.color_999999);
            atvQuestion.setIcIcon(R.drawable.question_unsel);
            atvQuestion.setTvTitleColor(R.color.color_999999);
            atvMy.setIcIcon(R.drawable.my_unselect_spring);
            atvMy.setTvTitleColor(R.color.color_999999);
            switch (index) {
                case 0:
                    atvHome.setIcIcon(R.drawable.home_select_spring);
                    atvHome.setTvTitleColor(R.color.color_EA425A);
                    atvHome.starAnimator();
                    break;
                case 1:
                    atvLearn.setIcIcon(R.drawable.learn_select_spring);
                    atvLearn.setTvTitleColor(R.color.color_EA425A);
                    atvLearn.starAnimator();
                    break;
                case 2:
                    atvQuestion.setIcIcon(R.drawable.question_sel);
                    atvQuestion.setTvTitleColor(R.color.color_EA425A);
                    atvQuestion.starAnimator();
                    break;
                case 3:
                    atvMy.setIcIcon(R.drawable.my_select_spring);
                    atvMy.setTvTitleColor(R.color.color_EA425A);
                    atvMy.starAnimator();
                    break;
            }
        } else {
            atvHome.setIcIcon(R.mipmap.menu_find);
            atvHome.setTvTitleColor(R.color.text_color_999999);
            atvLearn.setIcIcon(R.mipmap.menu_study);
            atvLearn.setTvTitleColor(R.color.text_color_999999);
            atvQuestion.setIcIcon(R.mipmap.menu_test);
            atvQuestion.setTvTitleColor(R.color.text_color_999999);
            atvMy.setIcIcon(R.mipmap.menu_my);
            atvMy.setTvTitleColor(R.color.text_color_999999);
            // All titles go back to normal weight, so that only the highlighted tab below ends up
            // bold.
            atvHome.setTvTitleTypeface(Typeface.NORMAL);
            atvLearn.setTvTitleTypeface(Typeface.NORMAL);
            atvQuestion.setTvTitleTypeface(Typeface.NORMAL);
            atvMy.setTvTitleTypeface(Typeface.NORMAL);
            switch (index) {
                case 0:
                    atvHome.setIcIcon(R.mipmap.menu_find_selected);
                    atvHome.setTvTitleColor(R.color.color_EA425A);
                    atvHome.starAnimator();
                    atvHome.setTvTitleTypeface(Typeface.BOLD);
                    break;
                case 1:
                    atvLearn.setIcIcon(R.mipmap.menu_study_selected);
                    atvLearn.setTvTitleColor(R.color.color_EA425A);
                    atvLearn.starAnimator();
                    atvLearn.setTvTitleTypeface(Typeface.BOLD);
                    break;
                case 2:
                    atvQuestion.setIcIcon(R.mipmap.menu_test_selected);
                    atvQuestion.setTvTitleColor(R.color.color_EA425A);
                    atvQuestion.starAnimator();
                    atvQuestion.setTvTitleTypeface(Typeface.BOLD);
                    break;
                case 3:
                    atvMy.setIcIcon(R.mipmap.menu_my_selected);
                    atvMy.setTvTitleColor(R.color.color_EA425A);
                    atvMy.starAnimator();
                    atvMy.setTvTitleTypeface(Typeface.BOLD);
                    break;
            }
        }
    }
}
