/*
 * Holds one attachment's name, url and expande flag and moves it across a Parcel. The Parcel
 * constructor must read the fields in the order writeToParcel writes them: name, url, then
 * expande.
 */
package com.quamemex.fq.ui.question.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attachment of a question (file name and address), sent as a Parcelable list.
 */
public class QuestionAnnex implements Parcelable {

    private String name;
    private String url;
    private boolean expande;

    public QuestionAnnex() {
    }

    protected QuestionAnnex(Parcel in) {
        name = in.readString();
        url = in.readString();
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        expande = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static CREATOR so Android can rebuild instances and arrays of
     * QuestionAnnex from a Parcel.
     */
    public static final Creator<QuestionAnnex> CREATOR = new Creator<QuestionAnnex>() {
        @Override
        public QuestionAnnex createFromParcel(Parcel in) {
            return new QuestionAnnex(in);
        }

        @Override
        public QuestionAnnex[] newArray(int size) {
            return new QuestionAnnex[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeByte((byte) (expande ? 1 : 0));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isExpande() {
        return expande;
    }

    public void setExpande(boolean expande) {
        this.expande = expande;
    }
}
