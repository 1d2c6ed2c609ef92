/*
 * Implements the generic DAO on an ORMLite Dao that it gets for the given entity class from the
 * shared DataBaseOpenHelper. Single-item methods handle a SQLException by printing it and
 * returning null or false. doUpdate(List) and doSave(List) throw IllegalStateException instead.
 */
package com.quamemex.fq.video.dao.impl;

import android.content.Context;

import com.quamemex.fq.video.dao.AliVodBaseDao;
import com.quamemex.fq.video.dao.DataBaseOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

/**
 * 针对基础Dao操作，实现方法不提供http调用请求接口
 */
public class AliVodBaseDaoImpl<E,K> implements AliVodBaseDao<E,K> {

    /**
     * Protected so subclasses can run extra queries, such as queryForEq, on the same Dao.
     */
    protected Dao<E,K> dao;

    public AliVodBaseDaoImpl(Context context,Class<E> eClass){
        try {
            this.dao = DataBaseOpenHelper.getInstance(context).getDao(eClass);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public E doSave(E obj) {
        try {
            dao.create(obj);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        return obj;
    }

    @Override
    public E doUpdate(E obj) {
        try {
            // The row count returned by update is not checked, so obj comes back even when no row
            // has its id; null means only that a SQLException occurred.
            dao.update(obj);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        return obj;
    }

    @Override
    public void doUpdate(List<E> objs) {
        boolean failed = false;
        // Every item is tried even after a failure, and earlier updates are kept; with three items
        // where the second fails, the first and third are written and then the exception is
        // thrown. An empty list does nothing.
        for (E e : objs){
            if (doUpdate(e) == null) {
                failed = true;
            }
        }
        if (failed) {
            throw new IllegalStateException("Update failed for one or more items");
        }
    }

    @Override
    public E doSaveOrUpdate(E obj) {
        try {
            dao.createOrUpdate(obj);
        }catch (SQLException e){
            e.printStackTrace();
            return  null;
        }
        return  obj;
    }

    @Override
    public void doSave(List<E> objs) {
        try {
            dao.create(objs);
        } catch (SQLException e) {
            e.printStackTrace();
            throw new IllegalStateException("Batch insert failed", e);
        }
    }

    @Override
    public E selectById(K key) {
        E e;
        try {
            // Null comes back both when no row has this key and when the query fails, so callers
            // cannot tell the two apart.
            e = dao.queryForId(key);
        } catch (SQLException e1) {
            e1.printStackTrace();
            return null;
        }
        return e;
    }

    @Override
    public boolean doDel(E obj) {
        try {
            dao.delete(obj);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean doDel(List<E> objs) {
        try {
            dao.delete(objs);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<E> selectAll() {
        List<E> list;
        try {
            list = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    @Override
    public boolean clean() {
        try {
            // A delete builder with no where clause removes every row of the entity's table.
            dao.deleteBuilder().delete();
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }
}
