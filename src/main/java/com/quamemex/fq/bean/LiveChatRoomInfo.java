/*
 * Holds the reply that locates a live chat room: its chatRoomUrl, a host value and a timestamp.
 * Each has plain accessors, with no checks or derived values.
 */
package com.quamemex.fq.bean;

public class LiveChatRoomInfo {

    private long timestamp;
    private String chatRoomUrl;
    private String host;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getChatRoomUrl() {
        return chatRoomUrl;
    }

    public void setChatRoomUrl(String chatRoomUrl) {
        this.chatRoomUrl = chatRoomUrl;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
