/*
 * Declares an empty model that inherits BaseModel and adds no requests.
 */
package com.quamemex.fq.model;

import com.quamemex.fq.base.BaseModel;

public class VideoModel extends BaseModel {
}
