/*
 * Adds two lookups for download resources, returning the resource rows whose category id or vod id
 * equals the given value.
 */
package com.quamemex.fq.video.dao;

import com.quamemex.fq.video.model.AliVodDownloadResource;

import java.util.List;

public interface AliVodDownloadResourceDao extends AliVodBaseDao<AliVodDownloadResource,String> {
    List<AliVodDownloadResource> selectByCategoryId(String categoryId);
    List<AliVodDownloadResource> selectByVodId(String vodId);
}
