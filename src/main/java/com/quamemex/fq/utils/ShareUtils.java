/*
 * Sends shares to WeChat and QQ. Every WeChat method first calls regToWeiXin, which builds the
 * client into wxApi and reports whether WeChat is installed. It then wraps an image, web page or
 * mini-program object in a request, and page shares scale their thumbnail to 120 by 120 pixels
 * first. Share requests carry a transaction made of a prefix plus the current time in
 * milliseconds. Scene 0 means chat and any other value means timeline, except mini-program shares,
 * which always go to a chat. The QQ methods create the Tencent client and listener once, keep them
 * in fields, and post the share call to the given activity's UI thread.
 */
package com.quamemex.fq.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.GoodsShareBean;
import com.quamemex.fq.bean.InviteFriendBean;
import com.quamemex.fq.listener.ShareListener;
import com.quamemex.fq.ui.headline.ShareBean;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * 分享工具类
 */
public class ShareUtils {

    /**
     * Created on the first QQ share and reused by later ones.
     */
    public Tencent mTencent;
    public MyIUiListener myIUiListener;
    private static ShareUtils mInstance;

    /**
     * Lazily creates the shared instance on first call; its wxApi stays unset until a share method
     * runs regToWeiXin.
     */
    public static ShareUtils getInstance() {
        if (mInstance == null) {
            synchronized (ShareUtils.class) {
                mInstance = new ShareUtils();
            }
        }
        return mInstance;
    }

    /**
     * Set again on every WeChat call by regToWeiXin; every sendReq goes through it.
     */
    private IWXAPI wxApi;
    private ShareListener shareListener;

    private boolean regToWeiXin() {

        // The first client is registered with the app id; wxApi is then replaced by a second
        // client for the same id, and that second client answers the install check and sends the
        // requests.
        wxApi = WXAPIFactory.createWXAPI(AppUtils.getmInstance().getContext(), "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        wxApi = WXAPIFactory.createWXAPI(AppUtils.getmInstance().getContext(), "YOUR_WX_APP_ID");
        return wxApi.isWXAppInstalled();
    }

    /**
     * 分享图片
     * @param scene 0-分享到聊天 ； 1-分享到朋友圈
     */
    public  void shareImage(Bitmap bitmap, int scene) {

        // Checked before anything else, so without WeChat the method only shows a toast.
        if (!regToWeiXin()) {
            ToastUtils.show("您还没有安装微信!");
            return;
        }

        if (bitmap == null) {
            ToastUtils.show("分享失败，请重试");
            return;
        }

        //初始化一个WXImageObject对象，填充Bitmap
        WXImageObject imgObj = new WXImageObject(bitmap);

        //用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();//transaction字段用于唯一标识一个请求
        req.message = msg;
        // Any scene other than 0 shares to the timeline, not only 1.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * 分享网页
     * @param scene 0-分享到聊天 ； 1-分享到朋友圈
     */
    public  void shareUrl(String title, String description, String url, Bitmap bitmap, int scene) {

        if (!regToWeiXin()) {
            ToastUtils.show("您还没有安装微信!");
            return;
        }

        // A missing image falls back to a bundled drawable, so a thumbnail is always sent.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(AppUtils.getmInstance().getContext().getResources(), R.drawable.icon_share_circle);
        }

        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        //设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        // createScaledBitmap can return the same bitmap when it is already 120 by 120, and then
        // recycling is skipped so the thumbnail stays usable; otherwise the caller's bitmap is
        // recycled and must not be drawn afterwards.
        if (thumbBmp != bitmap) {
            bitmap.recycle();
        }
        // Asks BitmapUtils to compress the thumbnail toward a 32 * 1024 byte limit, the size cap
        // noted in shareGoods.
        msg.thumbData = BitmapUtils.compressByQuality(thumbBmp, (long) 32 * 1024, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "url" + System.currentTimeMillis();//transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * 头条分享
     *
     * @param shareBean
     * @param type      0-分享到聊天；1-分享到朋友圈
     */
    public  void shareUrl(ShareBean shareBean, int type) {
        if (!regToWeiXin()) {
            ToastUtils.show("您还没有安装微信!");
            return;
        }
        Bitmap bitmap = shareBean.getThumb();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(AppUtils.getmInstance().getContext().getResources(), R.drawable.head_line_def);
        }
        //适配图片大小太大
        bitmap = Bitmap.createScaledBitmap(bitmap, 120, 120, true);

        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.getUrl();

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getDesc();
        msg.thumbData = BitmapUtils.bmpToByteArray(bitmap);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "url" + System.currentTimeMillis(); //transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }


    /**
     * 分享课程或特惠
     */
    public  void shareGoods(GoodsShareBean shareBean, int type) {
        if (!regToWeiXin()) {
            ToastUtils.show("您还没有安装微信!");
            return;
        }

        if (shareBean.getThumb() == null) {
            // The fallback logo is written back into the bean, so the bean's thumb is what gets
            // scaled and recycled below.
            shareBean.setThumb(BitmapFactory.decodeResource(AppUtils.getmInstance().getContext().getResources(), R.drawable.logo));
        }

        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.getUrl();

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getDesc();


        //适配图片大小太大

        Bitmap thumb = Bitmap.createScaledBitmap(shareBean.getThumb(), 120, 120, true);

        // After this, the bean holds a recycled bitmap whenever scaling made a new one, so it
        // cannot be shared again without a fresh thumb.
        if (thumb != shareBean.getThumb()) {
            shareBean.getThumb().recycle();
        }

        //微信要求分享的图片最大不得超过32k
        msg.thumbData = BitmapUtils.compressByQuality(thumb, (long) 32 * 1024, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "url" + System.currentTimeMillis();//transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;


        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * 邀请好友分享
     */
    public  void shareInviteFriend(InviteFriendBean shareBean, int type) {
        if (!regToWeiXin()) {
            ToastUtils.show("您还没有安装微信!");
            return;
        }

        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.getUrl();

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareBean.getTitle();
        msg.description = shareBean.getDesc();

        //微信要求分享的图片最大不得超过32k
        Bitmap pngBitmap = Bitmap.createScaledBitmap(shareBean.getBitmap(), 120, 120, true);
        // PNG variant of the 32 KB compression used for the invite image.
        msg.thumbData = BitmapUtils.compressByQualityPNG(pngBitmap, (long) 32 * 1024, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "url" + System.currentTimeMillis();//transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }


    /**
     * 打开小程序的应用
     */
    public  void openMiNi(Bitmap icon, String path, String userName, String title, String description) {
        if (!regToWeiXin()) {
            ToastUtils.show("您还没有安装微信!");
            return;
        }
        // Opens the release build of the mini program with original id userName at page path.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxApi.sendReq(req);
    }

    /**
     * 分享小程序
     */
    public  void shareMiniProgram(Bitmap icon, String path, String userName, String title, String description) {

        if (!regToWeiXin()) {
            ToastUtils.show("您还没有安装微信!");
            return;
        }

        if (icon == null) {
            icon = BitmapFactory.decodeResource(AppUtils.getmInstance().getContext().getResources(), R.drawable.logo);
        }


        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // Fixed web page address sent along with the mini-program object.
        miniProgramObj.webpageUrl = "http://www.app.example";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = userName;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc

        // The icon is sent unscaled through bmpToByteArray.
        msg.thumbData = BitmapUtils.bmpToByteArray(icon);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "miniProgram" + System.currentTimeMillis();
        req.message = msg;
        // Mini-program shares always go to a chat; this method takes no scene argument.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }


    /**
     * 分享QQ网页
     */
    public  void shareUrlQQ(final Activity activity) {

        // The client and listener are made once and kept, so later QQ shares reuse them.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppUtils.getmInstance().getContext());
        }

        if (myIUiListener == null) {
            myIUiListener = new MyIUiListener();
        }

        final Bundle params = new Bundle();
        // All values are fixed literals, so every call shares the same page whatever the activity.
        params.putInt("req_type", 1);

        params.putString("title", "标题");//必填
        params.putString("summary", "要分享的摘要");//选填
        params.putString("targetUrl", "http://www.qq.com/news/1.html");//必填
        params.putString("imageUrl", "http://imgcache.qq.com/qzone/space_item/pre/0/66768.gif");
//图片链接（可选）
        params.putString("appName", "应用名称");//选填

        // Posted to the activity's UI thread, so callers may run on any thread; each post passes a
        // new MyIUiListener instance.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQQ(activity, params, new MyIUiListener());
            }
        });
    }

    /**
     * 分享QQ空间网页
     */
    public  void shareUrlQQZone(final Activity activity) {



        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppUtils.getmInstance().getContext());
        }

        if (myIUiListener == null) {
            myIUiListener = new MyIUiListener();
        }

        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "标题");//必填
        params.putString("summary", "要分享的摘要");//选填
        params.putString("targetUrl", "http://www.qq.com/news/1.html");//必填
        // Qzone takes the image as a list of URLs under "imageUrl", where the QQ share puts a
        // single string.
        ArrayList<String> imgUrls = new ArrayList<String>();
        imgUrls.add("http://f.hiphotos.baidu.com/image/h%3D200/sign=6f05c5f929738bd4db21b531918a876c/6a600c338744ebf8affdde1bdef9d72a6059a702.jpg");
        params.putStringArrayList("imageUrl", imgUrls);
        params.putString("appName", "应用名称");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTencent.shareToQzone(activity, params, new MyIUiListener());
            }
        });
    }


}
