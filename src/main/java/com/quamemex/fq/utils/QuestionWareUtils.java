/*
 * Keeps OSS authorization beans for question banks, keyed by id, in a static map and in TkSPUtils
 * storage. It returns a bean only while TimeUtil.compareDate accepts the current time in seconds
 * against the bean's expiry. It also stores the current question course under a fixed key,
 * searches that course's nested categories for a test paper by exam id and opens its detail
 * through ARouterUtils, and converts UTC time strings to Date values. goTestPaperByExamId saves
 * its arguments into instance fields before searching, and the search and the navigation read them
 * back within the same call.
 */
package com.quamemex.fq.utils;

import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.quamemex.fq.bean.QuestionCatalogueBean;
import com.quamemex.fq.bean.QuestionCourseContentBean;
import com.quamemex.fq.bean.QuestionPowerBean;
import com.quamemex.fq.bean.QuestionTestPaperBean;
import com.welvoria.ll.git.base_logic.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * OSS课件授权信息
 */
public class QuestionWareUtils {

    private static QuestionWareUtils mInstance;

    /**
     * This map is held only in memory for the process. Each put is also written to TkSPUtils, but
     * a stored copy is read only for ids that are already in the map.
     */
    private static Map<String, QuestionPowerBean> questionPowerMap = new HashMap<>();

    public static QuestionWareUtils getInstance() {
        if (null == mInstance) {
            synchronized (QuestionWareUtils.class) {
                if (null == mInstance) {
                    mInstance = new QuestionWareUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 考试的时候取值的方法
     */
    public QuestionPowerBean getQustionAuthor(String id) {
        if(null!=questionPowerMap && questionPowerMap.containsKey(id)){
            LogUtils.d("取当前OSS授权信息");
            QuestionPowerBean questionPowerBean = questionPowerMap.get(id);
            //若是为null  再去sp中取  info信息在外部存的
            if(null!=questionPowerBean && !TextUtils.isEmpty(questionPowerBean.getExpiration()))//判断是否在有效期内
            {//题库的OSS
                boolean aliberrsDate = comPareTimeCanUse(id,questionPowerBean);
                if(aliberrsDate)//在有效期内，直接返回
                {
                    return questionPowerBean;
                }
            }
            else{//再去sp取
                // The stored copy goes through the same expiry check; a stored bean that fails it
                // gives null as well.
                questionPowerBean = TkSPUtils.getData(id, QuestionPowerBean.class);
                if(null!=questionPowerBean)
                {
                    boolean aliberrsDate = comPareTimeCanUse(id,questionPowerBean);
                    if(aliberrsDate)//在有效期内，直接返回
                    {
                        return questionPowerBean;
                    }
                }
            }
            LogUtils.e("simpleDateFromat1*******", "33333333333333333333333");
            return null;
        }
        LogUtils.e("simpleDateFromat1*******", "1111111111111111111111");
        return null;
    }

    /**
     * Uses whichever one of expiration and expiresAt is set, and returns false when both or
     * neither are set. Times are whole seconds since the epoch. On API levels below 26,
     * expirationTime stays 0 because Instant is not used.
     */
    private boolean comPareTimeCanUse(String questionId,QuestionPowerBean questionPowerBean) {//获取时间差
        long current = System.currentTimeMillis()/1000;//当前时间戳
        long expirationTime = 0L;
        if (TextUtils.isEmpty(questionPowerBean.getExpiration()) && !TextUtils.isEmpty(questionPowerBean.getExpiresAt())){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA);
            String aliOssStr = null;
            try {
                aliOssStr = questionPowerBean.getExpiresAt();
                // When expiresAt ends in Z, its last eight characters are cut and a Z is appended
                // unless a lowercase z remains. For example, "…T10:20:30.123Z" becomes "…T10:20Z"
                // before Instant.parse. Any exception in this block leaves expirationTime at 0.
                String way = aliOssStr.substring(aliOssStr.length() - 1, aliOssStr.length());
                if(way.equals("Z")){//若最后一个字符为Z
                    aliOssStr = aliOssStr.substring(0, aliOssStr.length() - 8);//去掉秒数
                    if(!aliOssStr.contains("z")){//若不包含z  则又要加
                        aliOssStr = aliOssStr + "Z";
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Instant instant = Instant.parse(aliOssStr);
                    expirationTime = Date.from(instant).getTime() / 1000;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(questionPowerBean.getExpiration()) && TextUtils.isEmpty(questionPowerBean.getExpiresAt())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This parse is not inside a try block, so text that Instant.parse rejects throws
                // out to the caller.
                Instant instant = Instant.parse(questionPowerBean.getExpiration());
                expirationTime = Date.from(instant).getTime() / 1000;
            }
        } else {
            return false;
        }
        if(TimeUtil.compareDate(current,expirationTime)){
            LogUtils.e("simpleDateFromat*******", "enter1111111111111111111111");
            LogUtils.e("simpleDateFromat1*******", "2222222222222222222222222");
            return true;
        }else{
            return false;
        }
    }

    /**课程授权信息
     * @param questionId 课程Id
     * @param questionPowerBean 课程授权信息
     */
    public void setQusionAuthor(String questionId,QuestionPowerBean questionPowerBean){
        // Stores the bean in both the map and TkSPUtils under the same id, replacing any earlier
        // entry for that id.
        LogUtils.d("存当前OSS授权信息");
        if(null==questionPowerMap){
            questionPowerMap = new HashMap<>();
        }
       questionPowerMap.put(questionId,questionPowerBean);
       TkSPUtils.putData(questionId,questionPowerBean);
    }

    public QuestionCourseContentBean getCurrentQuestionCourse(){
        LogUtils.d("取当前题库课程信息");
        // A fixed key is used, so only one current course is kept at a time, and each save
        // replaces the previous one.
        return TkSPUtils.getData("currentQuestionCourse",QuestionCourseContentBean.class);
    }

    public void setCurrentQuestionCourse(QuestionCourseContentBean questionCourseContentBean){
        LogUtils.d("存当前题库课程信息");
        TkSPUtils.putData("currentQuestionCourse",questionCourseContentBean);
    }

    /**
     * Set by goTestPaperByExamId and read by getTestPaper and goToDetail during that same call.
     * Between calls they keep the values from the last call.
     */
    private String examId;
    private String questionId;
    private FragmentActivity activity;
    private int requestCode;

    /**
     * 根据试卷id在当前题库课程中查找并跳转到考试详情
     */
    public void goTestPaperByExamId(String examId, String favId, FragmentActivity mActivity, int mRequestCode) {
        // Does nothing if no current course is stored, and nothing if the exam id is not found in
        // the course.
        this.examId = examId;
        this.questionId = favId;
        this.activity = mActivity;
        this.requestCode = mRequestCode;
        QuestionCourseContentBean currentQuestionCourse = getCurrentQuestionCourse();
        if(null==currentQuestionCourse){
            return;
        }
        List<QuestionCatalogueBean> categories = currentQuestionCourse.getCategories();
        getTestPaper(categories);

    }

    /**
     * 递归遍历目录查找试卷
     */
    private boolean getTestPaper(List<QuestionCatalogueBean> categories) {
        // Depth-first search: each chapter's own items are checked first, then its child
        // categories recursively, before moving on to the next chapter. The first match opens its
        // detail and ends the search. Each chapter's item list and each item's exam id must be
        // non-null.
        if(null==categories || categories.size()==0){
            return false;
        }
        boolean isFind = false;
        for (QuestionCatalogueBean item1 : categories) {//遍历章
            for (QuestionTestPaperBean item2 : item1.getItems()) {//遍历节
                if(item2.getExamId().equals(examId)){//查找当前试卷
                    isFind = true;
                    goToDetail(item1,item2);
                    break;
                }
            }
            if(isFind || getTestPaper(item1.getChild())){
                return true;
            }
        }
        return false;
    }

    //进入考试详情
    private void goToDetail(QuestionCatalogueBean item1, QuestionTestPaperBean item2) {
        // Passes the matched chapter and paper, the saved fav id, the activity, the request code
        // and the paper's question count.
        ARouterUtils.gotoQuestionDetail(item1, item2, 5, questionId, activity, requestCode, item2.getQuestionCount(), null);
    }

    /**
     * UTC 时间转为本地时间
     * */
    public static Date utcToLocal(String strUtcTime)   {
        // Input must match yyyy-MM-dd'T'HH:mm:ss'Z' with a literal Z and no fraction of a second.
        // Text that fails to parse gives null.
        SimpleDateFormat utcFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // The input is read as UTC, so the literal Z in the pattern does not pick the zone.
        utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));//时区定义并进行时间获取
        Date gpsUTCDate = null;
        try {
            gpsUTCDate = utcFormater.parse(strUtcTime);//截取到秒数据
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        SimpleDateFormat localFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // The UTC instant is formatted in the device's zone and parsed back with the same zone, so
        // the returned Date holds the same instant, truncated to whole seconds.
        localFormater.setTimeZone(TimeZone.getDefault());
        String localTime = localFormater.format(gpsUTCDate.getTime());
        Date localDate = null;
        try {
            localDate = localFormater.parse(localTime);//截取到秒数据
        } catch (ParseException e) {
            // A failure here is only printed, and the method then returns null.
            e.printStackTrace();
        }
        return localDate;
    }
}
