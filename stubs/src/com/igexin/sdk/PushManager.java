// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager. There is no Getui service here:
// the device gets a client id made up on this machine, which registerPushIntentService hands to
// the app's intent service by starting it; nothing is delivered, so feedback receipts are never
// sent (sendFeedbackMessage answers false).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    synchronized String clientId() {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        return clientId;
    }

    /** Starts the SDK with the app's push connection service (which connects to nothing here). */
    public void initialize(Context context, Class<?> userPushService) {
        context.startService(new Intent(context, userPushService));
    }

    /** The app's intent service gets the SDK's callbacks; started, it is told the client id. */
    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        context.startService(new Intent(context, userIntentService));
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
