/*
 * Opens the chat screen for one conversation. The two static starters put a MsgUserVo, and for the
 * customer-service route also the ChatCustomerServicedIdBean it came from, into the Intent.
 * getIntentData reads them back and copies the welcome word, service phone and WeChat fields onto
 * the MsgUserVo. initView passes that MsgUserVo to a MsgDetailFragment added to the frame layout,
 * so it relies on the data field already being set by getIntentData.
 */
package com.quamemex.fq.ui.msg.activity;

import android.content.Context;
import android.content.Intent;

import com.quamemex.fq.R;
import com.quamemex.fq.base.BaseActivity;
import com.quamemex.fq.bean.ChatCustomerServicedIdBean;
import com.quamemex.fq.database.table.MsgUserVo;
import com.quamemex.fq.ui.msg.fragment.MsgDetailFragment;

public class MsgDetailActivity extends BaseActivity {

    private MsgDetailFragment msgDetailFragment;
    private MsgUserVo data;

    private ChatCustomerServicedIdBean kefu;

    public static void startActivityTo(Context context, MsgUserVo vo) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("data", vo);
        context.startActivity(intent);
    }

    /**
     * Only this route sets the "kefu" extra, so its presence is what tells getIntentData to copy
     * the customer-service settings.
     */
    public static void startActivityTo(Context context, ChatCustomerServicedIdBean data) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra("data", data.createMsgUserVo());
        intent.putExtra("kefu", data);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        msgDetailFragment = MsgDetailFragment.newInstance(data);
        addFragment(R.id.frameLayout,msgDetailFragment);
    }


    @Override
    protected void getIntentData(Intent data) {
        // When started with a plain MsgUserVo, "kefu" is absent, kefu stays null and the settings
        // block below is skipped.
        this.data = (MsgUserVo) data.getSerializableExtra("data");

        this.kefu = (ChatCustomerServicedIdBean) data.getSerializableExtra("kefu");
        if (kefu!=null){
            ChatCustomerServicedIdBean.IMSetterVo imSetterVo = kefu.getImSetterVo();
            if (imSetterVo!=null){
                // Both starters always put "data", so this.data is set whenever kefu is non-null
                // and the setters here have a target.
                this.data.setWecomeWord(imSetterVo.getWecomeWord());//欢迎语
                this.data.setServicePhone(imSetterVo.getServicePhone());//客服热线
                this.data.setWxchatNo(imSetterVo.getWxchatNo());//微信公众号
                this.data.setWxchatQRCode(imSetterVo.getWxchatQRCode());//微信二维码图片
            }
        }

    }

    @Override
    public void setStatusBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }
}
