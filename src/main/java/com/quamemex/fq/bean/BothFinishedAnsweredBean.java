/*
 * Holds one answered question's result: its id, the answer strings, the score gained, whether
 * analysis may be viewed, and its group id and name.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

public class BothFinishedAnsweredBean implements Serializable {
    public String questionId;

    public List<String> answer ;

    public double getScore;

    public int seeAnalysis;//0不可看，大于0可以看


    public String groupId;

    public String groupName;

}
