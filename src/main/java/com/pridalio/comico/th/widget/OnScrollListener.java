/*
 * Defines integer scroll-state codes and the callbacks a widget uses to report scroll-state
 * changes and spring-back in a given direction.
 */
package com.pridalio.comico.th.widget;

/**
 * widget의 onScroll event 리스너
 */
public interface OnScrollListener {
	public static final int SCROLL_STATE_IDLE = 0;
	public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
	public static final int SCROLL_STATE_FLING = 2;
	public static final int SCROLL_SPRING_BACK = 3;

	public void onSpringBack(int direction);

	public void onScrollStateChange(int state);
}
