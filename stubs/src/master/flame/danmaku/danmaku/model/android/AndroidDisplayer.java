// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
// only its nested DisplayerConfig type is used (as a parameter of the cache stuffer).
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {
    public static class DisplayerConfig {
    }
}
