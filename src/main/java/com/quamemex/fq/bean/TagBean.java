package com.quamemex.fq.bean;

import java.io.Serializable;

/**
 * Package-private and empty, so it can be used only inside com.quamemex.fq.bean.
 */
class TagBean implements Serializable {
}
