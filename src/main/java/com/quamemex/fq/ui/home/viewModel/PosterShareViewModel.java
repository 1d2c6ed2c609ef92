package com.quamemex.fq.ui.home.viewModel;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.base.model.BaseCommViewModel;
import com.quamemex.fq.bean.UserInfoBean;
import com.quamemex.fq.share.CodeUtil;

/**
 * Backs the goods poster (activity_poster_share): the sharer's avatar and name at the top and the
 * QR code of the goods link, all bound through the posterViewModel variable.
 */
public class PosterShareViewModel extends BaseCommViewModel {

    public final ObservableField<Bitmap> qrCodeValue = new ObservableField<>();
    public final ObservableField<String> avatarValue = new ObservableField<>();
    public final ObservableField<String> headTextValue = new ObservableField<>();

    public PosterShareViewModel(Application application) {
        super(application);
        UserInfoBean userInfoBean = AppUtils.getUserInfoBean();
        if (userInfoBean != null) {
            avatarValue.set(userInfoBean.getAvatar());
            String name = TextUtils.isEmpty(userInfoBean.getNickName()) ? userInfoBean.getName() : userInfoBean.getNickName();
            headTextValue.set(TextUtils.isEmpty(name) ? "为你推荐好课" : name + " 为你推荐好课");
        }
    }

    /**
     * Draws the QR code of the goods link into the poster. An empty link leaves the code blank.
     */
    public void createQrCode(String url) {
        qrCodeValue.set(CodeUtil.createQRImage(url));
    }
}
