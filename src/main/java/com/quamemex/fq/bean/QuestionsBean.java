/*
 * Models one question for the answering screens: its content, type, level, score, options and
 * analysis, the user's current and previous answers, and per-view flags such as analysis
 * visibility, option enablement, text size and colour mode. A question can hold nested child
 * questions of the same type, with parentScore beside its own score. The class is both
 * Serializable and Parcelable. Java serialization covers every field, while the Parcel path
 * carries only the subset that writeToParcel writes, which the protected constructor reads back in
 * the same order through CREATOR.
 */
package com.quamemex.fq.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class QuestionsBean implements Serializable, Parcelable {

    /**
     * This field is public as well as exposed through getLabel and setLabel, so code can change it
     * without the setter. It is one of the fields carried through a Parcel.
     */
    public int label;
    private String qid;
    private String questionId;
    private String questionNote;
    private String questionContent;
    private QuestionAnalysisBean analysis;
    private String questionType;
    //题型名字
    private String viewName;
    //显示几颗星
    private int questionLevel;
    private String attachment;
    private int ratintRule;
    private double score;
    private List<QuestionOptionsBean> questionOptions;
    private List<AuthoritiesBean> authorities;
    /**
     * Starts at -1 rather than 0 for beans built with the no-arg constructor; the Parcel
     * constructor replaces it with the written value.
     */
    private double parentScore = -1;

    //标题Id
    private String groupId;
    //标题
    private String groupName;
    //标题底部是否展示解析
    private boolean showAnalysis;
    //选项是否展示
    private boolean optionEnable;
    //是否要显示选项解析按钮
    private boolean showAnalysisButton;
    //当前的答案
    private List<String> answers;
    //之前答的答案
    private List<String> lastAnswerLst;
    //文字可以调节
    private int textFont;
    //长按可以是否开启黑夜模式
    private boolean colorMode;
    //是否时安粒展示
    private boolean isAnli;
    //当前是否时自动预览页面
    private boolean autoShowAnalysis;
    //判断显示题型
    private int pattern;

    public boolean isColorMode() {
        return colorMode;
    }

    public void setColorMode(boolean colorMode) {
        this.colorMode = colorMode;
    }

    public boolean isAnli() {
        return isAnli;
    }

    public void setAnli(boolean anli) {
        isAnli = anli;
    }

    public boolean isAutoShowAnalysis() {
        return autoShowAnalysis;
    }

    public void setAutoShowAnalysis(boolean autoShowAnalysis) {
        this.autoShowAnalysis = autoShowAnalysis;
    }

    public int getPattern() {
        return pattern;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public int getTextFont() {
        return textFont;
    }

    public void setTextFont(int textFont) {
        this.textFont = textFont;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public boolean isOptionEnable() {
        return optionEnable;
    }

    public void setOptionEnable(boolean optionEnable) {
        this.optionEnable = optionEnable;
    }

    public boolean isShowAnalysis() {
        return showAnalysis;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        this.showAnalysis = showAnalysis;
    }

    public boolean isShowAnalysisButton() {
        return showAnalysisButton;
    }

    public void setShowAnalysisButton(boolean showAnalysisButton) {
        this.showAnalysisButton = showAnalysisButton;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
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

    public List<String> getLastAnswerLst() {
        return lastAnswerLst;
    }

    public void setLastAnswerLst(List<String> lastAnswerLst) {
        this.lastAnswerLst = lastAnswerLst;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionNote() {
        return questionNote;
    }

    public void setQuestionNote(String questionNote) {
        this.questionNote = questionNote;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public QuestionAnalysisBean getAnalysis() {
        return analysis;
    }

    public void setAnalysis(QuestionAnalysisBean analysis) {
        this.analysis = analysis;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public int getQuestionLevel() {
        return questionLevel;
    }

    public void setQuestionLevel(int questionLevel) {
        this.questionLevel = questionLevel;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public int getRatintRule() {
        return ratintRule;
    }

    public void setRatintRule(int ratintRule) {
        this.ratintRule = ratintRule;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public List<QuestionOptionsBean> getQuestionOptions() {
        return questionOptions;
    }

    public void setQuestionOptions(List<QuestionOptionsBean> questionOptions) {
        this.questionOptions = questionOptions;
    }

    public List<AuthoritiesBean> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(List<AuthoritiesBean> authorities) {
        this.authorities = authorities;
    }

    /**
     * Nested questions of the same type. Each child is written and read with this class's own
     * writeToParcel and CREATOR, so the whole tree travels in one Parcel.
     */
    private List<QuestionsBean> child;

    public List<QuestionsBean> getChild() {
        return child;
    }

    public void setChild(List<QuestionsBean> child) {
        this.child = child;
    }

    public double getParentScore() {
        return parentScore;
    }

    public void setParentScore(double parentScore) {
        this.parentScore = parentScore;
    }

    /**
     * Leaves every field at its default, except parentScore, which starts at -1.
     */
    public QuestionsBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values are read by
     * position, so reordering or adding a field on only one side shifts every later read. Fields
     * not read here, such as analysis, questionOptions, authorities, answers, pattern and the
     * boolean display flags, come back at their defaults (null, 0 or false).
     */
    protected QuestionsBean(Parcel parcel) {
        qid = parcel.readString();
        questionId = parcel.readString();
        questionNote = parcel.readString();
        questionContent = parcel.readString();
        questionType = parcel.readString();
        viewName = parcel.readString();
        questionLevel = parcel.readInt();
        attachment = parcel.readString();
        ratintRule = parcel.readInt();
        score = parcel.readDouble();
        parentScore = parcel.readDouble();
        // createTypedArrayList returns null when writeTypedList was given null, so a null child
        // list stays null rather than becoming empty.
        child = parcel.createTypedArrayList(QuestionsBean.CREATOR);
        groupId = parcel.readString();
        groupName = parcel.readString();
        label = parcel.readInt();
        // Only lastAnswerLst is restored. The current answers list is not in the Parcel, so a
        // parcelled question arrives with answers set to null.
        lastAnswerLst = parcel.createStringArrayList();
        textFont = parcel.readInt();

    }

    /**
     * Used by the platform to rebuild beans, and by the constructor above to rebuild the child
     * list.
     */
    public static final Creator<QuestionsBean> CREATOR = new Creator<QuestionsBean>() {
        @Override
        public QuestionsBean createFromParcel(Parcel in) {
            return new QuestionsBean(in);
        }

        // Returns an array of nulls of the requested size for the caller to fill.
        @Override
        public QuestionsBean[] newArray(int size) {
            return new QuestionsBean[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The write order here is the contract the Parcel constructor depends on,
     * field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qid);
        dest.writeString(questionId);
        dest.writeString(questionNote);
        dest.writeString(questionContent);
        dest.writeString(questionType);
        dest.writeString(viewName);
        dest.writeInt(questionLevel);
        dest.writeString(attachment);
        dest.writeInt(ratintRule);
        dest.writeDouble(score);
        dest.writeDouble(parentScore);
        dest.writeTypedList(child);
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeInt(label);
        dest.writeStringList(lastAnswerLst);
        dest.writeInt(textFont);
    }


}
