/*
 * Generic persistence contract over entity type E and primary key type K; saves, updates and
 * deletes take whole entities, while selectById takes only the key.
 */
package com.quamemex.fq.video.dao;

import java.util.List;

/**
 * 基础Dao
 */
public interface AliVodBaseDao<E,K>{
    E doSave(E obj);            //保存
    List<E> selectAll();
    void doUpdate(List<E> objs);
    E doUpdate(E obj);          //更新，根据主键更新（主键必须唯一）
    E doSaveOrUpdate(E obj);             //已存在则更新，否则保存
    void doSave(List<E> objs);
    E selectById(K key);
    boolean doDel(E obj);       //删除
    boolean doDel(List<E> objs);
    boolean clean();
}
