/*
 * Holds whether an agreement applies, as an int flag, together with one nested Agreement record.
 * The record describes a single agreement: its ids, content, name, remark, course, viewing and
 * signing values, and a signature image reference. Both classes are plain mutable holders with no
 * validation, so every field keeps its Java default (0, null) until a setter writes it. Both
 * implement Serializable, so an AgreementBean can be serialized along with the Agreement it holds.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class AgreementBean implements Serializable {
    /**
     * No range is enforced here; an unset flag reads 0, and callers decide what each value means.
     */
    private int needAgreement;
    public int getNeedAgreement() {
        return needAgreement;
    }

    public void setNeedAgreement(int needAgreement) {
        this.needAgreement = needAgreement;
    }

    /**
     * Null until setAgreement is called, so callers must check it before reading agreement fields.
     */
    private Agreement agreement;

    public Agreement getAgreement() {
        return agreement;
    }

    public void setAgreement(Agreement agreement) {
        this.agreement = agreement;
    }

    /**
     * Static nested, so it can be created and serialized without an outer AgreementBean;
     * AgreementListBean uses it as its list element type.
     */
    public static class Agreement implements Serializable {
        /**
         * id : 2
         * agreementContent : string
         * remark : string
         * autograph : 0
         * agreementName : string
         * courseId : eafd2f34fb4f11ecbafc02420a17a2b1
         * agreementId : da1f83fbe12911efa7760242ac110002
         */
        private int id;

        private String agreementId;
        private String agreementContent;
        private String remark;
        private int autograph;
        private String agreementName;
        private String courseId;
        private int seeTime;
        private int signType;
        /**
         * The accessors are getCoursename and setCoursename, and the setter assigns without this.
         * because its parameter differs from the field only in case.
         */
        private String Coursename;
        private int signState;//是否签署协议，0：否 1：是
        private String name;
        private String autographImg;//签名图片

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAgreementId() {
            return agreementId;
        }

        public void setAgreementId(String agreementId) {
            this.agreementId = agreementId;
        }

        public String getAgreementContent() {
            return agreementContent;
        }

        public void setAgreementContent(String agreementContent) {
            this.agreementContent = agreementContent;
        }

        public String getRemark() {
            return remark;
        }

        public int getSeeTime() {
            return seeTime;
        }

        public void setSeeTime(int seeTime) {
            this.seeTime = seeTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getAutograph() {
            return autograph;
        }

        public void setAutograph(int autograph) {
            this.autograph = autograph;
        }

        public String getAgreementName() {
            return agreementName;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public int getSignType() {
            return signType;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }

        public String getCoursename() {
            return Coursename;
        }

        public void setCoursename(String coursename) {
            Coursename = coursename;
        }

        public int getSignState() {
            return signState;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAutographImg() {
            return autographImg;
        }

        public void setAutographImg(String autographImg) {
            this.autographImg = autographImg;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Declared after its accessors but used the same way; a long that reads 0 until
         * setCreateTime is called.
         */
        private long createTime;
    }
}
