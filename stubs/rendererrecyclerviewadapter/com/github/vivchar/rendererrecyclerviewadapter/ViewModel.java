package com.github.vivchar.rendererrecyclerviewadapter;

/**
 * Stand-in for RendererRecyclerViewAdapter 2.x (com.github.vivchar, not served here in that
 * version): the marker type of the items that the adapter shows.
 */
public interface ViewModel {
}
