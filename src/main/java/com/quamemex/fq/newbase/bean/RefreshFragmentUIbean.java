/*
 * Holds the outcome of a load for a page's status views: an error code, its message and a flag for
 * an empty result, through plain accessors.
 */
package com.quamemex.fq.newbase.bean;

public class RefreshFragmentUIbean {

    /**
     * Stays 0 until it is set, as any int field does.
     */
    private int errorCode;
    private String errorMessage;
    private boolean empty;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }
}
