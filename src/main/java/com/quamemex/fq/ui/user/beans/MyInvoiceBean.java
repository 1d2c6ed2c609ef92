/*
 * One page of an invoice list: totalPages and the page's Invoice rows. Unlike InvoiceDetailBean,
 * neither class here is Serializable, so neither can go into an Intent extra as is.
 */
package com.quamemex.fq.ui.user.beans;

import java.util.List;

public class MyInvoiceBean {

    /**
     * totalPages reads 0 and results is null until set, so an unfilled bean has no rows rather
     * than an empty list.
     */
    private int totalPages;
    private List<MyInvoiceBean.Invoice> results;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<MyInvoiceBean.Invoice> getResults() {
        return results;
    }

    public void setResults(List<MyInvoiceBean.Invoice> results) {
        this.results = results;
    }

    /**
     * As a static nested class, rows can be created without an outer MyInvoiceBean.
     */
    public static class Invoice {

        private String invoiceNo;
        private String name;
        private int state;
        /**
         * A long, unlike the string date fields in the other beans; it reads 0 until set.
         */
        private long createTime;
        private int orgType;
        private double invoiceAmount;

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getOrgType() {
            return orgType;
        }

        public void setOrgType(int orgType) {
            this.orgType = orgType;
        }

        public double getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(double invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }
    }
}
