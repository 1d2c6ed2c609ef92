/*
 * One page of study history: results holds per-day groups, each a ResultsBean pairing a day string
 * with its StudyRecordsBean list, and page holds the page number.
 */
package com.quamemex.fq.bean;

import java.util.List;

public class HistoryBean {

    private List<HistoryBean.ResultsBean> results;
    /**
     * An int that reads 0 until set.
     */
    private int page;

    public List<HistoryBean.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<HistoryBean.ResultsBean> results) {
        this.results = results;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Static nested class, so instances are created without any outer HistoryBean; day is a
     * string, so sorting by it is textual.
     */
    public static class ResultsBean {

        private String day;
        private List<StudyRecordsBean> studyRecords;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public List<StudyRecordsBean> getStudyRecords() {
            return studyRecords;
        }

        public void setStudyRecords(List<StudyRecordsBean> studyRecords) {
            this.studyRecords = studyRecords;
        }
    }
}
