/*
 * Fills agreement request fields from an AgreementBean.Agreement, copying its ids and name.
 */
package com.quamemex.fq.bean;

//协议请求相关
public class SaveUsersReqBean {
    public String courseId;
    public String agreementId;
    public int signState;//签名状态，1=无签名，2=签名
    public String autographImg;
    public String agreementName;//协议名称

    public SaveUsersReqBean(AgreementBean.Agreement agreementBean) {
        courseId = agreementBean.getCourseId();
        agreementId = agreementBean.getAgreementId();
        // An autograph value of 1 gives signState 2 and copies the image. Any other value gives
        // signState 1 and leaves autographImg null.
        if (agreementBean.getAutograph() == 1) {
            signState = 2;
            autographImg = agreementBean.getAutographImg();
        } else {
            signState = 1;
        }
        agreementName = agreementBean.getAgreementName();
    }
}
