/*
 * Shows the outcome of a payment and routes the user onward from it. newInstance packs the payment
 * status, order number, purchase type and group id into arguments. getBundle reads them back and,
 * when a group id is present, asks the server whether that group is complete, keeping the answer
 * in isGroupComplete. initView sets the icon, the text and which of the first two buttons show
 * from those fields, and runs again when the group answer arrives. The third button and the
 * title's back arrow both end in finishActivity, which opens an order screen and closes the host
 * activity.
 */
package com.quamemex.fq.ui.user.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.FoundGroupInfoBean;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.rxBus.BaseEvent;
import com.quamemex.fq.rxBus.RxBus;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.PermissionUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.widget.TitleView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PayStatusFragment extends BaseFragment {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_bt_one)
    TextView strollBtn;
    @BindView(R.id.tv_bt_two)
    TextView learnBtn;
    @BindView(R.id.tv_bt_three)
    TextView tvBtThree;
    @BindView(R.id.tv_pay_fail_cause)
    TextView tvPayFailCause;

    /**
     * buyType picks the buttons in initView (1, 0, anything else) and the exit screen in
     * finishActivity (2 versus the rest).
     */
    private int payStatus, buyType;
    private String orderNo,groupId;
    private boolean isGroupComplete;//系列课是否已成团

    /**
     * payStatus 1 means success and every other value shows as failure; -1 also shows the "WeChat
     * not installed" reason. groupId may be null, the literal "createGroup", the literal "补差价购买" (taken as
     * null), or a real group id.
     */
    public static PayStatusFragment newInstance(int payStatus, String orderNo,int buyType,String groupId) {
        PayStatusFragment fragment = new PayStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("payStatus", payStatus);
        bundle.putInt("buyType", buyType);
        bundle.putString("orderNo", orderNo);
        bundle.putString("groupId", groupId);//团id
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        if (null != bundle) {
            // Missing keys default to 0, which initView treats as a failed payment and buyType 0.
            payStatus = bundle.getInt("payStatus", 0);
            buyType = bundle.getInt("buyType", 0);
            orderNo = bundle.getString("orderNo");
            groupId = bundle.getString("groupId");//团id
            // a paid price difference ("补差价购买") buys the goods alone: no group to look up
            if ("补差价购买".equals(groupId)) groupId = null;
            Log.i("fzg","groupId="+groupId);

            // 判断当前组团状态
            if (TextUtils.isEmpty(groupId)){
                // With no group id there is nothing to look up, and isGroupComplete stays false;
                // initView reads it only for a real group id.
                return;
            }
            // 构建入参
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("groupId",groupId);

            // The literal "createGroup" is not empty, so it is looked up here too, but initView's
            // createGroup branch ignores the answer.
            SingleHttp.getInstance().foundGroupInfo(paramsMap, new SingleHttp.OnLoadingListener<FoundGroupInfoBean>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onFinish(FoundGroupInfoBean result) {
                    Log.i("fzg123","foundGroupInfo="+JSON.toJSONString(result));
                    // Only group status 1 counts as complete; any other status sets false, so each
                    // answer overwrites the last one.
                    if (result.getGroupStatus()==1){//已成团
                        isGroupComplete = true;
                    }else{
                        isGroupComplete = false;
                    }
                    // The layout may already have been drawn with isGroupComplete false, so the
                    // whole view setup runs again with the fetched state. initView does not use
                    // its view argument. Without a view (not made yet, or the screen left) only
                    // the state is kept, for the initView of a view made later.
                    if (null == getView()) {
                        return;
                    }
                    initView(null);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_status_pay;
    }

    @Override
    protected void initView(View inflate) {
        //设置根布局的参数
        StatusBarUtil.setRootViewFitsSystemWindows(requireActivity(), false);
        // Each branch below sets the visibility of both buttons, so the second run from the group
        // lookup fully overwrites the first.
        ivPayStatus.setImageResource(payStatus == 1 ? R.drawable.pay_success_icon : R.drawable.pay_fail_icon);
        tvPayStatus.setText(payStatus == 1 ? "支付成功" : "支付失败");
        tvBtThree.setSelected(true);
        tvPayFailCause.setVisibility(payStatus == 1 ? View.GONE : View.VISIBLE);
        // Only -1 gets a reason text; other failure codes show the cause view with whatever text
        // it already holds.
        if (payStatus == -1) {
            tvPayFailCause.setText("未安装微信客户端");
        }
        // The back arrow takes the same exit path as the third button.
        title.setLeftClickListener(v -> finishActivity());

        //支付成功
        if (payStatus == 1) {
            // Example: buyType 1 with groupId "g7" first draws with isGroupComplete false, so the
            // stroll button shows. When the lookup returns status 1, the second run hides it and
            // shows the learn button.
            if (buyType == 1) {
                if (TextUtils.isEmpty(groupId)){
                    strollBtn.setVisibility(View.GONE);
                    learnBtn.setVisibility(View.VISIBLE);
                    Log.i("fzg123","立即学习1111");
                }else if ("createGroup".equals(groupId)){//创团立即购买系列课
                    strollBtn.setVisibility(View.VISIBLE);
                    learnBtn.setVisibility(View.GONE);
                    Log.i("fzg123","去逛逛3333");
                }else{
                    if (isGroupComplete){// 判断系列课课已成团
                        strollBtn.setVisibility(View.GONE);
                        learnBtn.setVisibility(View.VISIBLE);
                        Log.i("fzg123","立即学习2222");
                    }else{
                        strollBtn.setVisibility(View.VISIBLE);
                        learnBtn.setVisibility(View.GONE);
                        Log.i("fzg123","去逛逛1111");
                    }
                }
            } else if (buyType == 0) {
                strollBtn.setVisibility(View.VISIBLE);
                learnBtn.setVisibility(View.GONE);
                Log.i("fzg123","去逛逛2222");
            } else{
                // Any buyType other than 0 or 1 shows both buttons.
                strollBtn.setVisibility(View.VISIBLE);
                learnBtn.setVisibility(View.VISIBLE);
            }
            tvBtThree.setText("查看订单");
        }else {
            // On failure the first button becomes a customer-service call. The third button is
            // relabelled as a retry and leads to the order screen through finishActivity.
            strollBtn.setVisibility(View.VISIBLE);
            learnBtn.setVisibility(View.GONE);
            strollBtn.setText("联系客服");
            tvBtThree.setText("重新支付");
        }

    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    @OnClick({R.id.tv_bt_one, R.id.tv_bt_three,R.id.tv_bt_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bt_one:
                // The first button has two roles set by initView: after success it returns to the
                // main screen, and after failure it dials the configured service number.
                if (payStatus == 1) {
                    ARouterUtils.gotoMainActivity();
                    return;
                }

                String phoneNumber = getPhoneNumber();
                // With no configured number the click does nothing and shows no message.
                if (TextUtils.isEmpty(phoneNumber)) {
                    return;
                }

                // The call is placed only once CALL_PHONE is granted; a refusal shows a toast
                // instead.
                PermissionUtils.checkPermission(getActivity(), new OnPermissionListener() {
                    @Override
                    public void requestSuccess() {
                        PermissionUtils.callPhone(getActivity(), phoneNumber);
                    }

                    @Override
                    public void requestFailed() {
                        showToast("权限请求失败");
                    }
                }, Manifest.permission.CALL_PHONE);
                break;
            case R.id.tv_bt_three:
                finishActivity();
                break;
            case R.id.tv_bt_two:// 立即学习点击时
                // Subscribers to REFRESH_LEARN get the event before the main screen opens.
                BaseEvent<Integer> baseEvent = new BaseEvent<>(BaseEvent.REFRESH_LEARN);
                RxBus.getIntance().post(baseEvent);
                ARouterUtils.gotoMainActivity(1);
                break;
        }

    }

    public void finishActivity() {
        // buyType 2 leads to the order list. Every other type opens this order's detail and posts
        // a sticky refresh, so a subscriber that registers after the post still receives it.
        if (buyType == 2) {
            ARouterUtils.gotoMyOrderActivity(0);
        } else {
            ARouterUtils.gotoOrderDetailActivity(0, orderNo);
            //刷新订单详情
            EventBus.getDefault().postSticky("orderRefreshEvent");
        }
        // getActivity is null once the fragment is detached, in which case only the navigation
        // happens.
        if (null != getActivity()) {
            getActivity().finish();
        }
    }

    /**
     * 获取应用配置的客服电话
     */
    private String getPhoneNumber() {
        // Stays null when the servicePhoneNumber config entry is absent; the caller treats null
        // and empty alike.
        String phoneNumber = null;
        AppConfigBean configBean = AppUtils.getAppConfig("servicePhoneNumber");
        if (null != configBean) {
            phoneNumber = configBean.getConfigValue();
        }
        return phoneNumber;
    }
}
