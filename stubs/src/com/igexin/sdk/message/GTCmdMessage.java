// Stand-in for the Getui push SDK's com.igexin.sdk.message.GTCmdMessage (result of an SDK command).
package com.igexin.sdk.message;

public class GTCmdMessage {
    private int action;

    @Override
    public String toString() {
        return "GTCmdMessage{action=" + action + "}";
    }
}
