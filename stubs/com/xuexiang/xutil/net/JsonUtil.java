// Stand-in for XUtil JsonUtil (no reachable registry serves XUtil): the members this app calls, parsing with Gson.
package com.xuexiang.xutil.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    /** Parses {@code json} as {@code type}; malformed JSON gives null. */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
