/*
 * Shows a draggable floating image over other apps while the service runs, and when the image is
 * tapped it sends a broadcast and stops the service. onCreate builds the view and the window
 * parameters and adds the view to the window manager. The touch listener moves the window by
 * updating those shared parameters and turns a short touch into a click. onDestroy removes the
 * view again.
 */
package com.pridalio.comico.th.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import com.pridalio.comico.th.R;

public class AlertService extends Service {
    private WindowManager mWindowManager;
    private ChatHeadsView mChatHeadsView;
    /**
     * Window layout shared by onCreate and the touch listener; because of the gravity set in
     * onCreate, its x and y are the window's offsets from the top-left corner.
     */
    private WindowManager.LayoutParams mParams;
    private float mTouchY;
    private float mTouchX;
    private int mViewY;
    private int mViewX;
    public AlertService() { }

    @Override
    public void onCreate() {
        super.onCreate();
        mChatHeadsView = new ChatHeadsView(this);
        mChatHeadsView.setOnTouchListener(mViewTouchListener);
        // FLAG_NOT_FOCUSABLE keeps key input going to the windows behind the overlay.
        mParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        mParams.gravity = Gravity.TOP | Gravity.LEFT;
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mWindowManager.addView(mChatHeadsView, mParams);
    }

    /**
     * Consumes every event by returning true, so the click listener never fires on its own;
     * ACTION_UP calls performClick itself when the finger stayed within the touch slop.
     */
    private OnTouchListener mViewTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchX = event.getRawX();
                    mTouchY = event.getRawY();
                    mViewX = mParams.x;
                    mViewY = mParams.y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves the window by the finger's total travel since ACTION_DOWN: with the
                    // finger down at raw (100, 200) and the window at (10, 20), a move to (130,
                    // 260) places the window at (40, 80).
                    int x = (int) (event.getRawX() - mTouchX);
                    int y = (int) (event.getRawY() - mTouchY);
                    mParams.x = mViewX + x;
                    mParams.y = mViewY + y;
                    mWindowManager.updateViewLayout(mChatHeadsView, mParams);
                    break;
                case MotionEvent.ACTION_UP:
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    if (Math.abs(event.getRawX() - mTouchX) < slop && Math.abs(event.getRawY() - mTouchY) < slop) {
                        v.performClick();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    @Override
    public void onDestroy() {
        mWindowManager.removeView(mChatHeadsView);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    public class ChatHeadsView extends AppCompatImageView {
        public ChatHeadsView(Context context) {
            super(context);
            setBackgroundResource(R.drawable.badge);
            // mViewClickListener is a field initializer of the service, so it is already set when
            // onCreate constructs this view.
            setOnClickListener(mViewClickListener);
        }
    }

    private OnClickListener mViewClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setAction("com.pridalio.comico.alert");
            sendBroadcast(intent);
            stopSelf();
        }
    };
}
