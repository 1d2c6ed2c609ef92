package com.quamemex.fq.ui.home.activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.IntentClassify2LevelActivity;
import com.quamemex.fq.database.repository.MsgRepositry;
import com.quamemex.fq.ui.home.fragment.Classify2LevelFragment;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;

/**
 * 二级分类: one tab per first-level category; the entry marked selected is the one tapped.
 */
public class Classify2LevelActivity extends BaseActivity {

    /**
     * Read by Classify2LevelFragment from its host, so it is public. Never null once injected.
     */
    @Autowired(name = "list")
    public ArrayList<IntentClassify2LevelActivity> list;

    private Classify2LevelFragment mClassify2LevelFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify2_level;
    }

    @Override
    protected void initView() {
        if (list == null) {
            list = new ArrayList<>();
        }
        TitleView title = findViewById(R.id.title);
        title.setTitleName("分类");
        title.setLeftClickListener(view -> finish());
        if (null == mClassify2LevelFragment) {
            mClassify2LevelFragment = new Classify2LevelFragment();
        }
        addFragment(R.id.fl_content, mClassify2LevelFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The chat's goods picker ends with this screen, picked from or not.
        MsgRepositry.getInstance().setReadySendGoodsMsg(false);
    }
}
