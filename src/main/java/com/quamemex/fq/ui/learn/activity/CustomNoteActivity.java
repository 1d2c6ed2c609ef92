package com.quamemex.fq.ui.learn.activity;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.MyNoteBean;
import com.quamemex.fq.ui.learn.fragment.CustomNoteFragment;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.TitleView;

/**
 * 笔记列表 of one note category (live and course notes); opened for result 101.
 */
public class CustomNoteActivity extends BaseActivity {

    /**
     * Null when the extra is absent; the fragment then shows the list with the header row.
     */
    @Autowired(name = "myNoteBean")
    MyNoteBean myNoteBean;

    private CustomNoteFragment mCustomNoteFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_note;
    }

    @Override
    protected void initView() {
        TitleView title = findViewById(R.id.title);
        title.setTitleName("笔记");
        // The opener asked for a result; notes may have been added, edited or deleted here.
        title.setLeftClickListener(view -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
        // 新建: a new note of this category in the note editor (result 2014)
        title.setRightTextClickListener(view -> ARouterUtils.gotoEditNoteActivity(this, myNoteBean, null));
        if (null == mCustomNoteFragment) {
            mCustomNoteFragment = CustomNoteFragment.newInstance(myNoteBean);
        }
        addFragment(R.id.fl_content, mCustomNoteFragment);
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2014: back from adding or editing a note (CommonActivity 1024) or from a note page; reload the list.
        if (requestCode == 2014 && resultCode == Activity.RESULT_OK && null != mCustomNoteFragment) {
            mCustomNoteFragment.addCustomNoteBean();
        }
    }
}
