package com.fenbedor.sspsmartconnect.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * JSON to and from model objects with a plain Gson.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toStringJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null for null, empty or unparsable JSON.
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Parses a JSON array into a modifiable list; null for null, empty or unparsable JSON.
     */
    public static <T> List<T> toList(String json, Class<T[]> arrayClass) {
        T[] array = toObject(json, arrayClass);
        return array == null ? null : new ArrayList<>(Arrays.asList(array));
    }
}
