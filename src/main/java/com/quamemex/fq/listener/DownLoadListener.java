package com.quamemex.fq.listener;

import com.quamemex.fq.bean.QuestionPowerBean;

/**
 * A failure arrives either as a code and message with the target, or as a QuestionPowerBean.
 */
public interface DownLoadListener {
    void downLoadSuccess(String target);

    void ondownFail(String errorCode, String errorMsg, String target);

    void onDownloadError(QuestionPowerBean questionPowerBean);
}
