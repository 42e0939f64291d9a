package com.github.vivchar.rendererrecyclerviewadapter.binder;

import androidx.annotation.LayoutRes;

import com.github.vivchar.rendererrecyclerviewadapter.ViewModel;

import java.util.List;

/**
 * Stand-in for RendererRecyclerViewAdapter 2.x (com.github.vivchar, not served here in that
 * version): shows the items of one model class with one layout, through a Binder.
 */
public class ViewBinder<M extends ViewModel> {

    public interface Binder<M> {
        void bindView(M model, ViewFinder finder, List<Object> payloads);
    }

    private final int layoutId;
    private final Class<M> modelClass;
    private final Binder<M> binder;

    public ViewBinder(@LayoutRes int layoutId, Class<M> modelClass, Binder<M> binder) {
        this.layoutId = layoutId;
        this.modelClass = modelClass;
        this.binder = binder;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public boolean isSupported(Object item) {
        return modelClass.isInstance(item);
    }

    public void bindView(Object item, ViewFinder finder, List<Object> payloads) {
        binder.bindView(modelClass.cast(item), finder, payloads);
    }
}
