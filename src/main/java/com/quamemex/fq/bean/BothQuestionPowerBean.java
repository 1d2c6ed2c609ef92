/*
 * Pairs an info string with a QuestionPowerBean; both stay null until assigned.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class BothQuestionPowerBean implements Serializable {

    public String info;
    public QuestionPowerBean questionPowerBean;

}
