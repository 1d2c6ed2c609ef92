/*
 * Reports the response's hj-env header to every registered float-window listener after each call.
 * It does this only while the float window is enabled and at least one listener exists. A
 * non-empty value is passed with true. A missing or empty header passes false with a fixed
 * placeholder label. The request and response are never changed.
 */
package com.quamemex.fq.http;

import android.text.TextUtils;

import com.quamemex.fq.common.Config;
import com.quamemex.fq.utils.FloatWindowUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DevCookiesInterceptor implements Interceptor {


    public DevCookiesInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent first, and listeners are notified afterwards from the response.
        Response response = chain.proceed(request);
        try {
            if (Config.isShowFloatWindow) {
                List<FloatWindowUtils.OnFloatWindowListener> onFloatWindowListener = FloatWindowUtils.getInstance().getOnFloatWindowListener();
                if (null != onFloatWindowListener && onFloatWindowListener.size() > 0) {
                    // headers() is empty when the header is absent, so both an absent header and
                    // an empty value end up reporting false.
                    if (!response.headers("hj-env").isEmpty()) {
                        String value = response.header("hj-env");
                        if (TextUtils.isEmpty(value)) {
                            for (FloatWindowUtils.OnFloatWindowListener listener : onFloatWindowListener) {
                                listener.floatWindow(false, "无");
                            }
                        } else {
                            for (FloatWindowUtils.OnFloatWindowListener listener : onFloatWindowListener) {
                                listener.floatWindow(true, value);
                            }

                        }
                    }else {
                        for (FloatWindowUtils.OnFloatWindowListener listener : onFloatWindowListener) {
                            listener.floatWindow(false, "无");
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Listener errors are swallowed so the response is still returned to the caller.
            e.printStackTrace();
        }

        LogUtils.e("floatWindow2222222" + false + null);
        return response;
    }
}
