/*
 * Runs a two-step entry of a payment password and submits it with the phone, SMS code, name and ID
 * number passed in through newInstance. The first completed entry is stored and the screen
 * switches to a confirmation step; the second entry is compared with the first. The outcome of
 * that comparison is held in the selected state of tvNext, which onViewClicked reads before
 * sending both entries through SingleHttp.setPayPassWord. The shared state is isFirst,
 * firstPassWord, secondPassWord and that selected state; a success response opens the password
 * status screen.
 */
package com.quamemex.fq.ui.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BaseFragment;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.http.SingleHttp;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.widget.PasswordInputEdt;
import com.quamemex.fq.widget.TitleView;

import java.util.HashMap;

public class SavePayPassFragment extends BaseFragment {
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.et_pass_word)
    PasswordInputEdt etPassWord;
    @BindView(R.id.tv_explain)
    LinearLayout llExplain;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_hint_pass)
    TextView tvHintPass;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * True while the next completed entry is the first password; false while it is the
     * confirmation.
     */
    private boolean isFirst=true;

    private String firstPassWord,secondPassWord;
    private UserInfoBean userInfoBean;
    private String mobile,sms,tvName,tvIdCardId;
    private int type;

    /**
     * The bundle keys written here must match the ones getBundle reads back.
     */
    public static SavePayPassFragment newInstance(int type,String mobile,String sms,String tvName,String tvIdCardId){

        Bundle bundle = new Bundle();
        bundle.putString("mobile",mobile);
        bundle.putString("sms",sms);
        bundle.putString("tvName",tvName);
        bundle.putString("tvIdCardId",tvIdCardId);
        bundle.putInt("type",type);
        SavePayPassFragment fragment = new SavePayPassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        mobile = bundle.getString("mobile");
        sms = bundle.getString("sms");
        tvName = bundle.getString("tvName");
        tvIdCardId = bundle.getString("tvIdCardId");
        type = bundle.getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_save_pay_pass;
    }

    @Override
    protected void initView(View view) {
        userInfoBean = AppUtils.getUserInfoBean();
        changUI(isFirst);
        title.setRightText("上一步");
        // The "previous step" button puts the screen back into first-entry mode and clears the
        // confirmation. firstPassWord is kept until the next first entry overwrites it.
        title.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvTitle.setText("设置6位支付密码");
                title.setTitleName("支付密码");
                title.setTitleRightTextShow(false);
                tvNext.setVisibility(View.GONE);
                llExplain.setVisibility(View.VISIBLE);
                tvHintPass.setVisibility(View.GONE);
                etPassWord.clearAll();
                isFirst=true;
                secondPassWord="";
            }
        });

        etPassWord.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String s) {

                // The first entry only records the password and swaps the screen to confirm mode.
                // That swap also empties the input field for the second entry.
                if (isFirst){
                    firstPassWord=s;
                    isFirst = false;
                    changUI(isFirst);
                }else {
                    secondPassWord = s;
                    // firstPassWord is always set here, because isFirst only turns false after a
                    // first entry. The selected state of tvNext becomes the match flag for
                    // onViewClicked.
                    if (firstPassWord.equals(secondPassWord)){
                        tvNext.setSelected(true);
                        tvHintPass.setVisibility(View.GONE);
                    }else {
                        tvNext.setSelected(false);
                        tvHintPass.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * @param first 第一次设置,还是第二次设置,默认为第一次
     * */
    public void changUI(boolean first){
        if(first){
            llExplain.setVisibility(View.VISIBLE);
            title.setTitleName("支付密码");
            tvTitle.setText("设置6位支付密码");
            title.setTitleRightTextShow(false);
            tvNext.setVisibility(View.GONE);
        }else {
            // Clearing the input before showing the confirm step keeps the first password out of
            // the second entry.
            etPassWord.clearAll();
            llExplain.setVisibility(View.GONE);
            title.setTitleName("确认支付密码");
            tvTitle.setText("确认6位支付密码");
            title.setTitleRightTextShow(true);
            tvNext.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected TitleView getTitle() {
        return title;
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {

        // Example: entries "123456" and "123456" select tvNext, so a click sends the request. If
        // the second entry is "123457", tvNext is not selected, and the click shows the "enter
        // confirmation" toast.
        if (tvNext.isSelected()){
            if (firstPassWord.equals(secondPassWord)){
                HashMap<String,String> map = new HashMap<>();
                // Both entries are sent, along with the verification data received in the
                // arguments.
                map.put("payPwd",firstPassWord);
                map.put("confirmPayPwd",secondPassWord);
                map.put("mobile",mobile);
                map.put("sms",sms);
                map.put("name",tvName);
                map.put("idCard",tvIdCardId);
                SingleHttp.getInstance().setPayPassWord(map, new SingleHttp.OnLoadingListener<Object>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(Object o) {
                        // Only onFinish acts; it opens the status screen with 0. onStart and
                        // onComplete do nothing.
                        ARouterUtils.gotoPayPassWordStatusActivity(getActivity(),0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }else {
                showToast("两次密码输入不一致");
            }

        }else {
            showToast("请输入确认密码");
        }
    }
}
