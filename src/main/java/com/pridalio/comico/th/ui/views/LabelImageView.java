package com.pridalio.comico.th.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image.GlideImageView;

/**
 * Title thumbnail that loads its image as GlideImageView does and draws a label, such as the
 * discount "-30%", in a filled box over its top-left corner. A null or empty label draws nothing,
 * so recycled views clear it with setLabelText(null).
 */
public class LabelImageView extends GlideImageView {

    private String labelText;
    private final Rect textBounds = new Rect();
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelImageView(Context context) {
        super(context);
        init();
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LabelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bgPaint.setColor(Color.parseColor("#F03C3C"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        textPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.silapakorn_bold));
    }

    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(labelText)) {
            return;
        }
        textPaint.getTextBounds(labelText, 0, labelText.length(), textBounds);
        // Half the text height pads each side of the box.
        int pad = textBounds.height() / 2;
        canvas.drawRect(0, 0, textBounds.width() + pad * 2, textBounds.height() + pad * 2, bgPaint);
        canvas.drawText(labelText, pad - textBounds.left, pad - textBounds.top, textPaint);
    }
}
