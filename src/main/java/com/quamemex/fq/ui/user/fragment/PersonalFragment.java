/*
 * Shows and edits the signed-in user's profile: avatar, real-name status, nickname, sex, region,
 * signature, theme label and an ad on/off choice. findView copies the cached user bean from
 * AppUtils into the rows, and taps in onViewClicked open pickers, a dialog or other screens.
 * Picker callbacks build a parameter map from the current ext data plus the changed value and hand
 * it to the presenter with a type code. The presenter's success callbacks save the updated bean
 * back through AppUtils and redraw only the affected row. An avatar change runs in order: picture
 * pick, file upload, then header update.
 */
package com.quamemex.fq.ui.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.getui.gs.sdk.GsManager;
import com.luck.picture.lib.config.PictureConfig;
import com.quamemex.fq.Contract.PersonalContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.UploadBean;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.bean.UserInfoData;
import com.quamemex.fq.dialog.BottomListDialog;
import com.quamemex.fq.presenter.PersonalPresenter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.PhotoPicUtils;
import com.quamemex.fq.utils.PickViewUtils;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.PicUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Serves as presenter view, as listener for the province and sex pickers, and as item listener for
 * the avatar source dialog, so all of those call back into this same instance.
 */
public class PersonalFragment extends BasePresenterFragment<PersonalPresenter, PersonalContract.PersonalView>
        implements PersonalContract.PersonalView, PickViewUtils.OnProvinceLoadListener
        , PickViewUtils.OnProvinceLoadDataListener
        , PickViewUtils.OnSingleItemSelectListener<Integer>, BottomListDialog.OnClickDialogItemListener {

    @BindView(R.id.title)
    TitleView title;
    /**
     * Working copy of the profile, set in findView and replaced in setUserInfoBean; every row
     * setter and request builder dereferences it, so it must be non-null before any of them runs.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.ll_header_top)
    LinearLayout llHeaderTop;
    @BindView(R.id.tv_is_approve)
    TextView tvIsApprove;
    @BindView(R.id.ll_name_approve)
    LinearLayout llNameApprove;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.ll_signature)
    LinearLayout llSignature;
    @BindView(R.id.tv_darkmodel)
    TextView tvDarkModel;
    @BindView(R.id.tvAd)
    TextView tvAd;

    private BottomListDialog bottomListDialog;
    /**
     * Labels for the ad preference; the stored picker index selects one by position, so the
     * default 0 shows the first label.
     */
    private final String[] adTips = {"开启", "关闭"};

    public static PersonalFragment newInstance() {
        return new PersonalFragment();
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected void findView(View view) {
        // Must come before the setters below, which all read userInfoBean.
        userInfoBean = AppUtils.getUserInfoBean();
        setHeader();
        setApproveName();
        setName();
        setSex();
        setLocation();
        setSignature();
        setDarkModel();
        setAdOpenTip();
    }

    private void setDarkModel() {
        String themeModel = AppUtils.getThemeModel();
        // Switching on a String throws NullPointerException for null, and any value not matched
        // here leaves the label as laid out.
        switch (themeModel) {
            case "follow_system_model":
                tvDarkModel.setText("跟随系统");
                break;
            case "dark_model":
                tvDarkModel.setText("暗黑模式");
                break;
            case "light_model":
                tvDarkModel.setText("普通模式");
                break;
            default:
                break;
        }
    }

    private void setSignature() {

        UserInfoBean.ExtInfoBean ext = userInfoBean.getExt();
        // Without ext the row keeps its layout text; an empty description shows a placeholder
        // prompt instead.
        if (ext == null) {
            return;
        }
        if (TextUtils.isEmpty(ext.getDescription())) {
            tvSignature.setText("还未填写个性签名哦~");
        } else {
            tvSignature.setText(ext.getDescription());
        }
    }

    private void setLocation() {
        UserInfoBean.ExtInfoBean ext = userInfoBean.getExt();
        if (ext == null) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // A null province leaves the row unchanged, while an empty province still lets city, area
        // and address be joined.
        if (ext.getProvince() == null) {
            return;
        }
        // Parts are joined with no separator, e.g. province Guangdong, city Shenzhen, area Nanshan
        // and an empty address give GuangdongShenzhenNanshan; an empty address adds nothing in
        // either branch because deleteNull maps it to an empty string.
        if (TextUtils.isEmpty(ext.getAddress())) {
            stringBuilder.append(deleteNull(ext.getProvince()));
            stringBuilder.append(deleteNull(ext.getCity()));
            stringBuilder.append(deleteNull(ext.getArea()));
        } else {
            stringBuilder.append(deleteNull(ext.getProvince()));
            stringBuilder.append(deleteNull(ext.getCity()));
            stringBuilder.append(deleteNull(ext.getArea()));
            stringBuilder.append(deleteNull(ext.getAddress()));
        }
        Log.i("fzg", "stringBuilder=" + stringBuilder.toString());
        tvArea.setText(stringBuilder.toString());

    }

    /**
     * Returns an empty string for null or empty input; otherwise removes every occurrence of the
     * text null anywhere in the value, e.g. nullShenzhen becomes Shenzhen.
     */
    public String deleteNull(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str.replaceAll("null", "");
        }
    }

    private void setSex() {
        UserInfoBean.ExtInfoBean ext = userInfoBean.getExt();
        if (ext == null) {
            return;
        }
        // Only a sex value of 0 shows the female label; any other number shows the male label.
        if (ext.getSex() == 0) {
            tvSex.setText("女");
        } else {
            tvSex.setText("男");
        }
    }

    private void setName() {
        // An empty nickname leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(userInfoBean.getNickName())) {
            tvName.setText(userInfoBean.getNickName());
        }
    }

    private void setApproveName() {
        if (userInfoBean.getRealNameAuthc()) {
            tvIsApprove.setText("已认证");
        } else {
            tvIsApprove.setText("未认证");
        }
    }

    private void setHeader() {
        // Avatar wins over headImgUrl; when both are empty the image view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(userInfoBean.getAvatar())) {
            GlideUtils.loadAvatarImage(userInfoBean.getAvatar(), ivHeader);
        } else if (!TextUtils.isEmpty(userInfoBean.getHeadImgUrl())) {
            GlideUtils.loadAvatarImage(userInfoBean.getHeadImgUrl(), ivHeader);
        }
    }


    @Override
    protected TitleView getTitle() {
        return title;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title, R.id.ll_dark_set, R.id.ll_header_top, R.id.ll_name_approve, R.id.ll_name, R.id.ll_sex
            , R.id.ll_area, R.id.ll_signature, R.id.ll_ad})
    public void onViewClicked(View view) {
        // A title tap falls to the default case and does nothing. The nickname, sex, region and
        // signature branches record a GsManager event; the approval row records one only when it
        // opens the edit screen, and the avatar, theme and ad rows record none.
        switch (view.getId()) {
            case R.id.ll_header_top:
                //修改头像
                initDialog();
                break;
            case R.id.ll_name_approve:
                //实名认证/实名认证状态
                if (AppUtils.isApprove()) {
                    ARouterUtils.gotApproveStatusActivity();
                } else {
                    // Shares its first and last arguments with the nickname and signature
                    // launches; only the middle argument differs among the three.
                    ARouterUtils.gotoCommonActivity(getActivity(), 1008, 2, 2011);
                    GsManager.getInstance().onEvent("我的-个人资料-实名认证",null);
                }
                break;
            case R.id.ll_name:
                //修改昵称
                ARouterUtils.gotoCommonActivity(getActivity(), 1008, 0, 2011);
                GsManager.getInstance().onEvent("我的-个人资料-昵称",null);
                break;
            case R.id.ll_sex:
                //修改性别
                PickViewUtils.getInstance().showSexPicker(getContext(), this);
                GsManager.getInstance().onEvent("我的-个人资料-性别",null);
                break;
            case R.id.ll_area:
                //修改地区
                PickViewUtils.getInstance().initProvinceData(getActivity(), this);
                GsManager.getInstance().onEvent("我的-个人资料-地区",null);
                break;
            case R.id.ll_signature:
                //修改个性签名
                ARouterUtils.gotoCommonActivity(getActivity(), 1008, 1, 2011);
                GsManager.getInstance().onEvent("我的-个人资料-个性签名",null);
                break;
            case R.id.ll_dark_set:
                //夜间模式设置
                gotoDarkSet();
                break;
            case R.id.ll_ad:
                // The picker returns the chosen index, which is stored under a per-user key and
                // then read back by setAdOpenTip to refresh the label.
                PickViewUtils.getInstance().showPicker(getContext(), Arrays.asList(adTips), integer -> {
                    SPUtils.putInt(getAdOpenKey(userInfoBean.getId()), integer);
                    setAdOpenTip();
                });
                break;
            default:
                break;
        }
    }

    private void setAdOpenTip() {
        int adOpenValue = SPUtils.getInt(getAdOpenKey(userInfoBean.getId()), 0);
        // Reads 0 when nothing is stored; the modulo keeps a non-negative stored value inside the
        // two-label array, e.g. 3 % 2 = 1 picks the second label.
        tvAd.setText(adTips[adOpenValue % adTips.length]);
    }

    private String getAdOpenKey(int userId) {
        // Keys the preference by user id so each account keeps its own choice, e.g. id 42 gives
        // 42_AD_OPEN.
        return userId + "_AD_OPEN";
    }

    /**
     * Builds a request map from the non-empty ext fields, without description; returns null when
     * ext is absent.
     */
    private HashMap<String, String> setOtherInfo(int type) {

        UserInfoBean.ExtInfoBean ext = userInfoBean.getExt();
        if (ext == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(ext.getCnCall())) {
            map.put("cnCall", ext.getCnCall());
        }
        if (!TextUtils.isEmpty(ext.getEnCall())) {
            map.put("enCall", ext.getEnCall());
        }
        // String.valueOf of an int is never empty, so sex is always put.
        if (!TextUtils.isEmpty(String.valueOf(ext.getSex()))) {
            map.put("sex", String.valueOf(ext.getSex()));
        }
        if (!TextUtils.isEmpty(ext.getProvince())) {
            map.put("province", ext.getProvince());
        }
        if (!TextUtils.isEmpty(ext.getCity())) {
            map.put("city", ext.getCity());
        }
        if (!TextUtils.isEmpty(ext.getArea())) {
            map.put("area", ext.getArea());
        }
        if (!TextUtils.isEmpty(ext.getAddress())) {
            map.put("address", ext.getAddress());
        }
        return map;
    }

    private void initDialog() {
        // The dialog is created once; its item list and listener are set only on that first
        // creation, and later taps show the same instance.
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog(getActivity());
            bottomListDialog.setDialogList(new String[]{"从相册选择", "拍照"}).setOnClickDialogItemListener(this).show();
        } else {
            bottomListDialog.show();
        }
    }

    private void gotoDarkSet() {
        ARouterUtils.gotoDarkSetActivity();
    }

    @Override
    public void loadSuccess() {
        // Reached after initProvinceData has loaded its data; this fragment is passed as the
        // listener for the region picker.
        PickViewUtils.getInstance().showPickerView(getActivity(), this);
    }

    @Override
    public void loadFail() {
        showToast("数据加载失败!");
    }

    @Override
    public void localClick(String province, String city, String area) {
        UserInfoBean.ExtInfoBean ext = userInfoBean.getExt();
        if (ext == null) {
            return;
        }
        // Resends the other non-empty profile fields alongside the new region, without address;
        // type 4 makes changePersonInfoSuccess redraw only the location row.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(ext.getCnCall())) {
            map.put("cnCall", ext.getCnCall());
        }
        if (!TextUtils.isEmpty(ext.getEnCall())) {
            map.put("enCall", ext.getEnCall());
        }
        if (!TextUtils.isEmpty(String.valueOf(ext.getSex()))) {
            map.put("sex", String.valueOf(ext.getSex()));
        }
        if (!TextUtils.isEmpty(ext.getDescription())) {
            map.put("description", ext.getDescription());
        }
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        mPresenter.changePersonInfo(map, 4);
    }

    @Override
    public void onItemClick(int pos) {
        // Positions follow the list set in initDialog: 0 for the album entry, 1 for the camera
        // entry; any other position is ignored.
        switch (pos) {
            case 0:
                PhotoPicUtils.getInstance().requestPhotoAccess(this);
                break;
            case 1:
                PhotoPicUtils.getInstance().requestCameraAccess(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picture-selection result starts the upload; upLoadFileSuccess then
        // sends the returned URL to changeHeader.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                mPresenter.upLoadFile(PicUtils.getFile(data));
            }
        }
    }

    @Override
    public void upLoadFileSuccess(UploadBean uploadBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("avatar", uploadBean.getUrl());
        mPresenter.changeHeader(map, uploadBean.getUrl());
    }

    @Override
    public void changeHeaderSuccess(String headerUrl) {
        // Both avatar fields get the new URL so setHeader, which prefers avatar, shows it; the
        // bean is saved with update index 6 before the redraw.
        userInfoBean.setAvatar(headerUrl);
        userInfoBean.setHeadImgUrl(headerUrl);
        userInfoBean.setUpDateIndex(6);
        AppUtils.setUserInfoBean(userInfoBean);
        setHeader();

    }


    @Override
    public void changePersonInfoSuccess(UserInfoData userInfoData, int type) {
        Log.i("fzg", "ext=" + JSON.toJSONString(userInfoData));
        Log.i("fzg", "type=" + type);
        // The returned ext data replaces the local copy and is saved with update index 3; then
        // only the row matching the request type is redrawn, 3 for sex and 4 for location.
        userInfoBean.setExt(userInfoData);
        userInfoBean.setUpDateIndex(3);
        AppUtils.setUserInfoBean(userInfoBean);
        if (type == 3) {
            setSex();
        }
        if (type == 4) {
            setLocation();
        }
    }

    /**
     * Replaces the working bean, saves it through AppUtils and redraws one row picked by its
     * update index: 1 approval status, 2 nickname, 5 signature; any other index stores the data
     * without a redraw.
     */
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        AppUtils.setUserInfoBean(userInfoBean);
        switch (userInfoBean.getUpDateIndex()) {
            case 1:
                setApproveName();
                break;
            case 2:
                setName();
                break;
            case 5:
                setSignature();
                break;
            default:
                break;

        }
    }


    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    /**
     * Sex picker callback: copies every other non-empty ext field, adds the chosen sex, and sends
     * type 3 so only the sex row is redrawn on success.
     */
    @Override
    public void onSelectItem(Integer sex) {
        UserInfoBean.ExtInfoBean ext = userInfoBean.getExt();
        if (ext == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(ext.getCnCall())) {
            map.put("cnCall", ext.getCnCall());
        }
        if (!TextUtils.isEmpty(ext.getEnCall())) {
            map.put("enCall", ext.getEnCall());
        }
        if (!TextUtils.isEmpty(ext.getProvince())) {
            map.put("province", ext.getProvince());
        }
        if (!TextUtils.isEmpty(ext.getCity())) {
            map.put("city", ext.getCity());
        }
        if (!TextUtils.isEmpty(ext.getArea())) {
            map.put("area", ext.getArea());
        }
        if (!TextUtils.isEmpty(ext.getAddress())) {
            map.put("address", ext.getAddress());
        }
        if (!TextUtils.isEmpty(ext.getDescription())) {
            map.put("description", ext.getDescription());
        }
        map.put("sex", String.valueOf(sex));
        mPresenter.changePersonInfo(map, 3);
    }
}
