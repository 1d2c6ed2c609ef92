/*
 * Holds one search-history record: the searched text, a mobie value and a long time value, as
 * public fields that also have getters and setters.
 */
package com.quamemex.fq.database.table;

public class SearchHistoryEntity {

    public String searchText;
    public String mobie;
    public long time;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getMobie() {
        return mobie;
    }

    public void setMobie(String mobie) {
        this.mobie = mobie;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
