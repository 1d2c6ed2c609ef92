/*
 * Reports custom analytics events to GsManager with string attributes packed into a JSON object. A
 * JSONException while building the object is printed, and the event is then not sent.
 */
package com.quamemex.fq.utils;

import com.getui.gs.sdk.GsManager;

import org.json.JSONException;
import org.json.JSONObject;

public class GeTuiEventManager {
    public static void gsManagerEnentAttribute(String eventName,String key,String value){
        try {
            JSONObject eventAttribute = new JSONObject();
            eventAttribute.put(key , value);
            GsManager.getInstance().onEvent(eventName, eventAttribute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void gsManagerEnentAttributes(String eventName,String[] keys,String[] values){
        // Null arrays or arrays of unequal length drop the event silently, because keys and values
        // are paired by position.
        if(keys==null || values==null || keys.length!=values.length){
            return;
        }
        try {
            JSONObject eventAttribute = new JSONObject();
            for(int i=0;i<keys.length;i++){
                // A repeated key overwrites its earlier value: keys {"a","a"} with values
                // {"1","2"} send a:"2".
                eventAttribute.put(keys[i] , values[i]);
            }
            GsManager.getInstance().onEvent(eventName, eventAttribute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
