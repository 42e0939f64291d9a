/*
 * Places a spacer row using the adapter_space_8dp layout; the empty Model only selects this binder
 * through getModelClass, and bindView leaves the inflated layout unchanged.
 */
package com.pridalio.comico.th.ui.main.ecomicdetail;

import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.recyclerview.viewholder.RendererViewHolder;
import com.pridalio.comico.th.common.recyclerview.viewholder.ViewHolderModel;

import java.util.List;

public class Space8dpViewHolder extends RendererViewHolder<Space8dpViewHolder.Model> {

    @Override
    public Class<Space8dpViewHolder.Model> getModelClass() {
        return Space8dpViewHolder.Model.class;
    }

    @Override
    public void bindView(final Space8dpViewHolder.Model model, final ViewFinder finder, final List<Object> payloads) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_space_8dp;
    }


    /**
     * Carries no data, so every instance renders the same spacer.
     */
    public static class Model implements ViewHolderModel {
    }
}
