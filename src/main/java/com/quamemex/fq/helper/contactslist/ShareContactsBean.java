package com.quamemex.fq.helper.contactslist;

import android.graphics.Bitmap;
import java.text.Collator;
import java.util.Locale;

/**
 * A phone contact offered for an invitation: name, number, photo (may be null) and the
 * placeholder background index used when there is no photo.
 */
public class ShareContactsBean implements Comparable<ShareContactsBean> {

    private String name;
    private String phone;
    private boolean invite;
    private Bitmap head;
    private boolean select;
    private int headBg;

    public ShareContactsBean(String name, String phone, Bitmap head, int headBg) {
        this.name = name;
        this.phone = phone;
        this.head = head;
        this.headBg = headBg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isInvite() {
        return invite;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public Bitmap getHead() {
        return head;
    }

    public void setHead(Bitmap head) {
        this.head = head;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getHeadBg() {
        return headBg;
    }

    public void setHeadBg(int headBg) {
        this.headBg = headBg;
    }

    /**
     * Contacts sort by name in Chinese collation order; a missing name sorts first.
     */
    @Override
    public int compareTo(ShareContactsBean o) {
        String a = name == null ? "" : name;
        String b = o.name == null ? "" : o.name;
        return Collator.getInstance(Locale.CHINA).compare(a, b);
    }
}
