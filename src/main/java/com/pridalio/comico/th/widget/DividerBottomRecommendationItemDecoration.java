/*
 * Gives each cell of a grid list a background drawable chosen from its row and column, using the
 * item count size and the column count colNum. The row count is computed once in the constructor,
 * so a changed item count needs a new decoration. Backgrounds are set while RecyclerView asks for
 * item offsets.
 */
package com.pridalio.comico.th.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;

public class DividerBottomRecommendationItemDecoration extends RecyclerView.ItemDecoration {

    private enum DivideType {
        TOP_LEFT, TOP_LEFT_RIGHT, TOP_LEFT_BOTTOM, FULL
    }

    private int size;
    private int colNum;
    private int rowNum;

    /**
     * colNum must be non-zero; rowNum is size divided by colNum and rounded up, e.g. 7 items in 3
     * columns give 3 rows.
     */
    public DividerBottomRecommendationItemDecoration(int size, int colNum) {
        this.size = size;
        this.colNum = colNum;
        rowNum = getRowPosition(size, colNum);
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // Each item gets a background by its grid position, and offsets are left to the superclass.
        setCustomDivide(view, parent);
        super.getItemOffsets(outRect, view, parent, state);
    }

    private void setCustomDivide(
            View view,
            RecyclerView parent) {
        int itemPosition = parent.getChildAdapterPosition(view);
        DivideType divideType = getDivideType(itemPosition);
        switch (divideType) {
            case TOP_LEFT:
                view.setBackgroundResource(R.drawable.bg_bottom_recommendation_title_top_left);
                break;
            case TOP_LEFT_RIGHT:
                view.setBackgroundResource(R.drawable.bg_bottom_recommendation_title_top_left_right);
                break;
            case TOP_LEFT_BOTTOM:
                view.setBackgroundResource(R.drawable.bg_bottom_recommendation_title_top_left_bottom);
                break;
            case FULL:
                view.setBackgroundResource(R.drawable.bg_bottom_recommendation_title_full);
                break;
        }

    }

    /**
     * Later checks override earlier ones: the column picks TOP_LEFT or, for the last column,
     * TOP_LEFT_RIGHT; the last row gives TOP_LEFT_BOTTOM, and the final item FULL. E.g. size 7,
     * colNum 3: position 5 is TOP_LEFT_RIGHT and position 6 is FULL.
     */
    private DivideType getDivideType(int itemPosition) {
        DivideType divideType = DivideType.FULL;
        int currentColPosition = itemPosition % colNum;
        // Adding one turns the zero-based position into a count, so the result is the one-based
        // row, e.g. position 6 with 3 columns gives row 3.
        int currentRowPosition = getRowPosition(itemPosition + 1, colNum);

        if (currentColPosition < colNum - 1) {
            divideType = DivideType.TOP_LEFT;
        }
        if (currentColPosition == colNum - 1) {
            divideType = DivideType.TOP_LEFT_RIGHT;
        }
        if (currentRowPosition == rowNum) {
            divideType = DivideType.TOP_LEFT_BOTTOM;
        }
        if (itemPosition == size - 1) {
            divideType = DivideType.FULL;
        }
        return divideType;
    }

    /**
     * Division rounded up: one more row for a partial row, e.g. (7, 3) gives 2 + 1 = 3.
     */
    private int getRowPosition(int size, int colNum) {
        return (size / colNum) + ((size % colNum > 0) ? 1 : 0);
    }
}
