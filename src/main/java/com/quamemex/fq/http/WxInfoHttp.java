/*
 * Runs the two-step WeChat OAuth login over OkHttp. getWxToken exchanges an authorization code for
 * an access token and openid. getUserInfo then fetches the profile with them and reports it as a
 * WxResultBean. onLoginStar fires synchronously before any request, while success or failure
 * arrives later on OkHttp's callback thread with the network or JSON error message. Apart from the
 * instance, the singleton keeps no state, and each request builds its own OkHttpClient.
 */
package com.quamemex.fq.http;

import com.quamemex.fq.bean.WxResultBean;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WxInfoHttp {

    private static WxInfoHttp mInstance = null;
    private WxInfoHttp() {

    }
    /**
     * Double-checked creation of the single instance.
     */
    public static WxInfoHttp getInstance() {
        if (mInstance == null) {
            synchronized (WxInfoHttp.class) {
                if (mInstance == null) {
                    mInstance = new WxInfoHttp();
                }
            }
        }
        return mInstance;
    }


    /**
     * The code is appended to the query as given, without URL encoding, and grant_type is fixed to
     * authorization_code.
     */
    public void getWxToken(String code, OnGetLoginPersonInfoListener onGetLoginPersonInfoListener) {
        onGetLoginPersonInfoListener.onLoginStar();
        StringBuffer buffer = new StringBuffer();
        buffer.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        buffer.append("?appid=");
        buffer.append("YOUR_WX_APP_ID");
        buffer.append("&secret=");
        buffer.append("YOUR_WX_APP_SECRET");
        buffer.append("&code=");
        buffer.append(code);
        buffer.append("&grant_type=authorization_code");
        // Only the base endpoint is logged, not the full query string.
        LogUtils.d("urlurl", "https://api.weixin.qq.com/sns/oauth2/access_token");


        //1.拿到OKHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //2.创建Request
        Request request = new Request.Builder().url(buffer.toString()).get().build();

        // enqueue returns at once, and both callbacks run on OkHttp's dispatcher thread rather
        // than the main thread, so listeners that touch UI must switch threads.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("fan12", "onFailure: " + e.getMessage());
                onGetLoginPersonInfoListener.onLogonWXFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status code is only logged. Success depends on the JSON holding both
                // access_token and openid, because getString throws JSONException for a missing
                // key and that goes to onLogonWXFail.
                String result = response.body().string();
                LogUtils.d("fan12", "onResponse: " + response.code());
                String access_token = null;
                String openid = null;

                JSONObject jsonObject;
                try {

                    jsonObject = new JSONObject(result);
                    access_token = jsonObject.getString("access_token");
                    openid = jsonObject.getString("openid");

                } catch (JSONException e) {
                    e.printStackTrace();
                    onGetLoginPersonInfoListener.onLogonWXFail(e.getMessage());
                    return;
                }

                // Chains straight into the profile request from this callback thread; the token is
                // not kept anywhere else.
                getUserInfo(access_token, openid, onGetLoginPersonInfoListener);

            }
        });
    }


    private void getUserInfo(String access_token, String openid, OnGetLoginPersonInfoListener onGetLoginPersonInfoListener) {
        // Token and openid are concatenated unencoded into the query.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        //1.拿到OKHttpClient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //2.创建Request
        Request request = new Request.Builder().url(url).get().build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("fan12", "onFailure: ");
                onGetLoginPersonInfoListener.onLogonWXFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtils.d("fan123", "onResponse: " + result);
                WxResultBean wxResultBean = new WxResultBean();
                JSONObject jsonObject;
                try {

                    jsonObject = new JSONObject(result);
                    // Every field, unionid included, is required here. A reply missing any one of
                    // them throws, reports failure, and never reaches onLogonWXSuccess.
                    String openid = jsonObject.getString("openid");//用户统一标识
                    String nickname = jsonObject.getString("nickname");//用户昵称
                    String headimgurl = jsonObject.getString("headimgurl");//头像，最后一个数值代表正方形头像大小 用户没有头像时该项为空。若用户更换头像，原有头像URL将失效。
                    String city = jsonObject.getString("city");//用户个人资料填写的城市
                    String province = jsonObject.getString("province");//普通用户个人资料填写的省份
                    String country = jsonObject.getString("country");//国家，如中国为CN
                    // getInt also accepts a numeric string, but any other value throws and is
                    // reported as a failure.
                    int sex = jsonObject.getInt("sex");//1  普通用户性别，1 为男性，2 为女性
                    String unionid = jsonObject.getString("unionid");//用户在开放平台的唯一标识符若当前用户绑定到微信开放平台账号下会返回
                    wxResultBean.setOpenid(openid);
                    wxResultBean.setNickname(nickname);
                    wxResultBean.setHeadimgurl(headimgurl);
                    wxResultBean.setCity(city);
                    wxResultBean.setProvince(province);
                    wxResultBean.setCountry(country);
                    wxResultBean.setSex(sex);
                    wxResultBean.setUnionid(unionid);

                } catch (JSONException e) {
                    e.printStackTrace();
                    onGetLoginPersonInfoListener.onLogonWXFail(e.getMessage());
                    return;
                }

                // Reached only after all eight fields were parsed into the bean.
                onGetLoginPersonInfoListener.onLogonWXSuccess(wxResultBean);


            }
        });
    }


    /**
     * onLoginStar runs once per getWxToken call before any network work. Failure can come from
     * either request, while success is reported only after both requests succeed.
     */
    public interface OnGetLoginPersonInfoListener {
        void onLoginStar();
        void onLogonWXSuccess(WxResultBean wxResultBean);
        void onLogonWXFail(String body);
    }


}
