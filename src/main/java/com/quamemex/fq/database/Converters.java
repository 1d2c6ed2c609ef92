/*
 * Turns a List<String> column and the two nested MsgVo types into Gson JSON text and back for
 * Room; each pair must stay symmetric, or stored rows stop reading back into the same objects.
 */
package com.quamemex.fq.database;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quamemex.fq.database.table.MsgVo;

import java.util.List;

/**
 * Room type converters: the columns that hold a list or an object store it as JSON text. null
 * stays null both ways.
 */
public class Converters {

    /**
     * Gson instances can be shared across threads, so this one serves every converter.
     */
    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String vidlistsToString(List<String> vidList) {
        return vidList == null ? null : GSON.toJson(vidList);
    }

    @TypeConverter
    public static List<String> stringToVidlists(String value) {
        if (value == null) return null;
        // The TypeToken carries the List<String> element type, which a plain class literal loses
        // to erasure.
        return GSON.fromJson(value, new TypeToken<List<String>>() {
        }.getType());
    }

    @TypeConverter
    public static String goodsVoToString(MsgVo.GoodsVo goodsVo) {
        return goodsVo == null ? null : GSON.toJson(goodsVo);
    }

    @TypeConverter
    public static MsgVo.GoodsVo stringToGoodsVo(String value) {
        return value == null ? null : GSON.fromJson(value, MsgVo.GoodsVo.class);
    }

    @TypeConverter
    public static String orderVoToString(MsgVo.OrderVo orderVo) {
        return orderVo == null ? null : GSON.toJson(orderVo);
    }

    @TypeConverter
    public static MsgVo.OrderVo stringToOrderVo(String value) {
        return value == null ? null : GSON.fromJson(value, MsgVo.OrderVo.class);
    }
}
