/*
 * Applies a color, sp size, padding and line rules chosen by one type bit. Unlike the edit text
 * variant, setType only stores the bit; the styling runs in initView, which the XML constructor
 * calls only when the type attribute is present.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.pridalio.comico.th.R;

/**
 * TextView whose color, size and padding follow a type set from XML.
 */
public class ComicoTextView extends AppCompatTextView {
	
	/**
	 * One bit per type; attribute value n selects 1 << n, so 1 is TYPE_DEFAULT and 8 is
	 * TYPE_NOTICE_TITLE.
	 */
	public static final int TYPE_DEFAULT = 2;
	public static final int TYPE_TITLE = 4;
	public static final int TYPE_ARTICLE = 8;
	public static final int TYPE_AUTHOR = 16;
	public static final int TYPE_SYNOPSIS = 32;
	public static final int TYPE_BUTTON = 64;
	public static final int TYPE_FAVORITY_DATE = 128;
	public static final int TYPE_NOTICE_TITLE = 256;
	
	private Resources resource;
	
	private int type = TYPE_DEFAULT;
	private int textColor = 0;
	private int textSize = 10;

	public ComicoTextView(Context context) {
		super(context);
	}
	
	public ComicoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ComicoTextView);
		// A missing attribute reads as 0 and gives type 1, but initView is then skipped, so the
		// view keeps its plain XML styling.
		setType(typedArray.getInteger(0, 0));
		if (typedArray.hasValue(0)) {
			initView();
		}
		typedArray.recycle();
	}
	
	public boolean hasType(final int type) {
		return (type & this.type) > 0;
	}
	
	public void setType(final int type) {
		// Does not restyle; initView has to run afterwards for a new type to take effect.
		this.type = 1 << type;
	}
	
	private int getDpToPixel(int DP) {
		float px = 0;
		try {
			// Converts dp to pixels by screen density, for example 3dp at density 2.0 is 6px; the
			// cast truncates, and any exception yields 0.
			px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DP, getResources().getDisplayMetrics());
		} catch (Exception e) {
		}
		return (int) px;
	}
	
    protected void initView() {
		resource = getResources();

        // Single line only for the title or author types, since hasType accepts either bit of the
        // mask.
        setSingleLine(hasType(ComicoTextView.TYPE_TITLE | ComicoTextView.TYPE_AUTHOR));
        setEllipsize(TextUtils.TruncateAt.END);

		switch(type) {
		case TYPE_DEFAULT:
			textColor = resource.getColor(R.color.text_color_01);
			textSize = 10;
			break;
		case TYPE_TITLE:
			textColor = resource.getColor(R.color.text_color_01);
			textSize = 16;
			break;
		case TYPE_ARTICLE:
			textColor = resource.getColor(R.color.text_color_01);
			// Keeps the textSize field as it stands: 10 on the first call, or the last size set.
			break;
		case TYPE_AUTHOR:
			textColor = resource.getColor(R.color.text_color_03);
			textSize = 12;
			setPadding(0, getDpToPixel(3), 0, 0);
			break;
		case TYPE_SYNOPSIS:
			textColor = resource.getColor(R.color.text_color_02);
			textSize = 13;
			setPadding(0, getDpToPixel(3), 0, 0);
			setLines(2);
			break;
		case TYPE_BUTTON:
			textColor = resource.getColor(R.color.text_color_00);
			textSize = 18;
			setBackgroundResource(R.drawable.comico_text_view_button);
			break;
		case TYPE_FAVORITY_DATE:
			textColor = resource.getColor(R.color.text_color_05);
			textSize = 12;
			// setPadding takes pixels, so this 5 is not scaled by density, unlike the 3dp padding
			// above.
			setPadding(0, 5, 0, 0);
			break;
		case TYPE_NOTICE_TITLE:
			textColor = resource.getColor(R.color.text_color_01);
			setPadding(5, 5, 5, 5);
			setLines(2);
			setEllipsize(TextUtils.TruncateAt.END);
			textSize = 16;
			break;
		}

        setTextColor(textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
	}
}
