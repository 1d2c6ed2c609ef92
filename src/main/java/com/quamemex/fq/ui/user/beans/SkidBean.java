/*
 * Serializable pair of a skuId and its num count, as public fields.
 */
package com.quamemex.fq.ui.user.beans;

import java.io.Serializable;

public class SkidBean implements Serializable {

    public String skuId;
    public int num;
}
