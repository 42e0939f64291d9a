package com.pridalio.comico.th.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that tells its listeners every scroll position, so a screen can restyle the header
 * that stays on top once the content has scrolled past it.
 */
public class StickyScrollView extends ScrollView {
    private final List<OnStickyScrollViewListener> listeners = new ArrayList<>();

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnStickyScrollViewListener(OnStickyScrollViewListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        for (OnStickyScrollViewListener listener : listeners) {
            listener.onScrollChanged(x, y, oldX, oldY);
        }
    }

    public interface OnStickyScrollViewListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }
}
