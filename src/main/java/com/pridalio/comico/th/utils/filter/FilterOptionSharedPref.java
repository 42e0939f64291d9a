/*
 * Persists the genre filter selections and sort codes for several title lists in one private
 * SharedPreferences file. A filter list is stored as a single string of names joined by ";". An
 * empty selection is stored as a literal that BaseFilter.isDefaultFilter treats as "no filter",
 * and a missing sort reads back as 0, which isDefaultSort treats as unsorted. Writes use apply, so
 * they are queued and not written to disk right away.
 */
package com.pridalio.comico.th.utils.filter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterOptionSharedPref {

    private static final String SHARED_PREF_NAME = "FILTER_OPTION";

    private static final String KEY_WEBCOMIC_TOP_50_FILTER = "KEY_WEBCOMIC_TOP_50_FILTER";
    private static final String KEY_WEBNOVEL_TOP_50_FILTER = "KEY_WEBNOVEL_TOP_50_FILTER";
    private static final String KEY_ECOMIC_RECOMMENDATION_SORT = "KEY_ECOMIC_RECOMMENDATION_SORT";
    private static final String KEY_ECOMIC_RECOMMENDATION_FILTER = "KEY_ECOMIC_RECOMMENDATION_FILTER";
    private static final String KEY_ECOMIC_TOP_50_FILTER = "KEY_ECOMIC_TOP_50_FILTER";
    private static final String KEY_ENOVEL_RECOMMENDATION_SORT = "KEY_ENOVEL_RECOMMENDATION_SORT";
    private static final String KEY_ENOVEL_RECOMMENDATION_FILTER = "KEY_ENOVEL_RECOMMENDATION_FILTER";
    private static final String KEY_ENOVEL_TOP_50_FILTER = "KEY_ENOVEL_TOP_50_FILTER";
    private static final String FILTER_DIVIDE = ";";

    private SharedPreferences sharedPref;
    /**
     * A single editor is created in the constructor and reused by every setter on this instance.
     */
    private SharedPreferences.Editor editor;

    private FilterOptionSharedPref(Context context, String sharedPrefName) {
        sharedPref = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
        editor = sharedPref.edit();
    }

    /**
     * Returns a new wrapper on each call. Each one opens the same preferences file, so they all
     * see the same values.
     */
    public static FilterOptionSharedPref getInstance(Context context){
        return new FilterOptionSharedPref(context, SHARED_PREF_NAME);
    }

    public void setWebcomicTop50FilterOption(List<String> filterOptions) {
        setFilterOption(filterOptions, KEY_WEBCOMIC_TOP_50_FILTER);
    }

    public void setWebnovelTop50FilterOption(List<String> filterOptions) {
        setFilterOption(filterOptions, KEY_WEBNOVEL_TOP_50_FILTER);
    }

    public void setEcomicTop50FilterOption(List<String> filterOptions) {
        setFilterOption(filterOptions, KEY_ECOMIC_TOP_50_FILTER);
    }

    public void setEnovelTop50FilterOption(List<String> filterOptions) {
        setFilterOption(filterOptions, KEY_ENOVEL_TOP_50_FILTER);
    }

    public List<String> getEcomicFilter() {
        return getFilterOption(KEY_ECOMIC_RECOMMENDATION_FILTER);
    }

    public void setEcomicFilter(List<String> filterOption) {
        setFilterOption(filterOption, KEY_ECOMIC_RECOMMENDATION_FILTER);
    }

    public List<String> getEnovelFilter() {
        return getFilterOption(KEY_ENOVEL_RECOMMENDATION_FILTER);
    }

    public void setEnovelFilter(List<String> filterOption) {
        setFilterOption(filterOption, KEY_ENOVEL_RECOMMENDATION_FILTER);
    }

    /**
     * 0 when no sort has been saved, which matches BaseFilter.isDefaultSort.
     */
    public int getEcomicSort(){
        return sharedPref.getInt(KEY_ECOMIC_RECOMMENDATION_SORT, 0);
    }

    public void setEcomicSort(int sortOption){
        editor.putInt(KEY_ECOMIC_RECOMMENDATION_SORT, sortOption);
        editor.apply();
    }

    public int getEnovelSort(){
        return sharedPref.getInt(KEY_ENOVEL_RECOMMENDATION_SORT, 0);
    }

    public void setEnovelSort(int sortOption){
        editor.putInt(KEY_ENOVEL_RECOMMENDATION_SORT, sortOption);
        editor.apply();
    }

    /**
     * Resets every key to its default: each filter is stored as the empty-selection literal and
     * each sort as 0.
     */
    public void clearAll(){
        setWebcomicTop50FilterOption(new ArrayList<String>());
        setWebnovelTop50FilterOption(new ArrayList<String>());
        setEcomicTop50FilterOption(new ArrayList<String>());
        setEcomicFilter(new ArrayList<String>());
        setEcomicSort(0);
        setEnovelTop50FilterOption(new ArrayList<String>());
        setEnovelFilter(new ArrayList<String>());
        setEnovelSort(0);
    }

    private List<String> getFilterOption(String key) {
        // A missing key reads as the empty-selection literal, so the result is a one-element list
        // that isDefaultFilter accepts.
        String filterOption = sharedPref.getString(key, "ทั้งหมด");
        // String.split drops trailing empty strings, so a stored value "Action;Drama;" reads back
        // as [Action, Drama].
        String[] filterOptionList = filterOption.split(FILTER_DIVIDE);
        List<String> result = new ArrayList<>();
        result.addAll(Arrays.asList(filterOptionList));
        return result;
    }

    /**
     * A null list leaves the stored value as it is. An empty list stores the literal that means no
     * filter.
     */
    private void setFilterOption(List<String> filterOptions, String key) {
        if(filterOptions != null) {
            if(!filterOptions.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for(String genre : filterOptions) {
                    // Each name is followed by the separator, including the last, which
                    // getFilterOption's split then ignores.
                    builder.append(genre).append(FILTER_DIVIDE);
                }
                editor.putString(key, builder.toString());
            } else {
                editor.putString(key, "ทั้งหมด");
            }
            editor.apply();
        }
    }

}
