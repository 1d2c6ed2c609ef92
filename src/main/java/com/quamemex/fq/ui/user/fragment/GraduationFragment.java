/*
 * Shows and edits a graduation record in a form. The fragment reads a Graduation and two int flags
 * from its arguments, fills the text fields from that record, and lets the user pick an exam date
 * with a year-month-day wheel picker. On the modify button it validates the fields in turn, builds
 * a new Graduation carrying the original order number, and hands it to GraduationViewModel. When
 * the view model's LiveData emits, the record goes back to the hosting activity and that activity
 * finishes. The type and orderState flags decide which controls are editable or visible, including
 * while the soft keyboard is open.
 */
package com.quamemex.fq.ui.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.quamemex.fq.R;
import com.quamemex.fq.base.fragment.BaseCommFragment;
import com.quamemex.fq.calculator.utils.TimeUtils;
import com.quamemex.fq.databinding.FragGraduationLayoutBinding;
import com.quamemex.fq.ui.user.beans.Graduation;
import com.quamemex.fq.ui.user.model.GraduationViewModel;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

public class GraduationFragment extends BaseCommFragment<FragGraduationLayoutBinding, GraduationViewModel> {

    /**
     * Read from the arguments in getBundle. A value of 1 shows the modify and date buttons unless
     * the form is read-only; any other value shows the top title and line instead.
     */
    private int type;
    /**
     * Record passed in through newInstance. It may be null, in which case the form starts empty;
     * otherwise its order number is attached to the edited copy before saving.
     */
    private Graduation graduation;

    private TextView gradDateTv;
    private LinearLayout dateSelectLayout;

    private EditText gradNameEt;
    private EditText gradCardEt;
    private EditText gradMechaEt;
    private EditText gradEmailEt;
    private EditText gradMobileEt;
    private EditText gradPwdEt;
    private EditText gradRemarkEt;

    /**
     * When 2, every input is disabled and, for type 1, the modify and date buttons are hidden, so
     * the form is read-only.
     */
    private int orderState;

    /**
     * Packs the record and both flags into the arguments bundle so they survive fragment
     * re-creation. The keys must match those read back in getBundle.
     */
    public static GraduationFragment newInstance(Graduation graduation, int type, int orderState) {
        GraduationFragment fragment = new GraduationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("orderState", orderState);
        bundle.putSerializable("graduation", graduation);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayout() {
        return R.layout.frag_graduation_layout;
    }

    @Override
    protected void initView() {
        gradNameEt = mDataBinding.gradNameEt;
        gradCardEt = mDataBinding.gradCardEt;
        gradMechaEt = mDataBinding.gradMechaEt;
        gradEmailEt = mDataBinding.gradEmailEt;
        gradMobileEt = mDataBinding.gradMobileEt;
        gradPwdEt = mDataBinding.gradPwdEt;
        dateSelectLayout = mDataBinding.dateSelectLayout;
        gradDateTv = mDataBinding.gradDateEt;
        gradRemarkEt = mDataBinding.gradRemarkEt;

        // Relies on getBundle having already set type and orderState.
        if (orderState == 2) {
            gradNameEt.setEnabled(false);
            gradCardEt.setEnabled(false);
            gradMechaEt.setEnabled(false);
            gradEmailEt.setEnabled(false);
            gradMobileEt.setEnabled(false);
            gradPwdEt.setEnabled(false);

            // The layout itself is disabled, not just the text view, so its click listener below
            // no longer opens the date picker.
            dateSelectLayout.setEnabled(false);
            gradRemarkEt.setEnabled(false);
        }

        if (type == 1) {
            if (orderState == 2) {
                mDataBinding.modifyBtn.setVisibility(View.GONE);
                mDataBinding.topLine.setVisibility(View.GONE);
                mDataBinding.topTitle.setVisibility(View.GONE);

                mDataBinding.dateBtn.setVisibility(View.GONE);
            } else {
                mDataBinding.modifyBtn.setVisibility(View.VISIBLE);
                mDataBinding.topLine.setVisibility(View.GONE);
                mDataBinding.topTitle.setVisibility(View.GONE);

                mDataBinding.dateBtn.setVisibility(View.VISIBLE);
            }

        } else {
            mDataBinding.modifyBtn.setVisibility(View.GONE);
            mDataBinding.topLine.setVisibility(View.VISIBLE);
            mDataBinding.topTitle.setVisibility(View.VISIBLE);
        }

        mDataBinding.dateSelectLayout.setOnClickListener(view -> {
            selectDate();
        });

        mDataBinding.modifyBtn.setOnClickListener(view -> {
            modifyGraduationData();
        });

        // Fires once the view model publishes the saved record. The record is returned under the
        // extra key result with result code 200, and the activity closes.
        mViewModel.graduationLiveData.observe(this, graduationData -> {
            Intent intent = new Intent();
            intent.putExtra("result", graduationData);
            getActivity().setResult(200, intent);
            getActivity().finish();
        });

        // Hide the modify button while the soft keyboard is shown
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), height -> {
            // A positive height means the keyboard is open. The button is toggled only in the one
            // case where initView made it visible, so read-only screens and other types stay
            // unchanged.
            if (height > 0) {
                if (type == 1 && orderState != 2) {
                    mDataBinding.modifyBtn.setVisibility(View.GONE);
                }
            } else {
                if (type == 1 && orderState != 2) {
                    mDataBinding.modifyBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Removes the listener registered in initView so keyboard changes no longer reach this
        // fragment's views after they are destroyed.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        super.onDestroyView();
    }

    @Override
    protected void fetchData() {
        setGradationData();
    }

    @Override
    protected void getBundle(Bundle bundle) {
        type = bundle.getInt("type");
        orderState = bundle.getInt("orderState");
        graduation = (Graduation) bundle.getSerializable("graduation");
    }

    @Override
    public int initViewModelId() {
        return 0;
    }

    private void setGradationData() {
        // A null record leaves every field blank, as for a new entry.
        if (graduation == null) return;
        gradNameEt.setText(graduation.getName());
        gradCardEt.setText(graduation.getIdCard());
        gradMechaEt.setText(graduation.getMechanism());
        gradEmailEt.setText(graduation.getEmail());
        gradMobileEt.setText(graduation.getMobile());
        gradPwdEt.setText(graduation.getPwd());
        gradDateTv.setText(graduation.getDate());
        gradRemarkEt.setText(graduation.getRemark());
    }


    /**
     * getGraduationData has already shown a toast and returned null when validation fails, so
     * nothing is sent in that case.
     */
    private void modifyGraduationData() {
        Graduation graduation = getGraduationData();
        if (graduation != null) {
            graduation.setOrderNo(this.graduation.getOrderNo());
            mViewModel.modifyGradationData(graduation);
        }
    }

    /**
     * Checks the fields in this order: name, ID card, institution, email, mobile, password and
     * date. It stops at the first failure with a toast and a null result. For example, a filled
     * name and card with an empty institution show only the institution message. The method is
     * public, so a host can also collect the form without the modify button.
     */
    public Graduation getGraduationData() {
        String name = gradNameEt.getText().toString();
        String card = gradCardEt.getText().toString();
        String mecha = gradMechaEt.getText().toString();
        String email = gradEmailEt.getText().toString();
        String mobile = gradMobileEt.getText().toString();
        String pwd = gradPwdEt.getText().toString();
        String date = gradDateTv.getText().toString();
        String remark = gradRemarkEt.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入姓名");
            return null;
        } else if (TextUtils.isEmpty(card)) {
            ToastUtils.show("请输入身份证号码");
            return null;
        } else if (TextUtils.isEmpty(mecha)) {
            ToastUtils.show("请输入所属机构");
            return null;
        } else if (!RegexUtils.isEmail(email)) {
            ToastUtils.show("请输入正确的邮箱地址");
            return null;
        } else if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtils.show("请输入结业网站注册手机号");
            return null;
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入登录密码");
            return null;
        } else if (TextUtils.isEmpty(date)) {
            ToastUtils.show("请选择考试时间");
            return null;
        }

        Graduation graduation = new Graduation();
        graduation.setName(name);
        graduation.setIdCard(card);
        graduation.setMechanism(mecha);
        graduation.setEmail(email);
        graduation.setMobile(mobile);
        graduation.setPwd(pwd);
        graduation.setDate(date);
        // Remark is optional and is left unset when blank.
        if (!TextUtils.isEmpty(remark))
            graduation.setRemark(remark);

        return graduation;
    }

    /**
     * Opens a date-only wheel picker. The chosen date is formatted with TimeUtils.DATE_FORMAT_DATE
     * into the date text, which getGraduationData later requires to be non-empty.
     */
    private void selectDate() {
// 时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getContext(), (date, v) -> {//选中事件回调
            gradDateTv.setText(TimeUtils.getTime(date.getTime(), TimeUtils.DATE_FORMAT_DATE));
        })
                .setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒
                .setContentTextSize(22)//设置滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isCyclic(true)//是否循环滚动
                .setBgColor(getContext().getResources().getColor(R.color.color_dialog_bg))
                .setTitleBgColor(getContext().getResources().getColor(R.color.color_dialog_bg))
                .setCancelColor(getContext().getResources().getColor(R.color.text_color_666666))
                .setSubmitColor(getContext().getResources().getColor(R.color.text_color_333333))
                .setTextColorCenter(getContext().getResources().getColor(R.color.text_color_333333))
                .setCancelColor(getContext().getResources().getColor(R.color.text_color_999999))
                .setSubmitColor(getContext().getResources().getColor(R.color.text_color_333333))
                .setDividerColor(getContext().getResources().getColor(R.color.color_split_F1F1F1))
                .build();

        pvTime.show();
    }

}
