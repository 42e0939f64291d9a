package com.pridalio.comico.th.widget;

/**
 * widget 의 on-layout 이벤트 리스너
 */
public interface OnLayoutListener {

	/**
	 * Called when the widget runs its layout pass.
	 */
	public void onLayout();
}
