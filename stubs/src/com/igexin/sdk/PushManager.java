// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager. There is no Getui service here:
// the device gets a client id made up on this machine, and nothing is delivered, so feedback
// receipts are never sent (sendFeedbackMessage answers false).
package com.igexin.sdk;

import android.content.Context;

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

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}
