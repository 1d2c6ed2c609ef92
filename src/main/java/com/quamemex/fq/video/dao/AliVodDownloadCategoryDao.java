/*
 * Binds the generic DAO to download categories keyed by String ids.
 */
package com.quamemex.fq.video.dao;

import com.quamemex.fq.video.model.AliVodDownloadCategory;

public interface AliVodDownloadCategoryDao extends AliVodBaseDao<AliVodDownloadCategory,String> {

}
