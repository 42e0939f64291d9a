package com.github.vivchar.rendererrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewBinder;
import com.github.vivchar.rendererrecyclerviewadapter.binder.ViewFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for RendererRecyclerViewAdapter 2.x (com.github.vivchar, not served here in that
 * version): a RecyclerView adapter whose view type is the index of the first registered
 * ViewBinder that supports the item; that binder's layout is inflated and bound.
 */
public class RendererRecyclerViewAdapter extends RecyclerView.Adapter<RendererRecyclerViewAdapter.Holder> {

    static class Holder extends RecyclerView.ViewHolder {
        final ViewFinder finder;

        Holder(View itemView) {
            super(itemView);
            finder = new ViewFinder(itemView);
        }
    }

    private final List<ViewBinder<?>> renderers = new ArrayList<>();
    private final List<ViewModel> items = new ArrayList<>();

    public void registerRenderer(ViewBinder<?> renderer) {
        renderers.add(renderer);
    }

    public void setItems(List<? extends ViewModel> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    public ViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ViewModel item = items.get(position);
        for (int i = 0; i < renderers.size(); i++) {
            if (renderers.get(i).isSupported(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No renderer registered for " + item.getClass().getName());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(renderers.get(viewType).getLayoutId(), parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        renderers.get(holder.getItemViewType()).bindView(items.get(position), holder.finder, payloads);
    }
}
