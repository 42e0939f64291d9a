/*
 * Shows an id string with a check image in a row whose wrapping LinearLayout is clickable,
 * forwarding taps to a CheckClickListener with no arguments. The text and image are set after
 * construction through setIdText and setIdCheckImageView, which write straight into the views
 * found in initView. The listener is read at click time, so it can be attached or swapped later;
 * without one, taps are ignored.
 */
package com.pridalio.android.paycoid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.android.paycoid.R;

/**
 * 페이코 아이디가 부착된 상태의 로그아웃 버튼 View 객체
 *
 */
public class PaycoIdTextLogoutView extends RelativeLayout {

    /**
     * 로그용 태그
     */
    private static final String TAG = PaycoIdTextLogoutView.class.getSimpleName();

    /**
     * 체크 이미지 뷰
     */
    private ImageView idCheckImageView;

    /**
     * ID 문자열을 보여주는 텍스트 뷰
     */
    private TextView idTextView;

    /**
     * 로그아웃 클릭 리스너
     */
    private CheckClickListener listener;

    public PaycoIdTextLogoutView(Context context) {
        super(context);
        initView(null);
    }

    public PaycoIdTextLogoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview nothing is inflated, so the text and image fields stay
        // null.
        if (!isInEditMode()) {
            initView(attrs);
        }
    }

    public PaycoIdTextLogoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            initView(attrs);
        }
    }

    private void initView(AttributeSet attrs) {

        // The lookups below rely on these ids existing in this inflated layout.
        View rootView = inflate(getContext(), R.layout.com_pridalio_android_paycoid_logout_id_view, this);
        idTextView = (TextView) rootView.findViewById(R.id.com_pridalio_android_paycoid_logout_id_txt);
        idCheckImageView = (ImageView) rootView.findViewById(R.id.com_pridalio_android_paycoid_logout_id_check);

        RelativeLayout checkWrapLayout = (RelativeLayout) rootView.findViewById(R.id.com_pridalio_android_paycoid_logout_id_check_wrap);

        LinearLayout logoutIdViewWrap = (LinearLayout) rootView.findViewById(R.id.com_pridalio_android_paycoid_logout_id_wrap);
        // The click target is the wrapper, so taps anywhere in the row reach the listener unless a
        // child handles clicks itself.
        logoutIdViewWrap.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClicked();
                }
            }
        });
    }

    public void setCheckClickListener(CheckClickListener listener) {
        this.listener = listener;
    }

    public void setIdText(String idText) {
        idTextView.setText(idText);
    }

    /**
     * Takes a drawable resource id and replaces the image given by the layout.
     */
    public void setIdCheckImageView(int imageResourceId) {
        idCheckImageView.setImageResource(imageResourceId);
    }

    public interface CheckClickListener {
        void onClicked();
    }

}
