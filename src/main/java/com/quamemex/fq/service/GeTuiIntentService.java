/*
 * Handles Getui push SDK callbacks. Most callbacks only log, the client id is saved as the device
 * id, and transparent payload messages are acknowledged, decoded as JSON and turned into a local
 * notification. A payload whose url equals the login URL first has side effects: it calls
 * realCheck on an open PracticeDetailActivity, notifies any registered relogin listener and stores
 * the bean in AppUtils. The notification is still posted afterwards. Tapping the notification
 * sends a broadcast to GeTuiReceiver carrying the url as an extra.
 */
package com.quamemex.fq.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.quamemex.fq.R;
import com.quamemex.fq.app.AppUtils;
import com.quamemex.fq.bean.GeTuiBean;
import com.quamemex.fq.receiver.GeTuiReceiver;
import com.quamemex.fq.ui.question.activity.PracticeDetailActivity;
import com.quamemex.fq.utils.LoginUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.welvoria.ll.git.base_logic.utils.ActivityMangers;
import com.welvoria.ll.git.base_logic.utils.AppBaseUtils;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.util.Random;

public class GeTuiIntentService extends GTIntentService {
    private static final String TAG = "GeTuiIntentService";

    /*
     * 个推 service 进程 pid 回调
     * */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.d(TAG, "onReceiveServicePid -> " + pid);
    }

    /*
     * 接收个推消息
     * */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtils.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        LogUtils.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid);

        // A null payload is logged and no notification is shown. Otherwise the bytes are decoded
        // with the platform default charset, which is UTF-8 on Android, and handed to sendMessage.
        if (payload == null) {
            LogUtils.e(TAG, "receiver payload = null");
        } else {
            String data = new String(payload);
            LogUtils.d(TAG, "receiver payload = " + data);
            sendMessage(data);
        }
    }

    /*
     * 接收 cid
     * */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        // The client id becomes the app's device id and is overwritten each time this callback
        // fires.
        AppBaseUtils.setDeviceId(clientid);

    }

    /*
     * cid 离线上线通知
     * */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    /*
     * 指令执行结果回调
     * */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
    }

    /*
     * 通知到达，只有个推通道下发的通知会回调此方法
     * */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.d(TAG, "onNotificationMessageArrived -> " +"appid = " + msg.getAppid() +"\ntaskid = " + msg.getTaskId() +
                "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() +
                "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    /*
     * 通知点击，只有个推通道下发的通知会回调此方法
     * */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.d(TAG, "onNotificationMessageClicked -> " +"appid = " + msg.getAppid() +"\ntaskid = " + msg.getTaskId() +
                "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() +
                "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    /**
     * Parses the payload into a GeTuiBean and posts exactly one notification for any non-null
     * bean. The login-URL branch runs first and only adds side effects, so login pushes also
     * produce a notification.
     */
    private void sendMessage(String message) {
        GeTuiBean bean = new Gson().fromJson(message, GeTuiBean.class);
        if(bean != null) {
            if(TextUtils.equals(bean.getUrl(), "hj://ucenter/login")) {
                // Walks the activity stack from index 0 and calls realCheck(true) only on the
                // first PracticeDetailActivity found. Any later instances are not touched.
                if(ActivityMangers.getAppManager().getActivityStack() != null) {
                    for (int i = 0; i < ActivityMangers.getAppManager().getActivityStack().size(); i++) {
                        if(ActivityMangers.getAppManager().getActivityStack().get(i) instanceof PracticeDetailActivity) {
                            ((PracticeDetailActivity)ActivityMangers.getAppManager().getActivityStack().get(i)).realCheck(true);
                            break;
                        }
                    }
                }

                // The relogin listener, while a screen is open, receives the bean before it is stored. The notification
                // below is still posted for this URL.
                if (LoginUtils.getInstance().getOnReLoginListener() != null)
                    LoginUtils.getInstance().getOnReLoginListener().onReLogin(bean);
                AppUtils.setGeTuiBean(bean);
            }

            // A random id from 0 to Integer.MAX_VALUE - 1 is used as both the PendingIntent
            // request code and the notification id. Each push therefore normally gets its own
            // notification and broadcast rather than replacing the previous one.
            // FLAG_CANCEL_CURRENT only matters when an id repeats.
            int notifyId = new Random().nextInt(Integer.MAX_VALUE);
            Intent intent = new Intent(this, GeTuiReceiver.class);
            // The target url travels to GeTuiReceiver under the "url" key; a null url is passed
            // through unchanged.
            intent.putExtra("url", bean.getUrl());
            PendingIntent contentIntent = PendingIntent.getBroadcast(this, notifyId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Posted on the "chat" channel id with the app's raw msg sound. setAutoCancel removes
            // the notification once it is tapped.
            Notification notification = new NotificationCompat.Builder(this, "chat")
                    .setContentTitle(bean.getTitle())
                    .setContentText(bean.getDesc())
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setSound(Uri.parse("android.resource://com.quamemex.fq/raw/msg"))
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .build();

            manager.notify(notifyId, notification);
        }
    }
}
