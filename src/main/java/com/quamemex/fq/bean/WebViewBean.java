/*
 * Carries what a web view screen needs as get/set pairs: a title, an int type, a URL, a rich-text
 * flag, a parameter string and optional agreement and note objects. It implements Serializable, so
 * writing an instance needs every non-null object field's class to be Serializable as well, or
 * writeObject throws NotSerializableException. No serialVersionUID is declared, so changing the
 * fields changes the derived one.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class WebViewBean implements Serializable {

    private String title;
    private int type;
    private String url;
    /**
     * Public, unlike the other fields, so it can be set directly as well as through setRichText;
     * both paths write this same field.
     */
    public boolean richText;
    private AgreementBean.Agreement agreement;
    private String parameter;
    private CustomNoteBean customNoteBean;
    private MyNoteBean myNoteBean;
    private CourseInfoBean.UserAgreement userAgreement;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isRichText() {
        return richText;
    }

    public void setRichText(boolean richText) {
        this.richText = richText;
    }

    public AgreementBean.Agreement getAgreement() {
        return agreement;
    }

    public void setAgreement(AgreementBean.Agreement agreement) {
        this.agreement = agreement;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public CustomNoteBean getCustomNoteBean() {
        return customNoteBean;
    }

    public void setCustomNoteBean(CustomNoteBean customNoteBean) {
        this.customNoteBean = customNoteBean;
    }

    public MyNoteBean getMyNoteBean() {
        return myNoteBean;
    }

    public void setMyNoteBean(MyNoteBean myNoteBean) {
        this.myNoteBean = myNoteBean;
    }

    public CourseInfoBean.UserAgreement getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(CourseInfoBean.UserAgreement userAgreement) {
        this.userAgreement = userAgreement;
    }
}
