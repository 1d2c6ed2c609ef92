/*
 * Setter contract for a verification-code input view: digit count, colours, bottom line height and
 * box margin, plus a listener receiving the code and whether input is complete.
 */
package com.quamemex.fq.listener;

public interface VerificationLitener {

    interface OnVerificationCodeChangedListener {
        void onInputCompleted(String code, boolean isCompleted);
    }

    void setFigures(int count);

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    void setSelectedBackgroundColor(int color);

    void setBottomNormalColor(int color);

    void setBottomSelectedColor(int color);

    void setBottomLineHeight(int height);

    /**
     * Sets the margin between the code's boxes.
     */
    void setVerCodeMargin(int margin);
}
