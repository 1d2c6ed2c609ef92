// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.ErrorCode (only the codes used here).
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN, DOWNLOAD_ERROR_NET_ERROR, ERROR_SERVER_VOD_UNKNOWN
}
