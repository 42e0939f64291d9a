/*
 * Builds RecyclerView layout managers for the app's lists, either linear in one direction or
 * three-column grids. Each call creates a new instance, since a layout manager serves only one
 * RecyclerView at a time.
 */
package com.pridalio.comico.th.adapter.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerUtil {

    public static RecyclerView.LayoutManager createVerticalLayoutManager(Context context){
        // The false argument lays items out from the start instead of reversing them.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public static RecyclerView.LayoutManager createHorizontalLayoutManager(Context context){
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public static RecyclerView.LayoutManager createNewGenreLayoutManager(Context context){
        // Three spans in the default vertical orientation; each item takes one span unless a
        // SpanSizeLookup is set later.
        return new GridLayoutManager(context, 3);
    }

    public static RecyclerView.LayoutManager createAllGenreLayoutManager(Context context){
        return new GridLayoutManager(context, 3);
    }

    public static RecyclerView.LayoutManager createTop50LayoutManager(Context context){
        // Uses the same settings as createVerticalLayoutManager.
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public static RecyclerView.LayoutManager createVerticalBottomRecommendationLayoutManager(Context context){
        return new GridLayoutManager(context, 3);
    }

}
