package com.quamemex.fq.base;

import java.util.List;

/**
 * MVP view of a paged list: the presenter hands over each page and tells the view whether more
 * pages follow.
 */
public interface IListDataView<T> extends IBaseView {

    void showContent();

    void showNoMore();

    void clearListData();

    List<T> getData();

    void setData(List<T> list);

    void setDataDesc(List<T> list);

    void showLastData();

    int getPage();

    void setPage(int page);

    void finishRefresh();

    void autoLoadMore();
}
