/*
 * Replaces RecyclerView's pixel-based scrollbar with virtual units. Each item counts as 100 units
 * and the thumb has a fixed size of 300. Its position is the first visible item's index times 100,
 * plus the fraction of that item already scrolled past. Once the last item is fully shown, the
 * position is pinned to the end.
 */
package com.pridalio.comico.th.ui.chapterViewer.fragments.vertical;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalScrollLayoutManager extends LinearLayoutManager {
    private static final int SMOOTH_VALUE = 100;

    VerticalScrollLayoutManager(Context context) {
        super(context);
        setSmoothScrollbarEnabled(false);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getChildCount() > 0 ? 300 : 0;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return Math.max((getItemCount() - 1) * SMOOTH_VALUE, 0);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        int childCount = getChildCount();
        if (childCount <= 0)
            return 0;
        // 마지막 아이템 표시시 스크롤바 하단에 고정
        if (findLastCompletelyVisibleItemPosition() == getItemCount() -1) {
            return Math.max((getItemCount() - 1) * SMOOTH_VALUE, 0);
        }

        int firstPosition = findFirstVisibleItemPosition();
        if (firstPosition == RecyclerView.NO_POSITION) // RecyclerView.NO_POSITION == -1
            return 0;

        final View firstVisibleView = findViewByPosition(firstPosition);
        if (firstVisibleView == null)
            return 0;

        // 현재 스크롤 되어있는 위치
        final int top = getDecoratedTop(firstVisibleView);

        // 리스트 아이템 개별의 높이
        final int itemHeight = getDecoratedMeasuredHeight(firstVisibleView);
        int offset = 0;
        if (itemHeight > 0) {
            // Example: with the first visible item at position 2, its top at -150 and a height of
            // 600, offset is 25, giving 225. When the fraction rounds to 0 past the first item,
            // one unit is subtracted, so position 3 gives 299 instead of 300.
            offset = Math.abs(top * SMOOTH_VALUE / itemHeight);
        }
        if (offset == 0 && firstPosition > 0) {
            return (firstPosition * SMOOTH_VALUE) - 1;
        } else {
            return (firstPosition * SMOOTH_VALUE) + offset;
        }

    }
}
