// Stand-in for Getui GS (com.getui.gs.sdk.GsManager), the Getui analytics SDK. There is no Getui
// service here: events are accepted and nothing is delivered.
package com.getui.gs.sdk;

import org.json.JSONObject;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    private GsManager() {
    }

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId, JSONObject attributes) {
    }
}
