/*
 * Declares a single view callback that hands a loaded list of VideoAnswerQuestionBean questions to
 * the screen that shows them.
 */
package com.quamemex.fq.video.contract;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.bean.VideoAnswerQuestionBean;

import java.util.List;

public interface VideoAnswerContract {
    interface IVideoAnswerView extends IBaseView{
        void showVideoAnswerQuestionSuccess(List<VideoAnswerQuestionBean> questionBeanList);
    }
}
