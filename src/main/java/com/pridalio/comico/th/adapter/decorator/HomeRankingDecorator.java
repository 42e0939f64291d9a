/*
 * Sets left and right item offsets so a list starts with paddingLeft, separates items by
 * spaceBetweenItem and ends with paddingRight.
 */
package com.pridalio.comico.th.adapter.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HomeRankingDecorator extends RecyclerView.ItemDecoration {
    private int paddingLeft;
    private int spaceBetweenItem;
    private int paddingRight;

    public HomeRankingDecorator(int paddingLeft, int spaceBetweenItem, int paddingRight) {
        this.paddingLeft = paddingLeft;
        this.spaceBetweenItem = spaceBetweenItem;
        this.paddingRight = paddingRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state);

        if(outRect == null) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);

        int count = parent.getAdapter().getItemCount() - 1;

        // With 3 items count is 2: item 0 gets paddingLeft, item 1 gets spaceBetweenItem, and item
        // 2 gets spaceBetweenItem plus paddingRight. A single item matches position 0 first, so it
        // gets no right padding.
        if (position == 0) {
            outRect.left = paddingLeft;
        } else if (position == count) {
            outRect.left = spaceBetweenItem;
            outRect.right = paddingRight;
        } else {
            outRect.left = spaceBetweenItem;
        }
    }
}
