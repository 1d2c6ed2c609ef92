/*
 * Compound view that inflates question_item into itself, showing a question text above a vertical
 * RecyclerView of answer items backed by AnswerItemAdapter. Every constructor runs initView, so
 * the text view, recycler, layout manager, 15dp spacing and click listener exist before setData is
 * called. setData stores the answer type and answer list in fields and sets the question text. The
 * click listener reads answerType at click time, so the type from the latest setData decides how a
 * click is handled.
 */
package com.quamemex.fq.ui.question.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quamemex.fq.R;
import com.quamemex.fq.ui.question.adapter.AnswerItemAdapter;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.SpaceItemDecoration;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.List;

/**
 * 题目选项
 */
public class QuestionItemView extends LinearLayout {


    private TextView questionTxt;   // 题目题
    private RecyclerView answerRecycler;  // 答案列表

    private AnswerItemAdapter questionItemAdapter; // 答案列表适配器

    /**
     * Set by setData; the click listener checks it for 1 and 3.
     */
    private int answerType;     // 答案类型

    private List<String> answerLst; // 答案项

    /**
     * Null until the first answer click while answerType is 1; Integer rather than int, so null
     * can mean no selection yet.
     */
    private Integer lastSeletedIndex = null;       // 上次选中的index

    public QuestionItemView(Context context) {
        super(context);
        initView(context);
    }

    public QuestionItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuestionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public QuestionItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context){
        // Passing this as root attaches the layout's views to this LinearLayout, so findViewById
        // on the returned view finds them.
        View view= LayoutInflater.from(context).inflate(R.layout.question_item,this);
        questionTxt = view.findViewById(R.id.question_txt);
        answerRecycler=view.findViewById(R.id.answer_recycler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(false);

        answerRecycler.setHasFixedSize(false);
        answerRecycler.setLayoutManager(linearLayoutManager);

        //添加分割线
        answerRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(15)));

        questionItemAdapter=new AnswerItemAdapter();
        answerRecycler.setAdapter(questionItemAdapter);


        /**
         * 设置答案条目点击
         */
        questionItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(answerType==1){

                    // Only the first click is kept: if position 2 is clicked first and 4 next,
                    // lastSeletedIndex stays 2.
                    if (lastSeletedIndex==null){//首次选择
                        lastSeletedIndex=position;
                    }else {
                    }


                }else if (answerType==3){


                }else {

                }
            }
        });

    }

    /**
     * 设置数据
     * @param question 问题
     * @param answerType 题目类型
     * @param answerLst 答案列表
     */
    public void setData(String question,int answerType,List<String> answerLst){
        this.answerType=answerType;
        this.answerLst=answerLst;

        // The raw question string goes through StringUtil.showStringContent before it is
        // displayed.
        questionTxt.setText(StringUtil.showStringContent(question));
    }

}
