/*
 * Thin static wrappers over one shared Gson instance; the Type argument carries generic
 * information, such as a List's element type.
 */
package com.belreza.zsx.utlis;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * fromJson(null) returns null.
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    public static Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object, Type type) {
        return gson.toJson(object, type);
    }
}
