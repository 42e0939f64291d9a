/*
 * Renders a fixed header row from the adapter_new_genre_header layout; the empty Model carries no
 * data and bindView sets nothing, so every row of this type looks the same.
 */
package com.pridalio.comico.th.ui.main.ecomicdetail;

import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.recyclerview.viewholder.RendererViewHolder;
import com.pridalio.comico.th.common.recyclerview.viewholder.ViewHolderModel;

import java.util.List;

public class NewTitleRendererViewHolder extends RendererViewHolder<NewTitleRendererViewHolder.Model> {

    @Override
    public Class<NewTitleRendererViewHolder.Model> getModelClass() {
        return NewTitleRendererViewHolder.Model.class;
    }

    @Override
    public void bindView(final NewTitleRendererViewHolder.Model model, final ViewFinder finder, final List<Object> payloads) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_new_genre_header;
    }


    /**
     * Has no fields; it only selects this binder through getModelClass.
     */
    public static class Model implements ViewHolderModel {
    }
}
