/*
 * Row of dot images that marks the current page. setPageCount grows or shrinks the children to the
 * requested count, and setCurrentPage repaints the dots so that only the chosen index uses the
 * selected drawable. setIndicatorDrawable swaps both drawables and repaints using the last stored
 * page. Every child must be an ImageView, because both repaint methods cast each child.
 */
package com.pridalio.comico.th.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pridalio.comico.th.R;

public class PageIndicator extends LinearLayout {

    private final static String TAG = "PageIndicator";

    /**
     * Margins are held in dp and converted to pixels in setPageCount.
     */
    private float mMarginLeftDp = 1.4f;
    private float mMarginRightDp = 1.9f;
    private int mNormalDrawable = R.drawable.thum_a_indi_nor;
    private int mSelectDrawable = R.drawable.thum_a_indi_sel;

    private int mCurrentPage = 0;

    public PageIndicator(Context context) {
        this(context, null, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
    }

    /**
     * A negative count is ignored, and zero removes every dot. Dots are removed from the end, so
     * the ones that remain keep their drawables. New dots always start with the normal drawable,
     * even if one of them is at the current page index, until setCurrentPage runs again.
     */
    public void setPageCount(int cnt) {
        if (cnt < 0)
            return;

        while (cnt < getChildCount()) {
            removeViewAt(getChildCount() - 1);
        }

        // The conversion truncates: at density 2.0, 1.4 dp gives 2.8 and becomes 2 px, and 1.9 dp
        // gives 3.8 and becomes 3 px.
        float metricsDensity = getResources().getDisplayMetrics().density;
        int mMarginLeft = (int) (mMarginLeftDp * metricsDensity);
        int mMarginRight = (int) (mMarginRightDp * metricsDensity);

        while (getChildCount() < cnt) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(mNormalDrawable);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.leftMargin = mMarginLeft;
            lp.rightMargin = mMarginRight;
            addView(image, lp);
        }
        requestLayout();
    }

    /**
     * Repaints using the stored mCurrentPage, so the selection survives the drawable change.
     */
    public void setIndicatorDrawable(int nIndicatorNormal, int nIndicatorSelect) {
        mNormalDrawable = nIndicatorNormal;
        mSelectDrawable = nIndicatorSelect;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == mCurrentPage) {
                ((ImageView) getChildAt(i)).setImageResource(mSelectDrawable);
            } else {
                ((ImageView) getChildAt(i)).setImageResource(mNormalDrawable);
            }
        }
    }

    /**
     * An index outside the range of dots selects none, but it is still stored, so a later
     * setIndicatorDrawable also selects none.
     */
    public void setCurrentPage(int currentPage) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == currentPage) {
                ((ImageView) getChildAt(i)).setImageResource(mSelectDrawable);
            } else {
                ((ImageView) getChildAt(i)).setImageResource(mNormalDrawable);
            }
        }
        mCurrentPage = currentPage;
        requestLayout();
    }

}
