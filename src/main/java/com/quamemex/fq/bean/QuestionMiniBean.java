/*
 * Serializable holder of three public strings: url, path and username.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class QuestionMiniBean implements Serializable {
    public String url;
    public String path;
    public String username;
}
