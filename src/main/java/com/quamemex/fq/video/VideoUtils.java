/*
 * Process-wide helper for video and audio playback settings: the getters and setters persist flags
 * and quality strings through SPUtils under fixed keys and fall back to defaults when nothing is
 * stored. It also updates selection flags in a playlist of Node items and shows a purchase or
 * completion prompt for the courseware being played, routing button clicks to the main or payment
 * screen. The getter and setter of one setting share a key literal, so changing the key on one
 * side only breaks the pair.
 */
package com.quamemex.fq.video;

import android.app.Activity;
import android.text.TextUtils;

import com.quamemex.fq.bean.BuyCarBean;
import com.quamemex.fq.bean.Node;
import com.quamemex.fq.bean.VidStsBean;
import com.quamemex.fq.bean.VideoProgressBean;
import com.quamemex.fq.dialog.ConfirmDialog;
import com.quamemex.fq.utils.ARouterUtils;
import com.quamemex.fq.utils.AnimatorUtils;
import com.quamemex.fq.utils.AudioPlayerUtils;
import com.welvoria.ll.git.base_logic.utils.SPUtils;

import java.util.List;

public class VideoUtils {

    private static VideoUtils mInstance;

    private VideoUtils() {
    }

    /**
     * Lazily creates the single instance on the first call; later calls return that same object.
     */
    public static VideoUtils getInstance() {
        if (mInstance == null) {
            synchronized (AnimatorUtils.class) {
                mInstance = new VideoUtils();
            }
        }
        return mInstance;
    }

    /**
     * 设置是否允许使用流量播放视频
     *
     * @param flag
     */
    public void setCan4GPlay(boolean flag) {
        SPUtils.putBoolean("can4GPlay", flag);
    }

    /**
     * 获取是否允许使用流量播放视频
     *
     * @return
     */
    public boolean getCan4GPlay() {

        // Returns false when the flag was never stored, so mobile-data playback starts disabled.
        return (boolean) SPUtils.getBoolean("can4GPlay", false);
    }

    /**
     * 设置是否允许使视频回看
     *
     * @param flag
     */
    public void setLiveBackPlay(boolean flag) {
        // Keyed as "canPlaLive"; getLiveBackPlay reads the same literal, so both must change
        // together.
        SPUtils.putBoolean("canPlaLive", flag);
    }

    /**
     * 直播回看是否第一次点击
     * @param flag
     */
    public void setLiveBackPlayFrist(boolean flag) {
        SPUtils.putBoolean("isLivePlayFrist", flag);
    }

    public boolean getLiveBackPlayFrist() {

        return (boolean) SPUtils.getBoolean("isLivePlayFrist", false);
    }

    /**
     * 获取是否允许使视频回看
     *
     * @return
     */
    public boolean getLiveBackPlay() {

        return (boolean) SPUtils.getBoolean("canPlaLive", false);
    }

    /**
     * 设置音频默认的清晰度
     *
     * @param str
     */
    public void setEAliVodMusicDefinition(String str) {
        SPUtils.putString("EAliVodMusicDefinition", str);
    }

    /**
     * 获取音频默认的清晰度
     *
     * @return
     */
    public String getEAliVodMusicDefinition() {

        // Defaults differ by media: audio falls back to "HQ" and video to "SD", for both playback
        // and download settings, each under its own key.
        return SPUtils.getString("EAliVodMusicDefinition", "HQ");
    }

    /**
     * 设置视频默认的清晰度
     *
     * @param str
     */
    public void setEAliVodVideoDefinition(String str) {
        SPUtils.putString("eAliVodVideoDefinition", str);
    }

    /**
     * 获取视频默认的清晰度
     *
     * @return
     */
    public String getEAliVodVideoDefinition() {

        return SPUtils.getString("eAliVodVideoDefinition", "SD");
    }

    /**
     * 设置音频下载默认的清晰度
     *
     * @param str
     */
    public void setDownEAliVodMusicDefinition(String str) {
        SPUtils.putString("eAliVodMusicDefinitionDown", str);
    }

    /**
     * 获取音频下载默认的清晰度
     *
     * @return
     */
    public String getDownEAliVodMusicDefinition() {

        return SPUtils.getString("eAliVodMusicDefinitionDown", "HQ");
    }

    /**
     * 设置视频下载默认的清晰度
     *
     * @param str
     */
    public void setDownEAliVodVideoDefinition(String str) {
        SPUtils.putString("eAliVodVideoDefinitionDown", str);
    }

    /**
     * 获取视频下载默认的清晰度
     *
     * @return
     */
    public String getDownEAliVodVideoDefinition() {

        return SPUtils.getString("eAliVodVideoDefinitionDown", "SD");
    }

    /**
     * 当前的课程是否购买
     *
     * @return
     */
    public boolean getCurrentCourseBuy() {

        // No method in this class writes this key, so it returns false until a value is stored
        // under "currentCourseBuy".
        return (boolean) SPUtils.getBoolean("currentCourseBuy", false);
    }

    /**
     * Sets select on every node whose play id equals playId and clears it on the rest, except that
     * nodes with type id "3" are skipped and keep their flag. Example: nodes (type "1", id "a"),
     * (type "3", id "a"), (type "1", id "b") with playId "a" become true, unchanged, false. An
     * empty playId clears every node that is not type 3.
     */
    public void setPlaySelectPosition(List<Node> nodes, String playId) {
        for (Node node : nodes) {
            if (!TextUtils.isEmpty(node.typeId())
                    && node.typeId().equals("3")) {
                continue;
            }
            if (!TextUtils.isEmpty(playId) && TextUtils.equals(node.getPlayId(), playId)) {
                //获取课程的播放节点
                node.setSelect(true);
                continue;
            }
            node.setSelect(false);
        }

    }


    public void setPlayNoSelectPosition(List<Node> nodes) {
        for (Node node : nodes) {
        }

    }


    /**
     * Returns true only when the progress bean belongs to coursewareId, whether or not a dialog
     * appears; playStatus -1 shows nothing. Status 0 (not bought) and 1 (trial finished) offer
     * browse and buy, status 2 (all played) offers only a button back to the main screen, and any
     * other status shows a dialog with just the title and the two-button handler. The bean and its
     * courseware id must be non-null.
     */
    public boolean showHintDialog(Activity mActivity, int playStatus, VideoProgressBean videoProgressBean, String coursewareId) {
        if (videoProgressBean.getCoursewareId().equals(coursewareId)) {

            if (playStatus != -1) {
                ConfirmDialog dialog = new ConfirmDialog(mActivity);
                dialog.setTitle("温馨提示");
                switch (playStatus) {
                    case 0:
                        dialog.setContent("您还未购买该课程,您可以");
                        dialog.setBtLeft("继续逛逛");
                        dialog.setBtRight("立即购买");
                        break;
                    case 1:
                        dialog.setContent("试听课程已播放完毕,您可以");
                        dialog.setBtLeft("继续逛逛");
                        dialog.setBtRight("立即购买");
                        break;
                    case 2:
                        dialog.setContent("课程已全部播放完毕,您可以");
                        dialog.setBtRight("继续逛逛");
                        break;
                    default:
                        break;
                }

                if (playStatus == 2) {
                    dialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnOneButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            ARouterUtils.gotoMainActivity();
                        }
                    });
                } else {
                    dialog.setOnConfirmDialogClickListener(new ConfirmDialog.OnTwoButtonClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // The cart bean comes from the AudioPlayerUtils singleton's progress
                            // bean, not the videoProgressBean argument; without one the click does
                            // nothing.
                            BuyCarBean buyCarBean = AudioPlayerUtils.getInstance().getVideoProgressBean().getBuyCarBean();
                            if (buyCarBean == null) {
                                return;
                            }
                            ARouterUtils.gotoPayActivity(mActivity, buyCarBean, 1);
                        }

                        @Override
                        public void onCancelClick() {
                            ARouterUtils.gotoMainActivity();
                        }
                    });

                }
                dialog.show();
            }
            return true;
        }
        return false;
    }

    /**
     * 设置阿里云的视频播放信息
     * @param vidStsBean
     */
    public void setVidStsBean(VidStsBean vidStsBean) {
        SPUtils.putData("vidStsBean", vidStsBean);
    }
    /**
     * 获取阿里云的视频播放信息
     *
     * @return
     */
    public VidStsBean getVidStsBean() {
        // Reads back what setVidStsBean stored under the same key, using VidStsBean.class as the
        // target type.
        return (VidStsBean) SPUtils.getData("vidStsBean", VidStsBean.class);
    }
}
