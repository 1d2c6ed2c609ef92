// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayerFactory: hands out the
// stand-in player (StandInAliPlayer), which keeps state, position and duration and decodes nothing.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new StandInAliPlayer();
    }
}
