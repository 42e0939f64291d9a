/*
 * An EditText that styles itself from one type bit: one line, fixed hint and text colors, 16sp
 * text, a drawable background, and 10dp padding on every side but the top. setType turns a small
 * value into that bit and reruns initView, where email and password types also get an input type
 * and a default hint.
 */
package com.pridalio.comico.th.ui.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pridalio.comico.th.R;

public class ComicoEditText extends EditText {
	
	/**
	 * One bit per type, so setType(n) selects the constant equal to 1 << n; for example 2 gives
	 * TYPE_EMAIL and 3 gives TYPE_PASSWORD.
	 */
	public static final int TYPE_DEFAULT = 2;
	public static final int TYPE_EMAIL = 4;
	public static final int TYPE_PASSWORD = 8;
	public static final int TYPE_SEX = 32;
	public static final int TYPE_BIRTHDAY = 64;
	public static final int TYPE_REGISTER = 128;
	public static final int TYPE_MODIFY = 256;
	
	private Resources resource;
	
	private int type = TYPE_DEFAULT;
	private String textHint = "";
	private int textColorHint = 0;
	private int textColor = 0;
	private int textSize = 10;

	
	public ComicoEditText(Context context) {
		super(context);
		initView();
	}
	
	public ComicoEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ComicoEditText);
		// Index 0 with default 0; a missing attribute gives type 1, which no case in initView
		// matches, so only the common styling applies.
		setType(typedArray.getInteger(0, 0));
		typedArray.recycle();
	}
	
	public boolean hasType(final int type) {
		// True if any bit of the mask is set, so a combined mask matches either type.
		return (type & this.type) > 0;
	}
	
	public void setType(final int type) {
		this.type = 1 << type;
		initView();
	}
	
	private int getDpToPixel(int DP) {
		float px = 0;
		try {
			px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DP, getResources().getDisplayMetrics());
		} catch (Exception e) {
		}
		return (int) px;
	}
	
	protected void initView() {
		resource = getResources();
		setLines(1);
		
		textColorHint = resource.getColor(R.color.text_color_02);
		textColor = resource.getColor(R.color.text_color_01);
		textSize = 16;

		// Cases match the whole value exactly; any other value keeps the last textHint and leaves
		// the input type unchanged.
		switch(type) {
		case TYPE_EMAIL:
			setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			textHint = resource.getString(R.string.mail_adress);
			break;
		case TYPE_PASSWORD:
			setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			textHint = resource.getString(R.string.password);
			setTransformationMethod(new PasswordTransformationMethod());
			break;
		case TYPE_REGISTER | TYPE_EMAIL:
			setImeOptions(EditorInfo.IME_ACTION_GO);
			setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			textHint = resource.getString(R.string.mail_adress);
			break;
		}

        // Keeps a hint from XML. Once any hint is set, even an empty textHint, getHint is no
        // longer null, so later setType calls keep that hint.
        setHint(getHint() == null ? textHint : getHint());
        setHintTextColor(textColorHint);
        setTextColor(textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        setBackgroundResource(R.drawable.comico_edit_text);
        
        int padding = getDpToPixel(10);
        setPadding(padding, 0, padding, padding);
	}
}
