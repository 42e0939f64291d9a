/*
 * Thin Gson helpers: each call builds a fresh default Gson and either parses JSON into the
 * caller-supplied Type or serializes an object to a string.
 */
package com.pridalio.comico.th.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonUtils {
    public static <T> T parseJSONToObject(String json, Type type) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, type);
    }
    /**
     * The Type must describe the list, for example a TypeToken list type, or Gson cannot build the
     * generic elements.
     */
    public static <T> ArrayList<T> parseJSONToArrayList(String json, Type type) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, type);
    }
    public static <T> T[] parseJSONToArray(String json, Type type) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, type);
    }
    public static String parseObjectToJSON(Object object) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(object);
        return json;
    }
    /**
     * Passing type lets Gson use the declared generic element type instead of each element's
     * runtime class.
     */
    public static <T> String parseArrayToJSON(ArrayList<T> object, Type type) {
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(object, type);
        return json;
    }
}
