package com.pridalio.comico.th.adapter.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps for the home recommendation grid: SPACE_DP between columns, shared so every cell keeps
 * the same width, and SPACE_DP above every row but the first.
 */
public class HomeRecommendationDecorator extends RecyclerView.ItemDecoration {
    private static final int SPACE_DP = 8;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int space = Math.round(SPACE_DP * view.getResources().getDisplayMetrics().density);
        int column = position % spanCount;

        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
