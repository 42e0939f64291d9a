package com.pridalio.comico.th.ui.detailview.listener;

import android.view.MotionEvent;

/**
 * Gesture and scroll callbacks from the content view. Swiping left moves to the next episode and
 * swiping right to the previous one. onTop and onBottom fire at the ends of the list.
 */
public interface ToonEventListener{
    /**
     * 다음화로 이동
     */
    void onSwipeToLeft();

    /**
     * 이전화로 이동
     */
    void onSwipeToRight();

    /**
     * 리스트의 맨 위 도달
     */
    void onTop();

    /**
     * 리스트의 맨 아래 도달
     */
    void onBottom();

    /**
     * 화면의 스크롤바 업데이트
     *
     * @param x 스크롤바 위치 x좌표
     * @param yPos 스크롤바 위치 y좌표
     */
    void onUpdateScrollBar(int x, int yPos);

    /**
     * 송고마 메뉴 표시
     */
    void onMenuShow();

    /**
     * 송고마 메뉴 감춤
     */
    void onMenuHide();

    /**
     * 스크롤 위치 설정
     *
     * @param scrollX 스크롤 위치 x 좌표
     * @param scrollY
     * @param webViewHeight 컨텐츠 화면의 높이
     */
    void setScrollPosY(int scrollX, int scrollY, int webViewHeight);

    /**
     * 화면 크기 조절 시작
     */
    void onScaleBegin();

    /**
     * 화면 크기 조절 종료
     *
     * @param scale 조절 값
     */
    void onScaleEnd(float scale);

    /**
     * 한 번 누를 때
     */
    void onSingleTap();

    /**
     * 두 번 누를 때
     * 
     * @param xPos x 좌표
     * @param yPos y 좌표
     */
    void onDoubleTap(float xPos, float yPos);

    /**
     * 터치 이벤트
     * 
     * @param event Touch Event
     */
    void touchEvent(MotionEvent event);
}
