package com.quamemex.fq.bean;

/**
 * Reply of a call whose content the app does not read; only success or failure matters.
 */
public class AskQustionBean {
}
