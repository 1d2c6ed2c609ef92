// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoBean: an info code and its value
// (for CurrentPosition / BufferedPosition the position in milliseconds).
package com.aliyun.player.bean;

public class InfoBean {
    private InfoCode code = InfoCode.Unknown;
    private long extraValue;

    public InfoBean() {
    }

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
