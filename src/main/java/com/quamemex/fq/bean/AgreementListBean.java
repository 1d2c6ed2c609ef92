/*
 * Wraps a public list of AgreementBean.Agreement records, which stays null until assigned.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class AgreementListBean implements Serializable {
    public List<AgreementBean.Agreement> agreements ;
}
