/*
 * Header row holder for a RendererViewHolder list that uses the adapter_all_genre_header layout.
 * bindView sets nothing, so the layout is shown exactly as inflated. The empty Model exists only
 * so the adapter can match items to this holder by class.
 */
package com.pridalio.comico.th.ui.main.ecomicdetail;

import androidx.annotation.NonNull;

import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.recyclerview.viewholder.RendererViewHolder;
import com.pridalio.comico.th.common.recyclerview.viewholder.ViewHolderModel;

import java.util.List;

public class HitTitleRendererViewHolder  extends RendererViewHolder<HitTitleRendererViewHolder.Model> {
    @NonNull
    @Override
    public Class<Model> getModelClass() {
        return Model.class;
    }

    @Override
    public void bindView(@NonNull Model model, @NonNull ViewFinder finder, @NonNull List<Object> payloads) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_all_genre_header;
    }

    /**
     * Carries no data; an instance in the item list places one header row.
     */
    public static class Model implements ViewHolderModel {
    }
}
