package com.pridalio.comico.th.ui.detailview.listener;

/**
 * DetailContentsViewLayout calls onAddComplete with index 2 on its second image request.
 */
public interface ToonScrollListener{
    /**
     * 추가 후 동작
     *
     * @param index 인덱스 값
     * @param height 요소의 높이
     */
    void onAddComplete(int index, int height);
}
