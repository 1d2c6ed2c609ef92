/*
 * Shows a share preview built from a ShareParamBean passed in the fragment arguments, and lets the
 * user save or share it. getBundle restores the bean, findView creates the ShareViewPageAdapter
 * for vpShare, and initData sends a request through the presenter; both findView and initData read
 * shareParamBean, so they rely on getBundle having run first. The reply arrives in
 * getShareImageSuccess, which hands the data to the adapter created in findView. The two indicator
 * views viewOne and viewTwo follow the current page. The save and share buttons both snapshot
 * vpShare into shareBitmap before acting on it.
 */
package com.quamemex.fq.ui.home.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamemex.fq.Contract.ShareCircleContract;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.BasePresenterFragment;
import com.quamemex.fq.bean.ShareInfoBean;
import com.quamemex.fq.bean.ShareParamBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.listener.OnPermissionListener;
import com.quamemex.fq.presenter.ShareCirclePresenter;
import com.quamemex.fq.ui.home.adapter.ShareViewPageAdapter;
import com.quamemex.fq.utils.BitmapUtils;
import com.quamemex.fq.utils.PermissionUtils;
import com.quamemex.fq.utils.ShareUtils;

import java.util.HashMap;

public class ShareCircleFragment extends BasePresenterFragment<ShareCirclePresenter, ShareCircleContract.IShareCircleView> implements ShareCircleContract.IShareCircleView, ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_share)
    ViewPager vpShare;
    @BindView(R.id.ll_down_local)
    LinearLayout llDownLocal;
    @BindView(R.id.ll_share_wx)
    LinearLayout llShareWx;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Read once from the arguments; it supplies the request parameters, the adapter input and the
     * title and description put on the server reply.
     */
    private ShareParamBean shareParamBean;
    private ShareViewPageAdapter shareViewPageAdapter;
    /**
     * Kept in a field so that the permission callback, which may run after the click returns,
     * saves the snapshot taken at click time.
     */
    private Bitmap shareBitmap;

    /**
     * The key "shareParamBean" must match the one read in getBundle. The bean travels through
     * putSerializable, so it has to stay Serializable.
     */
    public static ShareCircleFragment newInstance(ShareParamBean shareParamBean) {
        ShareCircleFragment f = new ShareCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareParamBean", shareParamBean);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        shareParamBean = (ShareParamBean) bundle.getSerializable("shareParamBean");
    }

    /**
     * Only two indicator states exist: position 0 selects viewOne, and any other position selects
     * viewTwo. For example, positions 1 and 2 both light viewTwo.
     */
    private void setCurrentPosition(int position) {
        vpShare.setCurrentItem(position);
        if (position == 0) {
            viewOne.setSelected(true);
            viewTwo.setSelected(false);
        } else {
            viewOne.setSelected(false);
            viewTwo.setSelected(true);
        }

    }

    @Override
    protected void initListener() {
        // Without this listener, swiping would change the page but leave the indicators on the old
        // one, because onPageSelected is what calls setCurrentPosition.
        vpShare.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        HashMap<String, String> params = new HashMap<>();
        // goodsType is sent only for types 1 and 2. For type 3, the map holds just loginSign, type
        // and towhich.
        if (shareParamBean.getType() == 1 || shareParamBean.getType() == 2) {
            params.put("goodsType", String.valueOf(shareParamBean.getShopType()));
        }
        // Sent as the string "1" when logged in and "0" otherwise.
        params.put("loginSign", AppUtils.isLogin() ? "1" : "0");
        params.put("type", String.valueOf(shareParamBean.getType()));
        params.put("towhich", "gzh");
        // The call returns before the result is known; the data comes back later through
        // getShareImageSuccess.
        mPresenter.getShareImage(params);
    }

    @Override
    protected ShareCirclePresenter createPresenter() {
        return new ShareCirclePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_circle;
    }

    @Override
    protected boolean isLazyLoading() {
        return false;
    }

    @Override
    protected void findView(View view) {
        // The adapter gets the same bean as the request. Keeping two offscreen pages means
        // neighbouring pages stay built instead of being torn down and recreated while swiping.
        shareViewPageAdapter = new ShareViewPageAdapter(getContext(), shareParamBean);
        vpShare.setAdapter(shareViewPageAdapter);
        vpShare.setOffscreenPageLimit(2);
        // Opens on the first page and sets the indicators to match, since no page-change event has
        // fired yet.
        setCurrentPosition(0);
    }

    @OnClick({R.id.iv_back, R.id.ll_down_local, R.id.ll_share_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.ll_down_local:
                // Captures whatever vpShare is currently drawing, so the saved image is the page
                // the user is looking at.
                shareBitmap = BitmapUtils.getBitmap(vpShare);
                // The save itself runs only in requestSuccess. A denied permission shows a dialog
                // instead and writes nothing.
                PermissionUtils.checkPermission(getActivity(), new OnPermissionListener() {
                    @Override
                    public void requestSuccess() {
                        // a result of 2 means the photo was saved
                        int saveResult = BitmapUtils.saveBitmapPhoto(shareBitmap);
                        // Any result other than 2 is reported with the failure toast.
                        if (saveResult == 2) {
                            showToast("\u4fdd\u5b58\u6210\u529f!");
                        } else {
                            showToast("\u4fdd\u5b58\u5931\u8d25!");
                        }
                    }

                    @Override
                    public void requestFailed() {
                        // The confirm handler has an empty body, so the single button only closes
                        // the prompt through whatever ConfirmDialog does itself.
                        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                        confirmDialog.setTitle("\u6e29\u99a8\u63d0\u793a").setContent("\u8bf7\u53bb\u8bbe\u7f6e\u6253\u5f00\u8f6f\u4ef6\u7684\u5b58\u50a8\u6743\u9650").setBtRight("\u786e\u5b9a").
                                setOnConfirmDialogClickListener(new ConfirmDialog.OnOneButtonClickListener() {
                                    @Override
                                    public void onConfirmClick() {

                                    }
                                });
                        confirmDialog.show();
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.ll_share_wx:
                // Sharing takes a fresh snapshot and needs no permission check, unlike saving.
                shareBitmap = BitmapUtils.getBitmap(vpShare);
                ShareUtils.getInstance().shareImage(shareBitmap, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void getShareImageSuccess(ShareInfoBean shareInfoBean) {
        // The title and description from the caller's bean replace whatever the server returned in
        // those two fields before the adapter sees the data.
        shareInfoBean.setTitle(shareParamBean.getShareTitle());
        shareInfoBean.setDesc(shareParamBean.getShareDesc());
        shareViewPageAdapter.setData(shareInfoBean);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
