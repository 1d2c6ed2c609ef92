/*
 * Collects rows of names and phone numbers to invite, starting with one empty row. The title's
 * right text adds a row and btnInvite starts the invite, and both first require every row to hold
 * a name and a valid number. With no ShareParamBean, each action first sends the last row's number
 * to checkPhoneNumberInvite, and getCheckPhoneNumberSuccess finishes it, using clickFlg to recall
 * which action asked. With a ShareParamBean the check is skipped. startInvite joins the rows and
 * hands them to gotoInviteMessageTemplateActivity, and the invite button is hidden while the soft
 * keyboard is shown.
 */
package com.quamemex.fq.ui.user.fragment;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.quamemex.fq.Contract.InviteHistoryContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.InviteHistoryBean;
import com.quamemex.fq.bean.InvitePhoneNumberBean;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.presenter.InviteHistoryPresenter;
import com.quamemex.fq.ui.user.adapter.InvitePhoneNumberAdapter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.KeyboardChangeHelper;
import com.quamemex.fq.utils.KeyboardUtil;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvitePhoneNumberFragment extends BasePresenterFragment<InviteHistoryPresenter, InviteHistoryContract.IInviteHistoryView> implements InvitePhoneNumberAdapter.OnItemDeleteListener, InviteHistoryContract.IInviteHistoryView {
    /**
     * Belongs to this instance. onDestroy clears all pending callbacks and sets it back
     * to null.
     */
    private Handler handler;
    @BindView(R.id.rv_phone_number)
    RecyclerView rvPhoneNumber;
    @BindView(R.id.btn_invite)
    TextView btnInvite;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_item_num)
    TextView tvItemNum;

    private InvitePhoneNumberAdapter invitePhoneNumberAdapter;
    private List<InvitePhoneNumberBean> list;
    /**
     * Row count shown as "n/9999". It starts at 1 for the initial empty row, rises on each add and
     * falls through onItemDelete.
     */
    private int itemNum = 1;
    private ContentObserver mContentObserver;
    private long mStartTimeOfShare2Msg = 0L;
    private long mStartTimeOfShare2MsgTemp = 0L;
    private String inviteNumber = "";
    private String inviteName = "";
    private String phoneNumber = "";
    /**
     * Phone number sent for the registration check; getCheckPhoneNumberSuccess looks up the reply
     * by this key, so it must not change while a check is pending.
     */
    private String addNumber = "";
    private ShareParamBean shareParamBean;
    /**
     * 0 when the check was started by adding a row and 1 when it was started by the invite button;
     * it is read only when the server reply arrives.
     */
    private int clickFlg = 0;
    String templateStr;
    String templateCode;

    @Override
    protected void getBundle(Bundle bundle) {
        super.getBundle(bundle);
        // Null when the bundle lacks the entry, which turns on the registration check before each
        // add or invite.
        shareParamBean = (ShareParamBean) bundle.getSerializable("shareParamBean");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected InviteHistoryPresenter createPresenter() {
        return new InviteHistoryPresenter();
    }

    @Override
    protected void findView(View contentView) {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        title.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(tvItemNum);
                if (!rowsFilled()) {
                    return;
                }

                // Marks the pending check as an add, so the reply appends a row instead of
                // starting the invite.
                clickFlg = 0;
                if (shareParamBean == null) {
                    showLoading("加载中");
                    // Only the last row's number is sent to the server; the reply is handled in
                    // getCheckPhoneNumberSuccess.
                    addNumber = list.get(list.size() - 1).getPhoneNumber();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("mobile", addNumber);
                    mPresenter.checkPhoneNumberInvite(params);
                } else {
                    // With share parameters no server check is made and the empty row is appended
                    // at once, as the clickFlg 0 branch of getCheckPhoneNumberSuccess does.
                    InvitePhoneNumberBean invitePhoneNumberBean = new InvitePhoneNumberBean();
                    invitePhoneNumberBean.setName("");
                    invitePhoneNumberBean.setPhoneNumber("");
                    list.add(invitePhoneNumberBean);
                    invitePhoneNumberAdapter.notifyDataSetChanged();
                    // Scrolls so that the new empty row is visible.
                    rvPhoneNumber.scrollToPosition(list.size() - 1);
                    itemNum += 1;
                    tvItemNum.setText(itemNum + "/9999");
                }

            }
        });
        rvPhoneNumber.setLayoutManager(new LinearLayoutManager(getContext()));
        invitePhoneNumberAdapter = new InvitePhoneNumberAdapter(this);
        rvPhoneNumber.setAdapter(invitePhoneNumberAdapter);
        list = new ArrayList<>();
        // The loop runs once, so the list starts with exactly one empty row.
        for (int i = 0; i < 1; i++) {
            InvitePhoneNumberBean invitePhoneNumberBean = new InvitePhoneNumberBean();
            invitePhoneNumberBean.setName("");
            invitePhoneNumberBean.setPhoneNumber("");
            list.add(invitePhoneNumberBean);
        }
        invitePhoneNumberAdapter.setNewData(list);
        KeyboardChangeHelper helper = new KeyboardChangeHelper(title);
        helper.addListener();
        helper.addOnKeyboardShowListener(new KeyboardChangeHelper.OnKeyboardShowListener() {
            @Override
            public void onKeyboardShow() {
                btnInvite.setVisibility(View.GONE);
            }
            @Override
            public void onKeyboardHide() {
                // Created lazily on the first keyboard hide; onDestroy relies on the null check to
                // skip cleanup when it was never made.
                if (handler == null) {
                    handler = new Handler();
                }
                // Shows the button again after a 100 ms delay rather than at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnInvite.setVisibility(View.VISIBLE);
                    }
                }, 100);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btn_invite)
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_invite:
                if (!rowsFilled()) {
                    return;
                }

                // Marks the pending check as an invite, so the reply leads to startInvite rather
                // than a new row.
                clickFlg = 1;
                if (shareParamBean == null) {
                    showLoading("加载中");
                    addNumber = list.get(list.size() - 1).getPhoneNumber();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("mobile", addNumber);
                    mPresenter.checkPhoneNumberInvite(params);
                } else {
                    startInvite();
                }

                break;
        }
    }

    /**
     * Every row needs a name and a phone number that passes isMobile. The first
     * failing row shows a toast and stops the add or the invite.
     */
    private boolean rowsFilled() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getId();
            String name = list.get(i).getName();
            String phoneNumber = list.get(i).getPhoneNumber();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phoneNumber)) {
                ToastUtils.show(false, "请填写完整之前信息");
                return false;
            }
            if (!StringUtil.isMobile(phoneNumber)) {
                ToastUtils.show(false, "手机号码格式不正确");
                return false;
            }
        }
        return true;
    }

    private void startInvite() {
        // Clears the results of any earlier invite, since the loop only appends.
        inviteName = "";
        inviteNumber = "";
        phoneNumber = "";
        for (int i = 0; i < list.size(); i++) {
            list.get(i).getId();
            String name = list.get(i).getName();
            // This local shadows the field. The field is updated through this., and after the loop
            // it is the field that the call below passes.
            String phoneNumber = list.get(i).getPhoneNumber();
            this.phoneNumber += phoneNumber + ";";
            inviteName += name + ",";
            // Each value keeps a trailing separator. For rows (A, p1) and (B, p2), phoneNumber
            // becomes "p1;p2;", inviteName "A,B," and inviteNumber "p1,p2,".
            inviteNumber += phoneNumber + ",";
        }
        ARouterUtils.gotoInviteMessageTemplateActivity(1, phoneNumber, inviteName, inviteNumber, shareParamBean);
    }

    @Override
    public void onDestroy() {
        // Cancels the pending 100 ms runnable before super.onDestroy, so it cannot touch btnInvite
        // afterwards.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_phone_number;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    public void onItemDelete() {
        // Called by the adapter's delete listener; only the counter text is updated here.
        itemNum -= 1;
        tvItemNum.setText(itemNum + "/9999");
    }

    @Override
    public void getSaveMessageLog() {
        // Only logs; no view state changes.
        Log.e("InvitePhoneNumber", "提交成功");
    }

    @Override
    public void getInviteHistoryListSuccess(List<InviteHistoryBean> list) {

    }


    @Override
    public void getCheckPhoneNumberSuccess(Object result) {
        hideLoading();

        // The string form of the result is parsed as JSON that maps each phone number to an
        // integer flag.
        String s = result.toString();
        Gson gson = new Gson();
        Map<String, Integer> retMap = gson.fromJson(s, new TypeToken<Map<String, Integer>>() {
        }.getType());
        // Gson builds a LinkedTreeMap for a Map type by default, which is what makes this cast
        // hold.
        LinkedTreeMap registeredByNumber = (LinkedTreeMap) retMap;

        // The reply must contain an entry for addNumber, whose Integer value is unboxed. A value
        // of 1 shows the already-registered toast, and then no row is added and no invite starts.
        int number = (int) registeredByNumber.get(addNumber);
        if (number == 1) {
            ToastUtils.show("所填写的手机号已注册");
            return;
        }

        // Any other value goes on with the action recorded in clickFlg.
        if (clickFlg == 0) {
            InvitePhoneNumberBean invitePhoneNumberBean = new InvitePhoneNumberBean();
            invitePhoneNumberBean.setName("");
            invitePhoneNumberBean.setPhoneNumber("");
            list.add(invitePhoneNumberBean);
            invitePhoneNumberAdapter.notifyDataSetChanged();
            rvPhoneNumber.scrollToPosition(list.size() - 1);
            itemNum += 1;
            tvItemNum.setText(itemNum + "/9999");
        } else if (clickFlg == 1) {
            startInvite();
        }
    }
}
