/*
 * Groups a list of QuestionsBean under a group id and name. Unlike most question beans here it is
 * not Serializable, and it holds the question list by reference without copying.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class QuestionGroupsBean {

    private List<QuestionsBean> questions;
    private String groupId;
    private String groupName;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
