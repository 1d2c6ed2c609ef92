/*
 * Holds one live-room chat message: sender details, text content, an optional PresentBean, and
 * room values such as online and forbidden. Implementing MultiItemEntity lets a multi-type list
 * adapter ask each message for its row type. getItemType is the only method with logic; it chooses
 * that type from cmd and msgType.
 */
package com.quamemex.fq.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveChatBean implements MultiItemEntity {

    /**
     * cmd is compared as text in getItemType, so only the exact string "3" matches; " 3" or "03"
     * does not.
     */
    private String cmd;
    private long time;
    private String addr;
    private String channelId;
    private int style;
    private String content;
    private int userId;
    private boolean self;
    private int msgType;
    /**
     * present stays null unless set, and getItemType never reads it, so a row typed 2 may still
     * carry a null present.
     */
    private PresentBean present;
    private String host;
    private String sender;
    private int forbidden;
    private String coursewareId;
    private int online;
    private String msgId;
    private String headPic;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public PresentBean getPresent() {
        return present;
    }

    public void setPresent(PresentBean present) {
        this.present = present;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public int getForbidden() {
        return forbidden;
    }

    public void setForbidden(int forbidden) {
        this.forbidden = forbidden;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    /**
     * The row layout of the chat list (0 text, 1 image, 2 present, 3 notice) from the room's message: a notice is cmd "3",
     * a gift msgType 3, a chat text msgType 1 (as the room sends them; 1 and 3 are also what the danmaku reads).
     */
    @Override
    public int getItemType() {
        // cmd is checked first and wins over msgType. cmd "3" with msgType 3 gives 3, cmd "4" with
        // msgType 3 gives 2, and msgType 1 or any other value gives 0. Calling equals on the
        // literal means a null cmd does not throw; it falls through to the msgType check.
        return "3".equals(cmd) ? 3 : msgType == 3 ? 2 : 0;
    }
}
