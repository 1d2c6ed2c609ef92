/*
 * View callbacks for the paged invoice list. The first page's records replace what is shown, and
 * later pages' records are appended.
 */
package com.quamemex.fq.ui.user.view;

import com.quamemex.fq.base.IBaseView;
import com.quamemex.fq.ui.user.beans.MyInvoiceBean;

import java.util.List;

public interface MyInvoiceView extends IBaseView{

    void setNewDatas(List<MyInvoiceBean.Invoice> data);          //网络请求到的数据(下拉刷新)

    void setMoreDatas(List<MyInvoiceBean.Invoice> data);         //上拉加载的数据

}
