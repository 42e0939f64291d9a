/*
 * Sets ChapterRecommendFragment's recyclerView from the layout passed in, and sets it back to null
 * on unbind. The fragment must not use the field after unbind.
 */
package com.pridalio.comico.th.ui.chapter.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;

/**
 * Binds recyclerView from the inflated view. unbind clears them, and a second unbind throws
 * IllegalStateException.
 */
public class ChapterRecommendFragment_ViewBinding implements Unbinder {
    private ChapterRecommendFragment target;

    public ChapterRecommendFragment_ViewBinding(ChapterRecommendFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChapterRecommendFragment target = this.target;
        // A null target means the bindings were already cleared, so the body of unbind runs only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
        }
    }
}
