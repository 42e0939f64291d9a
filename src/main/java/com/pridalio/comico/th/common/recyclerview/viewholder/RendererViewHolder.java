/*
 * Connects a model type to its layout for the renderer adapter library: subclasses supply a layout
 * id, a model class and the binding logic. createViewBinder() bundles the three into one
 * ViewBinder.
 */
package com.pridalio.comico.th.common.recyclerview.viewholder;

import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder;
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder;

import java.util.List;

public abstract class RendererViewHolder<M extends ViewHolderModel> implements ViewBinder.Binder<M> {

    public final ViewBinder<M> createViewBinder() {
        return new ViewBinder<>(getLayoutId(), getModelClass(), this);
    }

    @Override
    public abstract void bindView(M model, ViewFinder finder, List<Object> payloads);

    public abstract int getLayoutId();

    public abstract Class<M> getModelClass();
}
