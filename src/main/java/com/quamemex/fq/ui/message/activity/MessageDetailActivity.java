package com.quamemex.fq.ui.message.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.getui.gs.sdk.GsManager;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.ui.message.fragment.MessageDetailFragment;
import com.quamemex.fq.widget.TitleView;

import java.util.ArrayList;

/**
 * Message detail screen whose title, analytics event and fragment content all depend on the
 * message category in type.
 */
public class MessageDetailActivity extends BaseActivity {

    /**
     * Filled by ARouter from the "type" int extra; getIntentData can overwrite it from the
     * "parameters" bundle.
     */
    @Autowired
    int type = 0;
    private String titleName;
    private ArrayList<String> parameterList;
    private MessageDetailFragment mMessageDetailFragment;


    @BindView(R.id.title)
    TitleView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void getIntentData(Intent intent) {
        // The first entry of the "p" list must be a decimal integer string, which becomes the
        // category.
        Bundle bundle = intent.getBundleExtra("parameters");
        if (bundle != null) {
            parameterList = bundle.getStringArrayList("p");
            if (parameterList != null && parameterList.size() > 0) {
                type = Integer.parseInt(parameterList.get(0));
            }
        }
    }

    @Override
    protected void initView() {
        // Categories 5 and 6 share one title and event; any other value leaves titleName null and
        // logs no event.
        switch (type) {
            case 1:
                titleName = "交易通知";
                GsManager.getInstance().onEvent("我的-消息-交易通知", null);
                break;
            case 2:
                titleName = "账户变动";
                GsManager.getInstance().onEvent("我的-消息-账户变动", null);
                break;
            case 3:
                titleName = "课程动态";
                GsManager.getInstance().onEvent("我的-消息-课程动态", null);
                break;
            case 4:
                titleName = "@我的";
                GsManager.getInstance().onEvent("我的-消息-@我的", null);
                break;
            case 5:
            case 6:
                titleName = "系统公告";
                GsManager.getInstance().onEvent("我的-消息-系统公告", null);
                break;
        }
        title.setTitleName(titleName);
        // Reuses an existing fragment so the category is only applied when the fragment is first
        // built.
        if (mMessageDetailFragment == null) {
            mMessageDetailFragment = MessageDetailFragment.newInstance(type);
        }
        addFragment(R.id.frameLayout_message, mMessageDetailFragment);

        title.setLeftClickListener(v -> finish());

    }

    @Override
    public void setStatusBar() {

    }

}
