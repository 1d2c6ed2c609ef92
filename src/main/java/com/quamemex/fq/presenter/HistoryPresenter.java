/*
 * Loads a study history grouped by day through LearnModel and flattens the days into one list of
 * records for the view. It also deletes history entries through LearnModel, and fetches course
 * info and saves visits through HomeModel. Paging works across calls: the page field goes out with
 * each history request and is then replaced by the page in the reply. The choice between the empty
 * state and the no-more notice uses the view's own page number.
 */
package com.quamemex.fq.presenter;

import com.quamemex.fq.Contract.HistoryContract;
import com.quamemex.fq.base.BasePresenter;
import com.quamemex.fq.base.BaseRxObserver;
import com.quamemex.fq.bean.CourseInfoBean;
import com.quamemex.fq.bean.HistoryBean;
import com.quamemex.fq.bean.StudyRecordsBean;
import com.quamemex.fq.bean.VisitorBean;
import com.quamemex.fq.model.HomeModel;
import com.quamemex.fq.model.LearnModel;
import com.welvoria.ll.git.base_logic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryPresenter extends BasePresenter<HistoryContract.IHistoryView> {

    private HistoryContract.IHistoryView mView;
    public String courseId = "";
    /**
     * Page sent with the next getHistoryData call. It starts at 1 and is replaced by the page the
     * server returns; it is never incremented here.
     */
    public int page = 1;

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    private LearnModel mLearnModel = new LearnModel();

    private HomeModel homeModel = new HomeModel();


    public void getHistoryData() {
        if (checkView())
            return;
        mView = getView();
        HashMap<String, String> p = new HashMap<>();
        p.put("page", String.valueOf(page));
        // Every history request sends size 1 together with the current page field.
        p.put("size", "1");
        BaseRxObserver observer = new BaseRxObserver<HistoryBean>(this) {

            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(HistoryBean result) {
                if (result != null && result.getResults() != null && result.getResults().size() != 0) {
                    List<StudyRecordsBean> list = new ArrayList<>();
                    List<HistoryBean.ResultsBean> hislist = result.getResults();
                    // Each day's records are flattened in order into one list; every day must have
                    // at least one record, or get(0) throws IndexOutOfBoundsException and nothing
                    // from the reply is delivered.
                    for (int i = 0; i < hislist.size(); i++) {
                        HistoryBean.ResultsBean istorybean = hislist.get(i);
                        String itemtitle = istorybean.getDay();
                        List<StudyRecordsBean> dayRecords = istorybean.getStudyRecords();
                        StudyRecordsBean firstRecord = dayRecords.get(0);
                        // The first record carries the day's heading and the start flag, and the
                        // last carries the end flag; with records a, b, c, a gets the title and
                        // start, c gets end, and b is untouched.
                        firstRecord.setItemTitle(itemtitle);
                        firstRecord.setStart(true);
                        StudyRecordsBean lastRecord = dayRecords.get(dayRecords.size()-1);
                        lastRecord.setEnd(true);
                        // These remove and add steps put the same objects back in the same places,
                        // so the order is unchanged; a one-record day leaves that record marked
                        // with title, start and end.
                        dayRecords.remove(0);
                        dayRecords.add(0, firstRecord);
                        dayRecords.remove(dayRecords.size()-1);
                        dayRecords.add(lastRecord);
                        // The records are the reply's own objects, so the flags set above also
                        // stay on the result bean.
                        list.addAll(dayRecords);
                    }
                    mView.getHistorySuccess(list);
                    // The page is taken from the reply only after the view has the list, and only
                    // when data arrived; an empty reply leaves the field as it was.
                    page = result.getPage();
                } else {
                    // Here the view's page decides the outcome: page 1 with no rows is an empty
                    // history, and any later page means the end was reached.
                    if (mView.getPage() == 1) {
                        mView.showEmpty();
                    } else {
                        mView.showNoMoreData();
                    }
                }
            }
        };
        mLearnModel.getHistoryData(p,observer);
        addDisposable(observer);
    }

    public void deleteStudyHistory(HashMap<String, String> p) {
        if (checkView())
            return;
        mView = getView();
        BaseRxObserver observer = new BaseRxObserver<Object>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.showFailed(message);
            }

            @Override
            protected void onLoadSuccess(Object result) {
                mView.deleteStudyHistorySuccess();
            }
        };
        mLearnModel.deleteStudyHistory(p,observer);
        addDisposable(observer);
    }

    public void getCourseInfo(Map<String, Object> map) {
        if (checkView())
            return;
        mView = getView();
        BaseRxObserver<CourseInfoBean> observer = new BaseRxObserver<CourseInfoBean>(this) {
            @Override
            protected void onLoadFailed(String message) {
                // A failed course lookup discards the message, and the view is only told that it
                // failed.
                mView.showCourseInfoFail();
            }

            @Override
            protected void onLoadSuccess(CourseInfoBean result) {
                mView.showCourseInfoSuccess(result);
            }
        };
        homeModel.getCourseInfo(map,observer);
        addDisposable(observer);
    }

    public void saveVisior(HashMap<String,Object> p) {
        if (checkView())
            return;
        mView = getView();
        BaseRxObserver observer = new BaseRxObserver<VisitorBean>(this) {
            @Override
            protected void onLoadFailed(String message) {
                mView.saveVisiorFailed(message);
            }

            @Override
            protected void onLoadSuccess(VisitorBean result) {
                mView.saveVisiorSuccess(result);
            }

            // Replacing onError without super means a thrown error only shows a toast, and
            // saveVisiorFailed is reached through onLoadFailed alone.
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());
            }
        };
        homeModel.saveVisitor(p,observer);
        addDisposable(observer);
    }
}
