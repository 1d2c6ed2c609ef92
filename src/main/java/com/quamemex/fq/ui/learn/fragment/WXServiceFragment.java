/*
 * Shows a customer-service QR code and account name, lets the user copy the name or save the code
 * image, and then offers to open WeChat. initData asks the presenter for the service info. The
 * presenter replies through showWXServiceInfo, which stores the bean in wxServiceBean and loads
 * the image into ivPic. Both click actions read that stored bean, so they do nothing until the
 * reply has arrived. Tapping the title's right-hand text opens a tutorial page whose address comes
 * from app config.
 */
package com.quamemex.fq.ui.learn.fragment;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.WXServiceContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.AppConfigBean;
import com.quamemex.fq.bean.WebViewBean;
import com.quamemex.fq.bean.WxServiceBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.presenter.WXServicePresenter;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.GlideUtils;
import com.quamemex.fq.utils.PermissionUtils;
import com.quamemex.fq.widget.TitleView;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

public class WXServiceFragment extends BasePresenterFragment<WXServicePresenter, WXServiceContract.WXServiceView>
        implements WXServiceContract.WXServiceView {

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    /**
     * Stays null until showWXServiceInfo receives non-null data; onViewClicked checks it before
     * acting.
     */
    private WxServiceBean wxServiceBean;

    public static WXServiceFragment newInstance() {
        return new WXServiceFragment();
    }

    @Override
    protected void findView(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wx_service;
    }

    @Override
    public TitleView getTitle() {
        return title;
    }

    @Override
    protected void initListener() {
        title.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "teacherCourse" config entry supplies the tutorial URL; if that entry is
                // absent, the tap is ignored.
                AppConfigBean configBean = AppUtils.getAppConfig("teacherCourse");
                if (configBean == null) return;
                WebViewBean bean = new WebViewBean();
                bean.setTitle("查看教程");
                bean.setUrl(configBean.getConfigValue());
                ARouterUtils.gotoWebViewActivity(bean);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getWXServiceInfo();
    }

    @Override
    protected WXServicePresenter createPresenter() {
        return new WXServicePresenter();
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @OnClick({R.id.tv_save_code, R.id.tv_copy_code})
    public void onViewClicked(View view) {
        // Taps that arrive before the service info has loaded are dropped, so nothing is copied or
        // saved from missing data.
        if (wxServiceBean == null) return;
        switch (view.getId()) {
            case R.id.tv_copy_code:
                //复制微信号
                AppUtils.copyText(getActivity(), wxServiceBean.getWechatName(), false);
                showConfirmDialog("微信号已复制,是否前往微信?");
                break;
            case R.id.tv_save_code:
                //保存二维码
                PermissionUtils.checkPermission(getActivity(), new OnPermissionListener() {
                    @Override
                    public void requestSuccess() {
                        int state = BitmapUtils.saveBitmapPhoto(BitmapUtils.getBitmap(ivPic));
                        // Only a result of 2 from saveBitmapPhoto leads to the dialog offering to
                        // open WeChat; any other value shows the failure toast.
                        if (state == 2) {
                            showConfirmDialog("二维码已保存,是否前往微信?");
                        } else {
                            showToast("保存失败!");
                        }
                    }

                    @Override
                    public void requestFailed() {
                        new ConfirmDialog(getActivity())
                                .setTitle("温馨提示")
                                .setContent("请去设置打开软件的存储权限")
                                .setBtRight("确定")
                                .setOnConfirmDialogClickListener(new ConfirmDialog.OnOneButtonClickListener() {
                                    @Override
                                    public void onConfirmClick() { }
                                }).show();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    /**
     * Shared by the copy and save actions: the right button opens WeChat through ARouterUtils, and
     * onCancelClick takes no action.
     */
    private void showConfirmDialog(String content) {
        new ConfirmDialog(getActivity())
                .setContent(content)
                .setTitle("温馨提示")
                .setBtLeft("取消")
                .setBtRight("前往")
                .setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                    @Override
                    public void onConfirmClick() {
                        ARouterUtils.gotoWXActivity(getContext());
                    }

                    @Override
                    public void onCancelClick() { }
                }).show();
    }

    @Override
    public void showWXServiceInfo(WxServiceBean data) {
        // A null reply is treated as having no QR code: a toast is shown and the host activity is
        // finished, with a null check in case the fragment is already detached.
        if (data == null) {
            ToastUtils.show("暂无二维码");
            if (getActivity()!=null)
                getActivity().finish();
            return;
        }
        this.wxServiceBean = data;
        // The saved image is later read back from ivPic, so saving depends on this load having
        // finished.
        GlideUtils.loadImageCrop(getContext(), data.getWechatCodeUrl(), ivPic);
    }
}
