// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView. It keeps the items
// added to it and whether danmaku is shown, and draws nothing (an empty, transparent view).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuView extends View {
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private boolean danmakuVisible = true;
    private boolean released;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addDanmaku(BaseDanmaku item) {
        if (!released && item != null) {
            danmakus.add(item);
        }
    }

    /** The view's playback time; the stand-in's timeline is never started, so it stays 0. */
    public long getCurrentTime() {
        return 0;
    }

    public List<BaseDanmaku> getDanmakus() {
        return Collections.unmodifiableList(danmakus);
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        danmakus.clear();
    }

    public void show() {
        danmakuVisible = true;
    }

    public void hide() {
        danmakuVisible = false;
    }

    public boolean isDanmakuVisible() {
        return danmakuVisible;
    }

    public void release() {
        released = true;
        danmakus.clear();
    }
}
