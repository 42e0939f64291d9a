package com.github.vivchar.rendererrecyclerviewadapter.binder;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * Stand-in for RendererRecyclerViewAdapter 2.x (com.github.vivchar, not served here in that
 * version): finds the views of one item's layout by id, each looked up once.
 */
public class ViewFinder {
    private final View root;
    private final android.util.SparseArray<View> found = new android.util.SparseArray<>();

    public ViewFinder(View root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V find(@IdRes int id) {
        View view = found.get(id);
        if (view == null) {
            view = root.findViewById(id);
            found.put(id, view);
        }
        return (V) view;
    }
}
