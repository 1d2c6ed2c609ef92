/*
 * Serializable request holding a public list of SkidBean entries.
 */
package com.quamemex.fq.ui.user.beans;

import java.io.Serializable;
import java.util.List;

public class SkidsRequest implements Serializable {

    public List<SkidBean> skuIds;
}
