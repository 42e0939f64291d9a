/*
 * Displays an id string with a delete control and reports which one was tapped through a single
 * IdClickListener, passing IdEventType.ID or IdEventType.DELETE. Both click handlers read the same
 * listener field at click time. After construction, callers can hide the delete control or stop
 * either part from responding to taps. This class offers no method to undo those changes.
 */
package com.pridalio.android.paycoid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.android.paycoid.R;

/**
 * 페이코 아이디가 부착된 상태의 버튼 View 객체
 *
 */
public class PaycoIdTextView extends RelativeLayout {

    /**
     * 로그용 태그
     */
    private static final String TAG = PaycoIdTextView.class.getSimpleName();

    /**
     * 삭제 버튼
     */
    private RelativeLayout deleteButton;

    /**
     * ID 문자열을 보여주는 텍스트 뷰
     */
    private TextView idTextView;

    /**
     * 버튼 클릭 리스너
     */
    private IdClickListener listener;

    public PaycoIdTextView(Context context) {
        super(context);
        initView(null);
    }

    public PaycoIdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview nothing is inflated, so the text and delete fields stay
        // null.
        if (!isInEditMode()) {
            initView(attrs);
        }
    }

    public PaycoIdTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            initView(attrs);
        }
    }

    private void initView(AttributeSet attrs) {

        View rootView = inflate(getContext(), R.layout.com_pridalio_android_paycoid_id_view, this);
        idTextView = (TextView) rootView.findViewById(R.id.com_pridalio_android_paycoid_id_txt);
        deleteButton = (RelativeLayout) rootView.findViewById(R.id.com_pridalio_android_paycoid_id_delete_btn);

        // Only the text view itself is the ID target; taps elsewhere in the row do not report ID.
        idTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClicked(IdEventType.ID);
                }
            }
        });

        // The delete control is a RelativeLayout, so its whole area acts as the hit target for
        // DELETE.
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClicked(IdEventType.DELETE);
                }
            }
        });
    }

    public void setIdClickListener(IdClickListener listener) {
        this.listener = listener;
    }

    public void setIdText(String idText) {
        idTextView.setText(idText);
    }

    /**
     * GONE removes the delete control from the layout so it takes no space, rather than only
     * hiding it.
     */
    public void invisibleDeleteButton() {
        deleteButton.setVisibility(View.GONE);
    }

    /**
     * This works because the listener was attached earlier in initView; setOnClickListener makes a
     * view clickable again, so the order of calls matters.
     */
    public void blockIdEvent() {
        idTextView.setClickable(false);
    }

    public void blockDeleteEvent() {
        deleteButton.setClickable(false);
    }

    public interface IdClickListener {
        void onClicked(IdEventType idEventType);
    }

    /**
     * Tells a single listener which of the two targets produced the tap.
     */
    public enum IdEventType {
        ID, DELETE
    }

}
