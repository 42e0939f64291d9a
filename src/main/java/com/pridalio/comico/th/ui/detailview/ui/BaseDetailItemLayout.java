/*
 * Plain FrameLayout base for detail-view items that adds only a context constructor.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 개개의 등록 레이아웃 틀
 */
public class BaseDetailItemLayout extends FrameLayout {
    public BaseDetailItemLayout(Context context) {
        super(context);
    }
}
