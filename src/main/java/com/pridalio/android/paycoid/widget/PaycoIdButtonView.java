/*
 * Wraps a single Button inflated from its own layout, forwards its clicks to a
 * ButtonClickListener, and takes its label from XML or from setText. Construction inflates the
 * layout, wires the click handler, then reads the styleable attributes, so the XML label is
 * applied only after the button exists. The listener field is read at click time and may be set
 * later.
 */
package com.pridalio.android.paycoid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pridalio.android.paycoid.R;
import com.pridalio.android.paycoid.log.Logger;

/**
 * 개별로 사용되는 버튼 View 객체
 *
 */
public class PaycoIdButtonView extends RelativeLayout {

    /**
     * 로그 태그
     */
    private static final String TAG = PaycoIdButtonView.class.getSimpleName();

    /**
     * 버튼 객체
     */
    private Button button;

    /**
     * 버튼 클릭 리스너
     */
    private ButtonClickListener listener;

    public PaycoIdButtonView(Context context) {
        super(context);
        initView(null);
    }

    public PaycoIdButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview nothing is inflated, so button stays null there.
        if (!isInEditMode()) {
            initView(attrs);
        }
    }

    public PaycoIdButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            initView(attrs);
        }
    }

    private void initView(AttributeSet attrs) {
        View rootView = inflate(getContext(), R.layout.com_pridalio_android_paycoid_button_view, this);
        // button is assigned here and used by applyAttributeSet and setText, so both depend on
        // initView having run.
        button = (Button) rootView.findViewById(R.id.com_pridalio_android_paycoid_btn);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClicked();
                }
            }
        });
        // Must follow the findViewById above, since it writes into button.
        applyAttributeSet(attrs);
    }

    /**
     * paycoid_button_view 의 text 속성 바인딩
     *
     * @param attrs 버튼 속성 set
     */
    private void applyAttributeSet(AttributeSet attrs) {
        // The code-only constructor passes null, so no attributes are read and the layout's own
        // label stays.
        if (attrs != null) {
            try {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                        R.styleable.com_pridalio_android_paycoid_button_view_style);
                // getIndexCount counts only attributes actually written in the XML, and getIndex
                // maps each to its position in the styleable array, so 0 is the first declared
                // attribute, the label text. For example, if the XML sets only that attribute,
                // count is 1, getIndex(0) returns 0, and its string becomes the label.
                int count = typedArray.getIndexCount();
                for (int i = 0; i < count; ++i) {
                    int attr = typedArray.getIndex(i);
                    if (attr == 0) {
                        String text = typedArray.getString(attr);
                        button.setText(text);
                    }
                }
                typedArray.recycle();
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces whatever label the XML attribute supplied.
     */
    public void setText(String text) {
        button.setText(text);
    }

    public interface ButtonClickListener {
        void onClicked();
    }

}
