/*
 * Binds a collapse/expand button from the Model's isExpand flag and forwards taps to OnClick. The
 * holder never changes the flag itself, so the button only changes once the listener calls
 * setExpand and the row is rebound.
 */
package com.pridalio.comico.th.ui.main.ecomicdetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.recyclerview.viewholder.RendererViewHolder;
import com.pridalio.comico.th.common.recyclerview.viewholder.ViewHolderModel;
import com.pridalio.comico.th.ui.component.CollapseButtonComponent;

import java.util.List;

public class ExpandRendererViewHolder extends RendererViewHolder<ExpandRendererViewHolder.Model> {

    /**
     * May be null, in which case taps are ignored.
     */
    private final OnClick onClick;

    public ExpandRendererViewHolder(@Nullable OnClick onClick) {
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public Class<Model> getModelClass() {
        return Model.class;
    }

    @Override
    public void bindView(@NonNull Model model, @NonNull ViewFinder finder, @NonNull List<Object> payloads) {
        CollapseButtonComponent expandLayout = finder.find(R.id.adapter_new_genre_collapse_button);
        // The button's collapse state is the inverse of the expand flag, so isExpand true shows it
        // as not collapsed.
        expandLayout.setIsCollapse(!model.isExpand());
        expandLayout.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClickExpandView(model);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ecomic_enovel_expand_view_holder;
    }

    public interface OnClick {
        void onClickExpandView(Model model);
    }

    /**
     * Mutable so the listener can flip it in place before rebinding.
     */
    public static class Model implements ViewHolderModel {
        private boolean isExpand = false;

        public Model(boolean isExpand) {
            this.isExpand = isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public boolean isExpand() {
            return isExpand;
        }
    }
}
