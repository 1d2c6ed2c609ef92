/*
 * Plain serializable lecturer record with public fields and no accessors or logic.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class LecturerBean implements Serializable {

    public String mobile;
    public String courseId;
    public long createTime;
    public String realName;
    public int lecturerId;
    public int id;
}
