package com.quamemex.fq.listener;

/**
 * A configuration contract for a verification-code view. The nested listener reports input changes
 * with a completion flag.
 */
public interface VerificationLitener {

    interface OnVerificationCodeChangedListener {
        void onInputCompleted(String s, boolean isCompleted);
    }

    void setFigures(int count);

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    void setSelectedBackgroundColor(int color);

    void setBottomNormalColor(int color);

    void setBottomSelectedColor(int color);

    void setBottomLineHeight(int height);

    /**
     * Although the parameter is named height, it sets the margin.
     */
    void setVerCodeMargin(int height);
}
