// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.CacheConfig (plain settings holder).
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    public int mMaxDurationS;
    public int mMaxSizeMB;
}
