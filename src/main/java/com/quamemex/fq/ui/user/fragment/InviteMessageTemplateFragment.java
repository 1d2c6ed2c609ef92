/*
 * Fetches SMS templates for the share context given in the arguments, shows them as ViewPager
 * pages with a row of indicator dots, and on invite hands the current template to the device SMS
 * app, addressed to the joined numbers. initData builds the request from shareParamBean,
 * getMessageTemplateListSuccess fills the pager and the dots, and the arrow taps move the pager
 * one page at a time, within bounds. mCurrentItem is shared by the arrow handler and the page
 * listener, and the listener keeps it in step with the pager. Once the SMS app opens, the send is
 * logged through the presenter, and getSaveMessageLog reports success.
 */
package com.quamemex.fq.ui.user.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.MessageTemplateContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.InviteMessageTemplateBean;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.presenter.InviteMessageTemplatePresenter;
import com.quamemex.fq.ui.user.adapter.InviteViewPageAdapter;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Invite by SMS: pages through the server's message templates (editable on each page) and sends
 * the chosen one, with the invite link, to the numbers picked on the previous screen. Each send
 * is recorded with the server.
 */
public class InviteMessageTemplateFragment extends BasePresenterFragment<InviteMessageTemplatePresenter, MessageTemplateContract.IMessageTemplateView>
        implements MessageTemplateContract.IMessageTemplateView {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_vp_point)
    LinearLayout llVpPoint;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;

    private InviteViewPageAdapter inviteViewPageAdapter;
    /**
     * Empty until the server answers, then replaced by the server's list, which may be null.
     */
    private List<InviteMessageTemplateBean> templateList;
    /**
     * Index of the page on screen, updated by the page listener; the arrows and the dots read it.
     */
    private int mCurrentItem = 0;

    /**
     * Taken from the arguments and only sent back in the log request.
     */
    private int type;
    private ShareParamBean shareParamBean;
    /**
     * ";"-joined numbers for the SMS app, and ","-joined names and numbers for the log.
     */
    private String phoneNumber;
    private String inviteName;
    private String inviteNumber;

    @Override
    protected void getBundle(Bundle bundle) {
        // getInt gives 0 when "type" is missing.
        type = bundle.getInt("type");
        shareParamBean = (ShareParamBean) bundle.getSerializable("shareParamBean");
        phoneNumber = bundle.getString("phoneNumber");
        inviteName = bundle.getString("inviteName");
        inviteNumber = bundle.getString("inviteNumber");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_message_template;
    }

    @Override
    protected InviteMessageTemplatePresenter createPresenter() {
        return new InviteMessageTemplatePresenter();
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View contentView) {
        // Pages are SMS templates (type 1 layout of the adapter).
        inviteViewPageAdapter = new InviteViewPageAdapter(getContext(), 1);
        templateList = new ArrayList<>();
        // Same card size as the invite link page: screen width less 15dp a side, 346:488.
        int width = AppUtils.getScreenWidth(getActivity()) - DisplayUtil.dip2px(2 * 15);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // If dip2px(30) gives 90 on a 1080-pixel-wide screen, the width is 990 and the height is
        // 990 * 488 / 346 = 1396 after integer division.
        rl.height = width * 488 / 346;
        rl.width = width;
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.setMargins(0, DisplayUtil.dip2px(76), 0, 0);
        rlCenter.setLayoutParams(rl);
    }

    /**
     * Same request as the invite link page: the share kind and what that kind needs; "6" (invite
     * friends) without share params.
     */
    @Override
    protected void initData() {
        showLoading("加载中");
        HashMap<String, String> params = new HashMap<>();
        // type stays "0" unless isTuan is true, which sets it to "5" and adds price and groupId;
        // kind is the share type as a string.
        params.put("type", "0");
        if (shareParamBean == null) {
            // With no share context, kind is "6" and no other key is added besides type.
            params.put("kind", "6");
        } else {
            if (shareParamBean.isTuan()) {
                params.put("price", shareParamBean.getMoney());
                params.put("groupId", shareParamBean.getGroupId());
                params.put("type", "5");
            }
            params.put("kind", String.valueOf(shareParamBean.getType()));
            // A type 1 or 9 share adds goodsId, skuId and goodsType; type 2 adds courseId,
            // goodsId, skuId and goodsType; type 3 adds only activityCode; any other type sends
            // just kind and type, plus price and groupId when isTuan is true.
            if (shareParamBean.getType() == 1 || shareParamBean.getType() == 9) {
                params.put("goodsId", shareParamBean.getGoodsId());
            }
            if (shareParamBean.getType() == 2) {
                params.put("courseId", shareParamBean.getCourseId());
                params.put("goodsId", shareParamBean.getGoodsId());
            }
            if (shareParamBean.getType() == 3) {
                params.put("activityCode", shareParamBean.getActivityCode());
            }
            if (shareParamBean.getType() == 1 || shareParamBean.getType() == 2 || shareParamBean.getType() == 9) {
                params.put("skuId", shareParamBean.getSkuId());
                params.put("goodsType", shareParamBean.getShopType() + "");
            }
        }
        mPresenter.getMessageTemplate(params);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.btn_invite, R.id.rl_left_arrow, R.id.rl_right_arrow})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_left_arrow:
                // Stops at the first page.
                if (mCurrentItem <= 0) {
                    return;
                }
                viewPager.setCurrentItem(mCurrentItem - 1);
                break;
            case R.id.rl_right_arrow:
                // Stops at the last page; with no templates, size() - 1 is -1, so 0 >= -1 and it
                // always stops.
                if (templateList == null || mCurrentItem >= templateList.size() - 1) {
                    return;
                }
                viewPager.setCurrentItem(mCurrentItem + 1);
                break;
            case R.id.btn_invite:
                sendInvite();
                break;
            default:
                break;
        }
    }

    private void sendInvite() {
        if (templateList == null || templateList.isEmpty()) {
            ToastUtils.show(false, "暂无邀请模板");
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(false, "请选择邀请的手机号");
            return;
        }
        // Reads the pager's own current page, so the bounds follow the list that was handed to the
        // adapter.
        InviteMessageTemplateBean template = templateList.get(viewPager.getCurrentItem());
        // The message is the template text followed by 点击（url）查看, with the URL from the same
        // template. Every picked number goes into one smsto URI, ";"-separated as it was built on
        // the contacts screen.
        String smsBody = template.getTemplate_str() + "点击（" + template.getUrl() + "）查看";
        // The SMS app sends it; the user confirms there.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", smsBody);
        // If no app handles smsto, the toast shows and nothing is logged.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(false, "未找到短信应用");
            return;
        }
        // Logged as soon as the SMS app opens; whether the user really sends the message is not
        // known here.
        HashMap<String, String> map = new HashMap<>();
        // A missing name or number list is logged as an empty string rather than null.
        map.put("inviteName", inviteName == null ? "" : inviteName);
        map.put("inviteNumber", inviteNumber == null ? "" : inviteNumber);
        map.put("content", smsBody);
        map.put("type", String.valueOf(type));
        mPresenter.getSaveMessageLog(map);
    }

    private void setIndicator() {
        // Cleared first so a repeated result does not add more dots.
        llVpPoint.removeAllViews();
        for (int i = 0; i < templateList.size(); i++) {
            View point = new View(getActivity());
            point.setBackgroundResource(R.drawable.invite_ponit_selector_indicator);
            // Every dot starts disabled; only the current page's dot is set enabled.
            point.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(6), DisplayUtil.dip2px(6));
            // Puts an 8dp gap before every dot except the first.
            if (i != 0) {
                layoutParams.leftMargin = DisplayUtil.dip2px(8);
            }
            point.setLayoutParams(layoutParams);
            llVpPoint.addView(point);
        }
        mCurrentItem = 0;
        // Resets to page 0; child 0 exists because the caller has already checked that the list is
        // not empty.
        llVpPoint.getChildAt(0).setEnabled(true);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moves the enabled dot from the old page to the new one, then records the new
                // index.
                llVpPoint.getChildAt(mCurrentItem).setEnabled(false);
                llVpPoint.getChildAt(position).setEnabled(true);
                mCurrentItem = position;
            }
        });
    }

    @Override
    public void getMessageTemplateListSuccess(List<InviteMessageTemplateBean> data) {
        hideLoading();
        templateList = data;
        // A null or empty result leaves the pager with no adapter and no dots, so an invite tap
        // then shows the no-template toast.
        if (templateList == null || templateList.isEmpty()) {
            return;
        }
        inviteViewPageAdapter.setData(templateList);
        // The adapter gets its data before it is attached, so the pager builds its pages from the
        // full list.
        viewPager.setAdapter(inviteViewPageAdapter);
        setIndicator();
    }

    @Override
    public void getSaveMessageLog() {
        // Shown when the log request succeeds, not when the SMS itself is sent.
        ToastUtils.show("邀请已发送");
    }
}
