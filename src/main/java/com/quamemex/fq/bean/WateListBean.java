package com.quamemex.fq.bean;

/**
 * Part of ChildListBean as the server sends it; the app reads none of its content.
 */
public class WateListBean {
}
