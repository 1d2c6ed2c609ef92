/*
 * Holds one shared Gson behind a lazily created singleton and converts JSON to and from beans and
 * lists. The gson field is set inside the same locked block that creates the instance, so callers
 * must obtain the object through getInstance before any method can parse.
 */
package com.quamemex.fq.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quamemex.fq.bean.ItemNoteBean;
import com.quamemex.fq.listener.AppPayListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsUtils {
    private static GsUtils mInstance;
    private static Gson gson;

    private GsUtils() {
    }

    public static GsUtils getInstance() {
        if (mInstance == null) {
            synchronized (AppPayListener.class) {
                if (mInstance == null) {
                    mInstance = new GsUtils();
                    gson = new Gson();
                }
            }
        }
        return mInstance;
    }

    /**
     * Type erasure hides T at runtime, so the List<T> type is rebuilt from classOfT; parse errors
     * reach the caller.
     */
    public <T> List<T> StringToClass(String str, Class<T> classOfT) {
        //因为泛型的关系，所以要这样获取type
        Type type = TypeToken.getParameterized(List.class, classOfT).getType();

        return gson.fromJson(str, type);
    }


    /**
     * Unlike the generic overload, any parse exception here yields an empty list instead of
     * propagating.
     */
    public  List<ItemNoteBean> StringToClass(String str) {
        //因为泛型的关系，所以要这样获取type
        try {
            Type type = new TypeToken<List<ItemNoteBean>>() {
            }.getType();
            return  gson.fromJson(str, type);
        }catch (Exception e){
            return new ArrayList<>();
        }


    }

    public String beanToJson(Object bean) {
        return gson.toJson(bean);
    }

    public <T> T jsonToBean(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

}
