/*
 * Shows invitation message templates from the server as swipeable pages and lets the user copy the
 * selected template with its link to the clipboard. initData builds request parameters from the
 * ShareParamBean read in getBundle and asks the presenter for templates.
 * getMessageTemplateListSuccess fills the adapter, attaches it to the ViewPager and builds one
 * indicator dot per template. mCurrentItem is kept in step by the page listener and drives the
 * arrow buttons, while copyLink reads the pager's own current item. findView must run before the
 * list arrives, because it creates the adapter the callback fills.
 */
package com.quamemex.fq.ui.user.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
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
import com.quamemex.fq.utils.ARouterUtils;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InviteLinkFragment extends BasePresenterFragment<InviteMessageTemplatePresenter, MessageTemplateContract.IMessageTemplateView> implements MessageTemplateContract.IMessageTemplateView {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_vp_point)
    LinearLayout llVpPoint;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;

    private InviteViewPageAdapter inviteViewPageAdapter;
    /**
     * Starts as an empty list in findView and is replaced by whatever list the presenter returns,
     * including null.
     */
    private List<InviteMessageTemplateBean> templateList;
    private String lastText = "";

    /**
     * Index of the page whose indicator dot is enabled; starts at 0 to match the dot that
     * setIndicator enables first.
     */
    private int mCurrentItem = 0;
    private ShareParamBean shareParamBean;

    @Override
    protected void getBundle(Bundle bundle) {
        // Left null when the bundle has no such entry, which initData treats as the default
        // request.
        shareParamBean = (ShareParamBean) bundle.getSerializable("shareParamBean");
    }

    @Override
    protected void initData() {
        // The loading indicator stays up until getMessageTemplateListSuccess calls hideLoading.
        showLoading("加载中");
        HashMap<String, String> params = new HashMap<>();
        // Default type; a group share replaces it with 5, since HashMap.put overwrites the earlier
        // value for the same key.
        params.put("type", "0");
        if (shareParamBean == null) {
            // With no share parameters the request carries only kind 6 and type 0.
            params.put("kind", "6");
        } else {
            if (shareParamBean.isTuan()) {
                params.put("price", shareParamBean.getMoney());
                params.put("groupId", shareParamBean.getGroupId());
                params.put("type", "5");
            }
            // kind is the share type as text, and the blocks below add keys per type. For example,
            // type 2 sends kind "2", courseId, goodsId, skuId and goodsType, while type 3 adds
            // only activityCode.
            params.put("kind", String.valueOf(shareParamBean.getType()));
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
                params.put("goodsType", shareParamBean.getShopType()+"");
            }
        }

        mPresenter.getMessageTemplate(params);
    }

    @Override
    protected InviteMessageTemplatePresenter createPresenter() {
        return new InviteMessageTemplatePresenter();
    }

    @Override
    protected void findView(View contentView) {
        inviteViewPageAdapter = new InviteViewPageAdapter(getContext(), 2);
        templateList = new ArrayList<>();
        // Content width is the screen width less 15 dp on each side. For a 1080 px screen at
        // density 3, 1080 minus 90 gives 990 px.
        int width = AppUtils.getScreenWidth(getActivity()) - DisplayUtil.dip2px(2 * 15);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Keeps a 346:488 width-to-height ratio, multiplying before dividing to keep integer
        // precision, so 990 * 488 / 346 gives 1396 px.
        rl.height = width * 488 / 346;
        rl.width = width;
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rl.setMargins(0, DisplayUtil.dip2px(76), 0, 0);
        rlCenter.setLayoutParams(rl);
    }

    private void setIndicator() {
        // With no templates no dots are added, and the page listener that indexes llVpPoint
        // children is never attached.
        if (templateList == null || templateList.size() == 0) {
            return;
        }
        for (int i = 0; i < templateList.size(); i++) {
            View point = new View(getActivity());
            point.setBackgroundResource(R.drawable.invite_ponit_selector_indicator);
            point.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(6), DisplayUtil.dip2px(6));

            if (i != 0) {
                layoutParams.leftMargin = DisplayUtil.dip2px(8);
            }

            point.setLayoutParams(layoutParams);
            llVpPoint.addView(point);
        }

        // The selector drawable marks the enabled dot as the current page; only the first is
        // enabled at start, matching mCurrentItem of 0.
        llVpPoint.getChildAt(0).setEnabled(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Disables the previous dot before enabling the new one, then records the index so
                // the next page change and the arrow buttons see it.
                llVpPoint.getChildAt(mCurrentItem).setEnabled(false);
                llVpPoint.getChildAt(position).setEnabled(true);
                mCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_left_arrow, R.id.rl_right_arrow, R.id.btn_copylink, R.id.btn_go_wechat})
    public void onViewClicked(View view) {
        // Drops taps that come too quickly, on top of the debouncing done by the view binding.
        if (isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_left_arrow:
                // Already on the first page, so there is nothing to the left.
                if (mCurrentItem <= 0) {
                    return;
                }
                viewPager.setCurrentItem(mCurrentItem - 1);
                break;
            case R.id.rl_right_arrow:
                if (templateList == null || mCurrentItem >= templateList.size()) {
                    return;
                }
                viewPager.setCurrentItem(mCurrentItem + 1);
                break;

            case R.id.btn_copylink:
                copyLink();
                break;
            case R.id.btn_go_wechat:
                // Copies first so the text is already on the clipboard when gotoWXActivity opens
                // the next screen.
                copyLink();
                ARouterUtils.gotoWXActivity(getContext());
                break;
        }
    }

    private void copyLink() {
        if (templateList != null && templateList.size() > 0) {
            // The index comes from the ViewPager, not from mCurrentItem.
            int currentItem = viewPager.getCurrentItem();
            // The template text is followed by the link wrapped in the literal marker strings, so
            // template "Hi" and url "u" yield "Hi点击（u）查看".
            String shareText = templateList.get(currentItem).getTemplate_str() + "点击（" + templateList.get(currentItem).getUrl() + "）查看";
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", shareText);
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("复制链接成功");
        }
    }

    @Override
    public void getSaveMessageLog() {

    }

    @Override
    public void getMessageTemplateListSuccess(List<InviteMessageTemplateBean> list) {
        hideLoading();
        this.templateList = list;
        // A null or empty reply hides the loading indicator but leaves the pager without an
        // adapter or dots, and copyLink then does nothing.
        if (this.templateList == null || this.templateList.size() == 0) {
            return;
        }
        inviteViewPageAdapter.setData(this.templateList);
        viewPager.setAdapter(inviteViewPageAdapter);

        // Dots are built after the adapter is set so that their count matches the list just shown.
        setIndicator();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_link;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

}
