// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.BaseDanmaku: one danmaku
// item (its text, colour, the caller's tag and its measured size). Nothing is rendered here.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public CharSequence text;
    public int textColor;
    public float textSize;
    public Object tag;
    public float paintWidth = -1;
    public float paintHeight = -1;
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
