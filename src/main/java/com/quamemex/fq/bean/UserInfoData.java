package com.quamemex.fq.bean;

import java.io.Serializable;

/**
 * Profile data the edit-info calls return; it has the fields of UserInfoBean.ExtInfoBean and is
 * stored as the user's ext.
 */
public class UserInfoData extends UserInfoBean.ExtInfoBean implements Serializable {
}
