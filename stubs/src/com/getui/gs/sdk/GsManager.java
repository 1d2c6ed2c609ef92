// Stand-in for Getui GS (com.getui.gs.sdk.GsManager), the Getui analytics SDK. There is no Getui
// service here: once started (init), the events it is given are kept in order, as the SDK would
// queue them for sending; before init, as with the SDK, nothing is taken.
package com.getui.gs.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    private boolean started;
    private final List<String> events = new ArrayList<>();

    private GsManager() {
    }

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        started = true;
    }

    public synchronized void onEvent(String eventId, JSONObject attributes) {
        if (started) events.add(attributes == null ? eventId : eventId + " " + attributes);
    }

    /** The events kept so far: the id, then the attributes when there are any. */
    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }
}
