/*
 * Empty serializable placeholder with no fields or methods; it carries no data.
 */
package com.quamemex.fq.bean;

import java.io.Serializable;

public class QuesitonAskItemBean implements Serializable {
}
