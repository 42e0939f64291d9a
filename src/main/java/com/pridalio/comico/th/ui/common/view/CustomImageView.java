/*
 * Measures an image view so its size keeps a ratio. By default one side comes from the parent and
 * the other follows the drawable's aspect; setRate switches to a fixed multiplier, and
 * setWidthSize or setHeightSize store an explicit size. isFixWidth picks which side comes from the
 * parent.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {
    /**
     * True: width comes from the parent and height is derived; false: the reverse.
     */
    public boolean isFixWidth = true;
    private boolean isCustomSize = false;
    private float rate = 0f;
    /**
     * The size setWidthSize or setHeightSize gave, kept for later measure passes; 0 until then.
     */
    private int customWidth = 0;
    /**
     * A positive value selects the stored-size branch of onMeasure.
     */
    private int customHeight = 0;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable drawable = getDrawable();
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        if (drawable != null && !isCustomSize) {

            if (isFixWidth) {

                // For example, width 1080 with a 400x300 drawable gives ceil(1080*300/400) = 810.
                int calculatedHeight = (int) Math.ceil(((float) width * (float) drawable.getIntrinsicHeight()) /
                        (float) drawable.getIntrinsicWidth()
                );
                setMeasuredDimension(width, calculatedHeight);

            } else {

                final int calculatedWidth = (int) Math.ceil(((float) height * (float) drawable.getIntrinsicWidth()) /
                        (float) drawable.getIntrinsicHeight()
                );

                setMeasuredDimension(calculatedWidth, height);
            }

        } else if (isCustomSize && rate > 0) {

            if (isFixWidth) {

                // For example, width 720 and rate 1.5 give a height of 1080, truncated to int.
                setMeasuredDimension(width, (int) (width * rate));

            } else {

                setMeasuredDimension((int) (height * rate), height);
            }

        } else if (customHeight > 0) {

            // Reached when a size was stored but no positive rate applies.
            setMeasuredDimension(customWidth, customHeight);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setRate(float rate) {
        // No requestLayout here, so the rate applies at the next measure pass. Once this is
        // called, the drawable aspect is no longer used, even if rate is not positive.
        isCustomSize = true;
        this.rate = rate;
    }

    public void setWidthSize(int height, float ratio) {
        // Leaves rate as it was, so later measure passes use it if positive, else this size.
        isCustomSize = true;
        customWidth = (int) (height * ratio);
        customHeight = height;
        // Sets the size now; requestLayout makes the parent measure again so the size takes effect
        // through onMeasure. For example, height 300 and ratio 0.75 give width 225.
        setMeasuredDimension((int) (height * ratio), height);
        requestLayout();
    }

    public void setHeightSize(int width, float ratio) {
        isCustomSize = true;
        customWidth = width;
        customHeight = (int) (width * ratio);
        setMeasuredDimension(width, (int) (width * ratio));
        requestLayout();
    }
}
