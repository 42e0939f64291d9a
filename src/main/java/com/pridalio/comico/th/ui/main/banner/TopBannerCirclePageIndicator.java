/*
 * Shows a horizontal row of dot images, one per banner page, with one dot drawn with the selected
 * drawable and the others with the normal one. setItemCount rebuilds the whole row using the
 * selection stored in mSelectItem. setItemEnable records a new selection and repaints the existing
 * dots without adding or removing any. In the layout editor preview the constructors skip setup.
 */
package com.pridalio.comico.th.ui.main.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridalio.comico.th.R;

public class TopBannerCirclePageIndicator extends LinearLayout {
    private static final String TAG = "TopBannerCirclePageIndicator";
    /**
     * Index of the highlighted dot, kept across setItemCount calls so a rebuild keeps it; a value
     * at or beyond the count highlights no dot.
     */
    private int mSelectItem = 0;

    public TopBannerCirclePageIndicator(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
        initView(null);
    }

    public TopBannerCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        initView(attrs);
    }

    public TopBannerCirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }
        initView(attrs);
    }

    /**
     * attrs is not read; setup only forces wrap-content size and horizontal layout.
     */
    private void initView(AttributeSet attrs) {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setItemCount(int count) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Clears the old dots first so repeated calls replace rather than append; a count of zero
        // or less leaves the row empty.
        removeAllViews();
        if(count > 0) {
            int index = 0;
            do {
                // Inflated with attachToRoot false so the item layout's own params are used, then
                // added explicitly.
                ImageView child = (ImageView) inflater.inflate(R.layout.view_home_circle_indicator_item, this, false);
                child.setBackgroundResource(mSelectItem == index ? R.drawable.thum_a_indi_sel : R.drawable.thum_a_indi_nor);
                addView(child);
                ++index;
            } while( index < count);
        }
    }

    public void setItemEnable(int position) {
        // Example: with 3 dots and position 1, dot 1 gets the selected drawable and dots 0 and 2
        // the normal one; an out-of-range position leaves every dot normal.
        mSelectItem = position;

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            ImageView v = (ImageView) getChildAt(i);
            v.setBackgroundResource(mSelectItem == i ? R.drawable.thum_a_indi_sel : R.drawable.thum_a_indi_nor);
        }
    }
}
