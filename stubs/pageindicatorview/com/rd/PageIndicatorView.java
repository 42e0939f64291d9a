package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for PageIndicatorView (com.rd, not served here): only the members the app calls, written
 * from its callers. It draws one dot per page in a row, the selected page's dot in a strong colour and
 * the others in a light one. The pager's progress callback moves the selection to the page coming
 * into view.
 */
public class PageIndicatorView extends View {

    private static final int DOT_DP = 6;
    private static final int SPACING_DP = 6;
    private static final int SELECTED_COLOR = Color.parseColor("#F40009");
    private static final int UNSELECTED_COLOR = Color.parseColor("#BDBDBD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private final float spacing;
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dot = DOT_DP * density;
        spacing = SPACING_DP * density;
    }

    /** The number of dots; the selection stays on the first page if it would fall outside them. */
    public void setCount(int count) {
        this.count = Math.max(count, 0);
        if (selection >= this.count) selection = 0;
        requestLayout();
        invalidate();
    }

    /**
     * selectingPosition is the page nearest to view and progress (0.5 to 1) how far it is in: its dot
     * becomes the selected one.
     */
    public void setProgress(int selectingPosition, float progress) {
        if (selectingPosition < 0 || selectingPosition >= count || selectingPosition == selection) return;
        selection = selectingPosition;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(count * dot + Math.max(count - 1, 0) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(dot) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowWidth = count * dot + Math.max(count - 1, 0) * spacing;
        float x = (getWidth() - rowWidth) / 2 + dot / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, y, dot / 2, paint);
            x += dot + spacing;
        }
    }
}
