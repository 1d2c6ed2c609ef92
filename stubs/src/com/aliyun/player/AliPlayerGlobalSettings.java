// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayerGlobalSettings: keeps the setting only.
package com.aliyun.player;

public class AliPlayerGlobalSettings {
    private static boolean useHttp2;

    public static void setUseHttp2(boolean use) {
        useHttp2 = use;
    }
}
