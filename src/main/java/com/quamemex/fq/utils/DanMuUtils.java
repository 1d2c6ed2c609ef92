package com.quamemex.fq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The bullet comments (danmaku) over a live room: chat lines in a colour, gifts drawn by the
 * room's cache stuffer (MyCacheStuffer: text, gift picture and count), switching them on and off,
 * and a half-transparent mode.
 */
public class DanMuUtils {

    private final Context context;
    private final DanmakuView danmakuView;

    public DanMuUtils(Context context, DanmakuView danmakuView) {
        this.context = context;
        this.danmakuView = danmakuView;
    }

    /**
     * A chat line; colorRes is a colour resource.
     */
    public void addDanmaku(String content, int colorRes) {
        if (danmakuView == null || content == null) return;
        BaseDanmaku danmaku = new BaseDanmaku();
        danmaku.text = content;
        danmaku.textColor = context.getResources().getColor(colorRes);
        danmaku.textSize = DisplayUtil.sp2px(15f);
        danmaku.setTime(danmakuView.getCurrentTime());
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * A gift: the text, the gift picture (a drawable resource) and the number sent.
     */
    public void addGift(String content, Object number, int giftRes) {
        if (danmakuView == null || content == null) return;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), giftRes);
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("number", "x" + number);
        params.put("tagType", 1);
        params.put("color", com.quamemex.fq.R.color.white);
        params.put("bitmap", bitmap);
        BaseDanmaku danmaku = new BaseDanmaku();
        danmaku.text = content;
        danmaku.tag = params;
        danmaku.setTime(danmakuView.getCurrentTime());
        danmakuView.addDanmaku(danmaku);
    }

    /**
     * Shows or hides the comments.
     */
    public void openControlDanmu(boolean open) {
        if (danmakuView == null) return;
        if (open) {
            danmakuView.show();
        } else {
            danmakuView.hide();
        }
    }

    /**
     * Half-transparent comments (e.g. while the controls show).
     */
    public void setTransparency(boolean transparent) {
        if (danmakuView == null) return;
        danmakuView.setAlpha(transparent ? 0.5f : 1f);
    }
}
