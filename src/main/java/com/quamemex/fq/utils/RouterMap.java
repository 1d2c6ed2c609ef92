/*
 * Maps app link strings to ARouter paths and opens the matching screen. goToRouterActivity tests
 * the link against special cases in a fixed order. PDF links are downloaded and shown,
 * question-ask and course links are parsed for their ids, and one message link opens a fixed
 * common screen. Any other link is split at '?' into a target and query values, and the target is
 * looked up in the map held by the lazily built singleton. Any '@' suffixes of the mapped path
 * become extra fields, and both lists travel in one bundle. Empty or unmapped links fall back to
 * the main screen.
 */
package com.quamemex.fq.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quamemex.fq.bean.AskBean;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RouterMap {

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile RouterMap routerMap;

    private Map<String, String> map;

    private RouterMap() {
        // Each value is an ARouter path, optionally followed by '@' and extra fields;
        // "/app/ui/home/MainActivity@1" routes to MainActivity with field "1" in the "f" list.
        map = new HashMap<>();

        /**
         * 首页	hj://index
         * 学习首页	hj://study
         * 用户中心	hj://my
         * 用户登录	hj://ucenter/login
         * 用户注册	hj://ucenter/register
         * 订单详情	hj://mall/order/detail
         * 订单列表	hj://mall/order/list
         * 实体商品详情	hj://mall/goods/detail/entity
         * 虚拟商品详情	hj://mall/goods/detail/virtual
         * 商品详情列表	hj://goods/list
         * 消息列表	hj://message/list
         * 活动详情	hj://activity/detail
         * 视频课程播放	hj://course/detail/video
         */
        map.put("hj://index", "/app/ui/home/MainActivity@0");//首页
        map.put("hj://study", "/app/ui/home/MainActivity@1");//学习首页
        map.put("hj://my", "/app/ui/home/MainActivity@3");//用户中心
        map.put("hj://ucenter/login", "/app/ui/user/LoginActivity");//用户登录
        map.put("hj://ucenter/register", "/app/ui/user/MessageLoginActivity");//用户注册
        map.put("hj://mall/order/detail", "/app/ui/user/OrderDetailActivity");//订单详情
        map.put("hj://mall/order/list", "/app/ui/user/MyOrderActivity");//订单列表
        map.put("hj://mall/goods/detail/entity", "/app/ui/home/EntityShopDetailActivity");//实体商品详情
        map.put("hj://mall/goods/detail/virtual", "/app/ui/home/ClassShopDetailActivity");//虚拟商品详情
        map.put("hj://goods/list", "/app/ui/home/MainActivity");//商品详情列表
        map.put("hj://message/list", "/app/ui/user/CommonActivity@1013");//消息列表
        map.put("hj://message/detail", "/app/ui/message/MessageDetailActivity");//消息详情
        map.put("hj://course/detail/video", "/app/ui/user/CommonActivity@1040");//课程播放
        map.put("hj://course/detail/voice", "/app/ui/user/CommonActivity@1040");//课程播放
        map.put("hj://activity/detail", "/app/ui/home/ActivityApplyWebViewActivity");//活动详情
        map.put("hj://mall/invoice", "/app/ui/user/CommonActivity@1055");//发票管理

    }

    /**
     * Returns the field itself, so a caller that changes it changes routing for all later links.
     */
    public Map<String, String> getMap() {
        return map;
    }


    /**
     * 跳转至ARouter注册的Activity
     */
    public static void goToRouterActivity(String method) {

        // A null or empty link goes straight to the main screen in the final else.
        if (!TextUtils.isEmpty(method)) {
            if (method.contains(".pdf")) {
                //文档
                OpenDocUtils.downDocFile(method, new OpenDocUtils.DownDocListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onData(File file) {
                        // Opens the downloaded file by its local path, with the first two
                        // arguments passed empty.
                        ARouterUtils.gotoOfficeFileActivity("", "", file.getAbsolutePath());
                    }

                    @Override
                    public void onFinish() {

                    }
                });

            } else if (method.contains("hj://tiku/ask/question?questionId")) {
                //做题提问详情
                try {
                    // Reads the text after the first '?'. A missing examId or testQuestionId ends
                    // in the toast below, and a pair with no value, such as "examId" or "examId=",
                    // throws on split[1], which the catch turns into a toast.
                    String[] strArr = method.split("\\?");
                    String str = strArr[1];
                    String[] strings = str.split("&");

                    String examId = null;
                    String testQuestionId = null;

                    for (int i = 0; i < strings.length; i++) {
                        String[] split = strings[i].split("=");
                        if (split[0].equals("examId")) {
                            examId = split[1];
                        } else if (split[0].equals("testQuestionId")) {
                            testQuestionId = split[1];
                        }
                    }
                    if (!TextUtils.isEmpty(examId) && !TextUtils.isEmpty(testQuestionId)) {
                        ARouterUtils.gotoQuetionAskDetailActivity(examId, testQuestionId, "提问详情");
                    } else {
                        ToastUtils.show("信息丢失");
                    }

                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());
                }
            } else if (method.contains("hj://study/ask/question?questionSheet")) {
                //视频提问详情
                try {
                    // Splits on every "=", so the id is the text after the first "=" up to any "&";
                    // "...?questionSheet=42" gives "42".
                    String[] strArr = method.split("[=]");
                    String questionSheetId = strArr[1].split("&")[0];
                    AskBean askBean = new AskBean();
                    askBean.setQuestionSheet(questionSheetId);
                    askBean.setSingleGet(true);
                    ARouterUtils.gotoCourseAskDetailActivity(askBean);
                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());
                }
            } else if (method.contains("hj://message/detail?category=6")) {
                ARouterUtils.gotoCommonActivity(1013);
            } else if (method.contains("hj://course/detail/video?")) {
                // Video and voice links share the same id extraction and player screen, and an
                // empty id makes the tap do nothing.
                String courseId = StringUtil.getCourseId(method);
                if (!TextUtils.isEmpty(courseId)) {
                    ARouterUtils.goVideoDetailActivity(courseId);
                }
            } else if (method.contains("hj://course/detail/voice?")) {
                String courseId = StringUtil.getCourseId(method);
                if (!TextUtils.isEmpty(courseId)) {
                    ARouterUtils.goVideoDetailActivity(courseId);
                }
            } else {
                Bundle bundle = new Bundle();
                String target = "";
                if (method.contains("?")) {
                    String[] split = method.split("\\?");
                    if (split.length > 0) {
                        target = split[0];
                        // A trailing '?' leaves split with one element, so paramsStr is empty and
                        // no "p" list is added.
                        String paramsStr = split.length > 1 ? split[1] : "";
                        String[] pStr = paramsStr.isEmpty() ? new String[0] : paramsStr.split("&");
                        ArrayList<String> params = new ArrayList<>();
                        for (int i = 0; i < pStr.length; i++) {
                            // Limit -1 keeps a trailing empty value, so "k=" adds "" and a bare
                            // "k" also adds "", which keeps positions aligned.
                            String[] kv = pStr[i].split("=", -1);
                            params.add(kv.length > 1 ? kv[1] : "");
                        }
                        if (params.size() > 0) {
                            bundle.putStringArrayList("p", params);
                        }
                    }
                } else {
                    target = method;
                }


                // Only an exact match of the part before '?' routes; otherwise the main screen
                // opens.
                if (RouterMap.getInstance().getMap().containsKey(target)) {
                    String routerPath = RouterMap.getInstance().getMap().get(target);
                    if (!TextUtils.isEmpty(routerPath)) {
                        String routerPathStr = "";
                        ArrayList<String> fields = new ArrayList<>();
                        // Example: "/app/ui/user/CommonActivity@1013" builds path
                        // "/app/ui/user/CommonActivity" with f = ["1013"]; further '@' parts would
                        // be appended in order.
                        if (routerPath.contains("@")) {
                            String[] routerPathArr = routerPath.split("@");
                            routerPathStr = routerPathArr[0];
                            for (int i = 1; i < routerPathArr.length; i++) {
                                fields.add(routerPathArr[i]);
                            }
                        } else {
                            routerPathStr = routerPath;
                        }
                        if (fields.size() > 0) {
                            bundle.putStringArrayList("f", fields);
                        }
                        // The target activity receives both lists in one bundle under
                        // "parameters"; "p" or "f" is absent when its list would be empty.
                        ARouter.getInstance()
                                .build(routerPathStr)
                                .withBundle("parameters", bundle)
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/app/ui/home/MainActivity")
                                .navigation();
                    }
                } else {
                    ARouter.getInstance()
                            .build("/app/ui/home/MainActivity")
                            .navigation();
                }
            }
        } else {
            ARouter.getInstance()
                    .build("/app/ui/home/MainActivity")
                    .navigation();
        }
    }


    /**
     * Double-checked locking: the outer check skips the lock after the first creation, and the
     * inner one stops two threads that both saw null from each building an instance.
     */
    public static RouterMap getInstance() {
        if (null == routerMap) {
            synchronized (RouterMap.class) {
                if (null == routerMap) {
                    routerMap = new RouterMap();
                }
            }
        }
        return routerMap;
    }

    //判断Key是否存在对应的值
    public boolean hasExist(String key) {
        // Gives the same result as getMap().containsKey(key).
        if (map.containsKey(key)) {
            return true;
        } else {
            return false;
        }
    }
}
