/*
 * Adds equality queries on the resource table to the generic DAO; each returns the matching rows,
 * an empty list when none match, or null when the query throws.
 */
package com.quamemex.fq.video.dao.impl;

import android.content.Context;

import com.quamemex.fq.video.dao.AliVodDownloadResourceDao;
import com.quamemex.fq.video.model.AliVodDownloadResource;

import java.sql.SQLException;
import java.util.List;

public class AliVodDownloadResourceDaoImpl extends AliVodBaseDaoImpl<AliVodDownloadResource,String> implements AliVodDownloadResourceDao {

    public AliVodDownloadResourceDaoImpl(Context context) {
        super(context, AliVodDownloadResource.class);
    }

    @Override
    public List<AliVodDownloadResource> selectByCategoryId(String categoryId) {
        List<AliVodDownloadResource> lst;
        try {
            // The column name is a literal string and must equal the database column name declared
            // on AliVodDownloadResource, or the query fails and null is returned.
            lst = dao.queryForEq("category_id",categoryId);
        } catch (SQLException e) {
            e.printStackTrace();
            return  null;
        }
        return lst;
    }

    @Override
    public List<AliVodDownloadResource> selectByVodId(String vodId) {
        List<AliVodDownloadResource> lst;
        try {
            lst = dao.queryForEq("vod_id",vodId);
        } catch (SQLException e) {
            e.printStackTrace();
            return  null;
        }
        return lst;
    }
}
