/*
 * Handles picking a replay part. It marks the chosen part in the singleton's shared list as
 * selected and clears all others. It then tells the singleton to switch to that part and
 * republishes the list to the view.
 */
package com.quamemex.fq.video.viewmodel;

import androidx.lifecycle.LiveData;

import com.quamemex.fq.bean.VideoBean;
import com.quamemex.fq.http.livedata.BaseRxViewModle;
import com.quamemex.fq.video.utils.LivePlayerUtils;

import java.util.List;

public class RePlayChapterViewModel extends BaseRxViewModle{
    public void selectLiveReporplay(int position) {
        List<VideoBean.Parts> videoVOBeans = LivePlayerUtils.getInstance().getVideoVOBeans();
        // Choosing the part that is already selected returns early, with no switch and no
        // republish. An out-of-range position throws from get.
        if (videoVOBeans.get(position).isSelect()) return;
        for (int i = 0; i < videoVOBeans.size(); i++) {
            videoVOBeans.get(i).setSelect(false);
        }
        videoVOBeans.get(position).setSelect(true);
        LivePlayerUtils.getInstance().checkVid(position,null);
        LivePlayerUtils.getInstance().setVideoVOBeans(videoVOBeans);
        LivePlayerUtils.getInstance().setObservableVideoVOBeans(videoVOBeans);
    }


    public LiveData<List<VideoBean.Parts>> getObservableVideoVOBeans(){
        return LivePlayerUtils.getInstance().getObservableVideoVOBeans();
    }
}
