/*
 * Lets the user create a shipping address, or edit the one passed in, and submits it through
 * AddressAddPresenter. addressBean picks the mode: findView sets the title, and when editing,
 * initInfo copies the bean into the inputs and fields. A tap on tv_local starts PickViewUtils
 * loading; loadSuccess opens the picker, and localClick receives the chosen province, city and
 * area. Saving runs checkData, which also stores the trimmed inputs, then requestData builds the
 * form map. addLocationSuccess shows a toast and calls setResult, which finishes the host
 * activity.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.AddressAddContract;
import com.quamemex.fq.R;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AddressBean;
import com.quamemex.fq.presenter.AddressAddPresenter;
import com.quamemex.fq.utils.InputMethodManagerUtils;
import com.quamemex.fq.utils.PickViewUtils;
import com.quamemex.fq.utils.StatusBarUtil;
import com.quamemex.fq.utils.StringUtil;
import com.quamemex.fq.widget.TitleView;

import java.util.HashMap;

/**
 * Implements both PickViewUtils listener interfaces, so the same instance is handed to the region
 * loader and to the picker.
 */
public class AddressAddFragment extends BasePresenterFragment<AddressAddPresenter, AddressAddContract.IAddressAddView>
        implements AddressAddContract.IAddressAddView, PickViewUtils.OnProvinceLoadListener, PickViewUtils.OnProvinceLoadDataListener {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.et_detail_local)
    EditText etDetailLocal;
    @BindView(R.id.iv_is_def)
    ImageView ivIsDef;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * Default-address flag sent as isDef: 1 while ivIsDef is selected and 0 otherwise;
     * onViewClicked and initInfo keep it in step with the icon.
     */
    private int IsDef = 0;
    /**
     * name, phone and detailLocal are written by checkData just before sending; label holds 家, 公司
     * or the edited bean's label; the region names come from initInfo or localClick.
     */
    private String name, label, phone, detailLocal, provinceName, cityName, areaName;
    /**
     * Null in add mode; in edit mode it supplies id and LocationId to the request and is put
     * unchanged into the result intent.
     */
    private AddressBean addressBean;

    public static AddressAddFragment newInstance(AddressBean bean) {
        AddressAddFragment fragment = new AddressAddFragment();
        // With a null bean no arguments are set, so addressBean stays null and the screen opens in
        // add mode.
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("addressBean", bean);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * 获取bundle参数
     *
     * @param bundle
     */
    @Override
    protected void getBundle(Bundle bundle) {
        if (bundle != null) {
            addressBean = (AddressBean) bundle.getSerializable("addressBean");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult();
            }
        });
    }

    @Override
    protected AddressAddPresenter createPresenter() {
        return new AddressAddPresenter();
    }

    @Override
    protected void findView(View mRootView) {

        StatusBarUtil.setRootViewFitsSystemWindows(requireActivity(), false);
        if (addressBean == null) {
            title.setTitleName("添加收货地址");
        } else {
            title.setTitleName("编辑收货地址");
            initInfo();
        }
        title.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkData returns true on the first invalid field, after showing its toast, so
                // nothing is sent.
                if (checkData()) return;
                requestData();
            }
        });

    }

    /**
     * Reads the fields checkData has just filled, so it must run after checkData or it would send
     * stale or null values.
     */
    private void requestData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", detailLocal);
        map.put("provinceName", provinceName);
        map.put("cityName", cityName);
        map.put("areaName", areaName);
        map.put("isDef", String.valueOf(IsDef));
        // A missing label is sent as an empty string rather than left out.
        map.put("label", TextUtils.isEmpty(label) ? "" : label);
        // Only edits carry id and LocationId, which set an edit request apart from an add request
        // on the same addLocation call.
        if (addressBean != null) {
            map.put("id", String.valueOf(addressBean.getId()));
            map.put("LocationId", addressBean.getLocationId());
        }
        mPresenter.addLocation(map);

    }

    /**
     * Returns true when input is invalid. It checks in order: name, phone present, phone format,
     * region, then detail, and toasts only the first failure. Example: if no region was ever
     * picked, all three names are null, location becomes "" and the toast reads 所在地不能为空.
     */
    private boolean checkData() {
        name = etName.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        // Null parts count as empty, so the region check passes as long as at least one name is
        // set.
        String location = (provinceName == null ? "" : provinceName)
                + (cityName == null ? "" : cityName)
                + (areaName == null ? "" : areaName);
        detailLocal = etDetailLocal.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空!");
            return true;
        } else if (TextUtils.isEmpty(phone)) {
            showToast("电话不能为空!");
            return true;
        } else if (!StringUtil.isMobile(phone)) {
            showToast("手机号不合法!");
            return true;
        } else if (TextUtils.isEmpty(location)) {
            showToast("所在地不能为空!");
            return true;
        } else if (TextUtils.isEmpty(detailLocal)) {
            showToast("详细地址不能为空!");
            return true;
        }
        return false;
    }

    /**
     * Copies the edited bean into the inputs and into the fields that requestData sends, then sets
     * the default icon and label chip to match.
     */
    private void initInfo() {
        // The chip drawables below need a Context, so without one nothing is filled.
        if (getContext() == null) return;
        etName.setText(addressBean.getName());
        etPhone.setText(addressBean.getPhone());
        provinceName = addressBean.getProvinceName();
        cityName = addressBean.getCityName();
        areaName = addressBean.getAreaName();
        // the default and the label are sent again unless the user changes them
        IsDef = addressBean.getIsDef() == 1 ? 1 : 0;
        label = addressBean.getLabel();
        // These locals shadow the fields and only feed the displayed text.
        String provinceName = addressBean.getProvinceName();
        String cityName = addressBean.getCityName();
        String areaName = addressBean.getAreaName();
        tvLocal.setText(provinceName + cityName + areaName);
        etDetailLocal.setText(addressBean.getAddress());
        if (addressBean.getIsDef() == 1) {
            ivIsDef.setSelected(true);
        } else {
            ivIsDef.setSelected(false);
        }
        if (!TextUtils.isEmpty(addressBean.getLabel())) {
            // Matching uses contains, so a label holding 家 highlights the home chip before 公司 is
            // tested; other labels highlight neither chip.
            if (addressBean.getLabel().contains("家")) {
                tvHome.setTextColor(0xffffffff);
                tvHome.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_red_bg_2));
            } else if (addressBean.getLabel().contains("公司")) {
                tvCompany.setTextColor(0xffffffff);
                tvCompany.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_compay_bg));
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_address_add;
    }

    @Override
    protected TitleView getTitle() {
        return null;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_is_def, R.id.tv_local, R.id.tv_home, R.id.tv_company})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any state changes.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_is_def://是否默认地址
                ivIsDef.setSelected(!ivIsDef.isSelected());
                if (ivIsDef.isSelected()) {
                    IsDef = 1;
                } else {
                    IsDef = 0;
                }
                break;
            case R.id.tv_local://地址等级联动
                InputMethodManagerUtils.showKeyboard(getActivity(), false);
                // This fragment is the load listener, so loadSuccess or loadFail follows.
                PickViewUtils.getInstance().initProvinceData(getActivity(), this);
                break;
            case R.id.tv_home:
                // Tapping the chip that is already chosen returns early without restyling.
                if (!TextUtils.isEmpty(label) && TextUtils.equals(label, "家")) {
                    return;
                }
                if (getContext() == null) return;
                tvHome.setTextColor(0xffffffff);
                tvHome.setBackground(getContext().getResources().getDrawable(R.drawable.shape_red_bg_2));
                tvCompany.setBackground(getContext().getResources().getDrawable(R.drawable.shape_home_un_bg));
                tvCompany.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                // Choosing one chip restyles the other as unselected, so at most one label is
                // active.
                label = "家";
                break;
            case R.id.tv_company:
                if (!TextUtils.isEmpty(label) && TextUtils.equals(label, "公司")) {
                    return;
                }
                if (getContext() == null) return;
                tvCompany.setTextColor(0xffffffff);
                tvCompany.setBackground(getContext().getResources().getDrawable(R.drawable.shape_compay_bg));
                tvHome.setBackground(getContext().getResources().getDrawable(R.drawable.shape_home_un_bg));
                tvHome.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                label = "公司";
                break;
        }
    }

    @Override
    public void loadSuccess() {
        // Passes this fragment as the receiver, so the chosen names arrive in localClick.
        PickViewUtils.getInstance().showPickerView(getContext(), this);
    }

    @Override
    public void loadFail() {
        showToast("初始化数据失败!");
    }

    /**
     * Stores the picked names for checkData and requestData, and shows them joined without
     * separators.
     */
    @Override
    public void localClick(String provinceName, String cityName, String areaName) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
        tvLocal.setText(provinceName + cityName + areaName);
    }

    @Override
    public void addLocationSuccess() {
        if (addressBean != null) {
            showToast("编辑成功!");
        } else {
            showToast("添加成功!");
        }
        setResult();
    }

    /**
     * Returns RESULT_OK with the original addressBean (null when adding) and finishes the
     * activity. The title's back button calls it too, so leaving that way also reports RESULT_OK.
     * Does nothing when the fragment has no activity.
     */
    private void setResult() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("addressBean", addressBean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
