package com.quamemex.fq.listener;

import com.quamemex.fq.bean.QuestionPowerBean;

/**
 * A failure arrives either as a state code, error code and message, or as a QuestionPowerBean.
 */
public interface DownLoadListener {
    void downLoadSuccess(String content);

    void ondownFail(String stateCode, String errorCode, String errorMessage);

    void onDownloadError(QuestionPowerBean questionPowerBean);
}
