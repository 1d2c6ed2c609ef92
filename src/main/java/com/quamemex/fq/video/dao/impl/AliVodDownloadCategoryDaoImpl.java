/*
 * Ties the generic DAO implementation to AliVodDownloadCategory by passing its class to the base
 * constructor, which fetches the matching ORMLite Dao.
 */
package com.quamemex.fq.video.dao.impl;

import android.content.Context;

import com.quamemex.fq.video.dao.AliVodDownloadCategoryDao;
import com.quamemex.fq.video.model.AliVodDownloadCategory;

public class AliVodDownloadCategoryDaoImpl extends AliVodBaseDaoImpl<AliVodDownloadCategory,String> implements AliVodDownloadCategoryDao {

    public AliVodDownloadCategoryDaoImpl(Context context) {
        super(context, AliVodDownloadCategory.class);
    }
}
