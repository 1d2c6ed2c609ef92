package com.welvoria.ll.git.base_logic.event;

/**
 * Posted on EventBus when the default network comes ({@code connected} true) or goes.
 */
public class NetworkChange {

    private final boolean connected;

    public NetworkChange(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
