// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoCode (the codes the app switches on).
package com.aliyun.player.bean;

public enum InfoCode {
    Unknown, LoopingStart, BufferedPosition, CurrentPosition, AutoPlayStart
}
