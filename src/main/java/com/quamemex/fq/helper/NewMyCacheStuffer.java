package com.quamemex.fq.helper;

import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/**
 * 弹幕填充器，沿用 SpannedCacheStuffer 的绘制
 */
public class NewMyCacheStuffer extends SpannedCacheStuffer {
}
