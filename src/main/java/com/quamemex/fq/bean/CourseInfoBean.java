/*
 * Holds one course or live item as a serializable data model: identity, category and cover,
 * chapter and courseware-group lists, live status and start time, sharing and purchase fields,
 * lecturer counts, and an optional signed agreement. Nearly every member is a plain field whose
 * getter and setter return or store the value unchanged, so unset objects read as null and unset
 * numbers as 0. Only getDesp and getUpdateDesp differ: they turn a null value into an empty
 * string. The nested UserAgreement is itself Serializable, so an attached agreement is written
 * along with the bean. Two public flags, isError and isClickDown, are read and written directly
 * without accessors.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Des 直播列表数据模型
 */
public class CourseInfoBean implements Serializable {

    /**
     * Numeric id, kept apart from the String courseId; neither is derived from the other.
     */
    private int id;
    private String courseId;
    //课程名称
    private String courseName;
    //课程分类id
    private String categoryId;
    //课程分类名称
    private String categoryName;
    //直播封面
    private String coverUrl;
    //直播专题开课时间
    private String desp;
    /**
     * Stays null until set, and getChapterList returns this same list object, so edits made
     * through it change the bean.
     */
    private List<ChapterListInfo> chapterList;
    private String liveImageUrl; // 直播ppt
    private String liveCoursewareName; //直播课件名称
    private String liveCoursewareId; //直播课件id
    private int liveState; // 直播播放状态 1录播 2直播中 3 直播已结束
    private long liveStartTime; //直播开始时间
    private String coursePlayCount; // (String)播放量
    private int type; // 直播类型
    private int isOpenCourse;//录播是否开放
    private String goodsId;//录播商品id
    private int tryListen;//是否是试听 1 试听 2 不是试听 (在参加直播课程时候用)
    private String lecturerId;
    private String courseDetail;//文章详情
    private String courseStudyLastWareId; //课程学习最后视频id
    private int share; // 是否可分享
    private List<WatListInfo> wateList; // 课件组列表
    private List<LecturerCourseNumInfo> lecturerCourseNum; //课程数量
    private  UserAgreement userAgreement; //协议

  /**
   * Static nested, so it can be built without an outer instance; implementing Serializable lets a
   * bean with a non-null userAgreement go through Java serialization instead of failing with
   * NotSerializableException.
   */
  public static  class  UserAgreement implements  Serializable{
      /**
       * Boxed Integer, unlike the outer int id: getId can return null, and unboxing that into an
       * int throws NullPointerException.
       */
      private  Integer id;
      private String agreementId;
      /**
       * Sign state is held as a String, so compare it with equals, not ==.
       */
      private String signState;
      private String autographImg;
      private String agreementContent;
      private String agreementName;

        public Integer getId(){
            return  id;
        }
      public void setId(Integer id){this.id=id;}

        public String getAgreementId(){
            return  agreementId;
        }
        public void setAgreementId(String agreementId){this.agreementId=agreementId;}

        public String getSignState(){
            return  signState;
        }
        public void setSignState(String signState){this.signState=signState;}

        public String getAutographImg(){
            return  autographImg;
        }
        public void setAutographImg(String autographImg){this.autographImg=autographImg;}

         public String getAgreementContent() {
        return agreementContent;
    }
 public void setAgreementContent(String agreementContent) {
        this.agreementContent = agreementContent;
    }
        public String getAgreementName(){
            return  agreementName;
        }
        public void setAgreementName(String agreementName){this.agreementName=agreementName;}

    }

    private String updateDesp; //更新内容描述
    private int version; //版本号

public UserAgreement getUserAgreement(){

 return  userAgreement;
}
public void setUserAgreement(UserAgreement userAgreement){
this.userAgreement=userAgreement;
}

    /**
     * Returns an empty string in place of null, so callers can show or measure it without a null
     * check; an explicit empty string also comes back empty.
     */
    public String getUpdateDesp(){
     if (updateDesp == null) {
            return "";
        }
        return updateDesp;
    }
    public void setUpdateDesp(String updateDesp){
        this.updateDesp=updateDesp;
    }

    public int getVersion() {
        return version;
    }
    public void setVersion(int version) {
        this.version = version;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }
    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public int getTryListen() {
        return tryListen;
    }
    public void setTryListen(int tryListen) {
        this.tryListen = tryListen;
    }


    /**
     * Reads 0 when never set, which is none of the codes 1 to 3 listed on the field.
     */
    public int getLiveState() {
        return liveState;
    }
    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }
    public String getLiveCoursewareId() {
        return liveCoursewareId;
    }
    public void setLiveCoursewareId(String liveCoursewareId) {
        this.liveCoursewareId = liveCoursewareId;
    }
    public String getLiveCoursewareName() {
        return liveCoursewareName;
    }
    public void setLiveCoursewareName(String liveCoursewareName) {
        this.liveCoursewareName = liveCoursewareName;
    }
    public String getLiveImageUrl() {
        return liveImageUrl;
    }
    public void setLiveImageUrl(String liveImageUrl) {
        this.liveImageUrl = liveImageUrl;
    }
    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getCourseStudyLastWareId() {
        return courseStudyLastWareId;
    }

    public void setCourseStudyLastWareId(String courseStudyLastWareId) {
        this.courseStudyLastWareId = courseStudyLastWareId;
    }

    public String getGoodsId() {
        return goodsId;
    }
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
    public int getIsOpenCourse() {
        return isOpenCourse;
    }
    public void setIsOpenCourse(int isOpenCourse) {
        this.isOpenCourse = isOpenCourse;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    public String getCoursePlayCount() {
        return coursePlayCount;
    }
    public void setCoursePlayCount(String coursePlayCount) {
        this.coursePlayCount = coursePlayCount;
    }
    /**
     * Returns the held list itself, or null before setWateList; changes made through it show up in
     * this bean.
     */
    public List<WatListInfo> getWateList() {
        return wateList;
    }
    public void setWateList(List<WatListInfo> wateList) {
        this.wateList = wateList;
    }
    public String getLecturerId() {
        return lecturerId;
    }
    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
    }
    public String getCourseDetail() {
        return courseDetail;
    }
    public void setCourseDetail(String courseDetail) {
        this.courseDetail = courseDetail;
    }
    public List<LecturerCourseNumInfo> getLecturerCourseNum() {
        return lecturerCourseNum;
    }
    public void setLecturerCourseNum(List<LecturerCourseNumInfo> lecturerCourseNum) {
        this.lecturerCourseNum = lecturerCourseNum;
    }

    /**
     * Separate int from isOpenCourse; both default to 0, and neither accessor pair touches the
     * other.
     */
    private int isOpen;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Same null-to-empty rule as getUpdateDesp, e.g. a bean whose desp was never set yields "".
     */
    public String getDesp() {
        if (desp == null) {
            return "";
        }
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public List<ChapterListInfo> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterListInfo> chapterList) {
        this.chapterList = chapterList;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Public and accessed directly; it is not transient, so it is written out with the other
     * fields when the bean is serialized.
     */
    public boolean isError;
    /**
     * Like isError: public, false by default, and serialized with the bean.
     */
    public boolean isClickDown; //标记数据的加载状态

}
