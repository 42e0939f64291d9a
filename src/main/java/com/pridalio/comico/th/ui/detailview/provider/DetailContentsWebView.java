/*
 * A WebView that never consumes touches itself: onTouchEvent returns false without calling the
 * WebView handler.
 */
package com.pridalio.comico.th.ui.detailview.provider;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

public class DetailContentsWebView extends WebView {

    public DetailContentsWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 터치 이벤트는 처리하지 않음
        return false;
    }

}
