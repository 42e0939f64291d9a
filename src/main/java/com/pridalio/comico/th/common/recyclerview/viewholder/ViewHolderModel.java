/*
 * Marker type for the models that RendererViewHolder subclasses bind.
 */
package com.pridalio.comico.th.common.recyclerview.viewholder;

import com.github.vivchar.rendererrecyclerviewadapter.ViewModel;

public interface ViewHolderModel extends ViewModel {
}
