package com.quamemex.fq.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * ARouter's object serializer: withObject() turns an extra into JSON with object2Json, and the
 * $$ARouter$$Autowired injectors read it back with parseObject (e.g. CommonActivity's
 * downLoadCategoryLst).
 */
@Route(path = "/app/service/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return JSON.parseObject(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // A missing extra arrives as null and stays null.
        return JSON.parseObject(input, clazz);
    }
}
