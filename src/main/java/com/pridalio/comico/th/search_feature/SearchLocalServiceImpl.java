/*
 * Keeps recent search terms and per-content-type filter selections in one private
 * SharedPreferences file as Gson JSON strings. Every read and update loads and parses the stored
 * string again. Updates write the whole list or map back with a synchronous commit and return its
 * result. An empty string stands for no stored data, and it is also what clearing writes.
 */
package com.pridalio.comico.th.search_feature;

import android.content.Context;
import android.content.SharedPreferences;

import com.melralin.local.service.SearchLocalService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridalio.comico.th.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SearchLocalServiceImpl implements SearchLocalService {

    /**
     * Preferences file name; the other two constants are keys inside it.
     */
    private static final String KEY_DB = "SEARCH_DB";
    private static final String KEY_DATA_RECENT = "RECENT_SEARCH";
    private static final String KEY_DATA_FILTER = "FILTER_SEARCH";

    private Context context;

    public SearchLocalServiceImpl(Context context) {
        super();
        this.context = context;
    }

    @Override
    public List<String> getRecentSearchData() {
        SharedPreferences preferences = context.getSharedPreferences(KEY_DB, Context.MODE_PRIVATE);
        String jsonData = preferences.getString(KEY_DATA_RECENT, "");
        Type listType = new TypeToken<LinkedList<String>>() {
        }.getType();
        LinkedList<String> listData = new LinkedList<>();
        if (!jsonData.isEmpty()) {
            listData = new Gson().fromJson(jsonData, listType);
        }
        // Returns a new ArrayList with the newest term first, because updates push to the front.
        return new ArrayList<>(listData);
    }

    @Override
    public Map<String, List<String>> getSelectionFilters() {
        SharedPreferences prefs = context.getSharedPreferences(KEY_DB, Context.MODE_PRIVATE);
        String jsonData = prefs.getString(KEY_DATA_FILTER, "");
        Type listType = new TypeToken<Map<String, List<String>>>() {
        }.getType();
        Map<String, List<String>> mapData = new HashMap<>();
        if (!jsonData.isEmpty()) {
            mapData = new Gson().fromJson(jsonData, listType);
        }
        return mapData;
    }

    @Override
    public boolean updateRecentSearchData(String newRecentSearch) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_DB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String jsonData = prefs.getString(KEY_DATA_RECENT, "");
        Type listType = new TypeToken<LinkedList<String>>() {
        }.getType();
        LinkedList<String> listData = new LinkedList<>();
        if (!jsonData.isEmpty()) {
            listData = new Gson().fromJson(jsonData, listType);
        }
        // Matching ignores case, so entering "Cat" after "cat" replaces the old entry instead of
        // adding a second one, and the new spelling is the one kept.
        String value = findContainsIgnoreCase(listData,newRecentSearch);
        if (!value.isEmpty()) {
            listData.remove(value);
        }
        // Example: six stored terms plus a new one makes seven, so the oldest at the end is polled
        // and six remain. Re-entering a stored term removes it first, so the count does not grow.
        listData.push(newRecentSearch);
        if (listData.size() > 6) {
            listData.pollLast();
        }
        Gson gson = new Gson();
        editor.putString(KEY_DATA_RECENT, gson.toJson(listData, listType));
        return editor.commit();
    }

    /**
     * Returns the first stored term equal to soughtFor ignoring case, or an empty string when none
     * matches.
     */
    private String findContainsIgnoreCase (List<String> strings, String soughtFor) {
        for (String string : strings) {
            if (string.equalsIgnoreCase(soughtFor)) {
                return string;
            }
        }
        return "";
    }

    @Override
    public boolean clearAllRecentSearchData() {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY_DB, Context.MODE_PRIVATE).edit();
        // Writes an empty string instead of removing the key, and readers treat that the same as
        // no data.
        editor.putString(KEY_DATA_RECENT,"");
        return editor.commit();
    }

    @Override
    public boolean updateSelectionFilters(String contentType, List<String> filters) {
        SharedPreferences prefs = context.getSharedPreferences(KEY_DB, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String jsonData = prefs.getString(KEY_DATA_FILTER, "");
        Type listType = new TypeToken<Map<String, List<String>>>() {
        }.getType();
        Map<String, List<String>> mapData = new HashMap<>();
        if (!jsonData.isEmpty()) {
            mapData = new Gson().fromJson(jsonData, listType);
        }
        // Replaces the list for this content type only, and entries for other types are kept from
        // the stored map.
        mapData.put(contentType, filters);
        Gson gson = new Gson();
        editor.putString(KEY_DATA_FILTER, gson.toJson(mapData, listType));
        return editor.commit();
    }

    @Override
    public boolean sendKoostData(String keySearch) {
        Utils.sendCollectingDataSearch(context, keySearch);
        // Always reports true, whatever happens inside the collecting call.
        return true;
    }
}
