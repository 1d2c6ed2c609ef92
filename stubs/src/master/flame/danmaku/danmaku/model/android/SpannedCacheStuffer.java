// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer:
// measures an item's text and draws it as plain text onto the canvas it is given. The stand-in
// DanmakuView never calls it, so nothing is drawn on screen.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer {

    public SpannedCacheStuffer() {
    }

    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        if (danmaku.textSize > 0) {
            paint.setTextSize(danmaku.textSize);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        danmaku.paintWidth = paint.measureText(text);
        danmaku.paintHeight = fm.bottom - fm.top;
    }

    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread,
                            AndroidDisplayer.DisplayerConfig displayerConfig) {
        if (danmaku.text == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(danmaku.textColor);
        if (danmaku.textSize > 0) {
            paint.setTextSize(danmaku.textSize);
        }
        canvas.drawText(danmaku.text.toString(), left, top - paint.getFontMetrics().top, paint);
    }

    public void clearCaches() {
    }
}
