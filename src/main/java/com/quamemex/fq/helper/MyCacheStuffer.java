/*
 * Danmaku stuffer that measures and draws an item itself when the item carries a tag map, and
 * leaves untagged items to the spanned-text base class. A tagged item is text, and for tagType 1
 * also a gift bitmap followed by a number; measure sizes it from text width, paddings, gift size
 * and number width, and drawDanmaku paints it at the given top-left corner.
 */
package com.quamemex.fq.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.quamemex.fq.R;
import com.welvoria.ll.git.base_logic.utils.DisplayUtil;

import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

public class MyCacheStuffer extends SpannedCacheStuffer {

    private Bitmap bitmap;
    private String content;
    private String number;
    private int tagType;
    private Context context;
    private int color;
    private float textSize;

    private float giftHeight;
    private float giftWith;
    private float giftLeftPadding;
    private float giftRightPadding;

    /**
     * Paddings and gift size come from dimension resources and so scale with the screen; text size
     * is fixed at 15sp.
     */
    public MyCacheStuffer(Context context) {
        this.context = context;
        giftLeftPadding = context.getResources().getDimension(R.dimen.DIMEN_13PX);
        giftRightPadding = context.getResources().getDimension(R.dimen.DIMEN_5PX);
        giftWith = context.getResources().getDimension(R.dimen.DIMEN_40PX);
        giftHeight = context.getResources().getDimension(R.dimen.DIMEN_46PX);
        textSize = DisplayUtil.sp2px((float) 15);
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (danmaku.tag == null) {
            super.measure(danmaku, paint, fromWorkerThread);
        } else {
            // The tag must be a Map holding a String content and an Integer tagType, or the casts
            // and unboxing throw.
            Map<String, Object> params = (Map<String, Object>) danmaku.tag;
            String content = (String) params.get("content");
            String number = (String) params.get("number");
            int tagType = (int) params.get("tagType");
            paint.setTextSize(textSize);
            float computeWidth = paint.measureText(content);
            // Example: text 60px, paddings 13 and 5, gift 40 and number 20 give 138 for tagType 1;
            // other types drop the number and get 118, still reserving the gift space.
            if(tagType ==1){
                float computeNumWidth = paint.measureText(number);
                danmaku.paintWidth = computeWidth+giftLeftPadding+giftRightPadding+giftWith+computeNumWidth;
            }else{
                danmaku.paintWidth =computeWidth+giftLeftPadding+giftRightPadding+giftWith;
            }
            // Every tagged item has the gift height, whatever its type.
            danmaku.paintHeight = giftHeight;
        }
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {

        if (danmaku.tag == null) {
            super.drawDanmaku(danmaku, canvas, left, top, fromWorkerThread, displayerConfig);
        }else {
            Map<String, Object> params = (Map<String, Object>) danmaku.tag;
            // bitmap and number are read only for tagType 1; for other types those fields keep
            // values from an earlier item but are not used.
            tagType = (int) params.get("tagType");
            content = (String) params.get("content");
            color =(int) params.get("color");
            if(tagType ==1){
                bitmap = (Bitmap) params.get("bitmap");
                number = (String) params.get("number");
            }
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            // color holds a color resource id, resolved through the context.
            paint.setColor(context.getResources().getColor(color));
            float computeWidth = (int)paint.measureText(content);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontTop = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            // Centers the text in a box of gift height: top plus half the height, minus the
            // midpoint of the font's top and bottom; e.g. top 0, height 46, font top -16, bottom 4
            // gives 0+23+8-2=29.
            int baseLineY = (int) (top + giftHeight / 2 - fontTop / 2 - bottom / 2);

            canvas.drawText(content,left,baseLineY,paint);
            if(tagType ==1){
                RectF rectF = new RectF();
                rectF.left = left+computeWidth+giftLeftPadding;
                rectF.top = top;
                rectF.right = left+giftWith+computeWidth+giftLeftPadding;
                // The bottom uses gift width, so the bitmap is drawn in a square of gift width
                // placed after the text and left padding.
                rectF.bottom = top + giftWith;
                canvas.drawBitmap(bitmap, null, rectF, paint);
                canvas.drawText(number,left+computeWidth+giftLeftPadding+giftRightPadding+giftWith,baseLineY,paint);
            }
        }
    }

    @Override
    public void clearCaches() {

    }
}
