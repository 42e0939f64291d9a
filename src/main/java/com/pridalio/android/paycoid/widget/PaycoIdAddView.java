/*
 * Inflates a fixed add-id layout into this RelativeLayout and turns taps on its wrapping
 * LinearLayout into a single AddClickListener callback. The listener field is read at click time,
 * so it may be set or replaced after construction; with none set, taps do nothing.
 */
package com.pridalio.android.paycoid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridalio.android.paycoid.R;

/**
 * 아이디 추가 버튼 View 객체
 *
 */
public class PaycoIdAddView extends RelativeLayout {

    /**
     * 로그용 태그
     */
    private static final String TAG = PaycoIdAddView.class.getSimpleName();

    /**
     * 버튼 클릭 리스너
     */
    private AddClickListener listener;

    /**
     * Code-only constructor: it inflates unconditionally, with no layout-editor check and no
     * attributes.
     */
    public PaycoIdAddView(Context context) {
        super(context);
        initView(null);
    }

    public PaycoIdAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview the child layout is not inflated, so the view stays empty
        // there.
        if (!isInEditMode()) {
            initView(attrs);
        }
    }

    public PaycoIdAddView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            initView(attrs);
        }
    }

    private void initView(AttributeSet attrs) {
        View rootView = inflate(getContext(), R.layout.com_pridalio_android_paycoid_add_id_view, this);
        LinearLayout wrapLayout = (LinearLayout) rootView.findViewById(R.id.com_pridalio_android_paycoid_add_id_wrap);
        wrapLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets taps that arrive before setAddClickListener is called pass
                // without error.
                if (listener != null) {
                    listener.onClicked();
                }
            }
        });
    }

    public void setAddClickListener(AddClickListener listener) {
        this.listener = listener;
    }

    public interface AddClickListener {
        void onClicked();
    }

}
