/*
 * Overlay view that turns a drag into auto-scroll commands for the detail activity that hosts it.
 * The host passes touches to touchEvent. A drag of more than 10 pixels shows the joystick and
 * calls the host's start-auto-scroll method, while a new press or a second finger hides it and
 * calls the end method. While the joystick is shown, onDraw runs every frame, sends the host a
 * scroll step derived from the drag distance and fades in an up or down arrow. The host type,
 * checked once in initView, decides which activity's methods are called.
 */
package com.pridalio.comico.th.ui.detailview.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import com.pridalio.comico.th.R;

/**
 * 인게임(조이스틱) 관련 뷰
 *
 */
@SuppressLint("Recycle")
public class DetailJoystickView extends View {
    //////////////////////////////////////////////////////////////////////////////////////////////// 애니메이션 관련 시작
    private Paint paintTop;
    private Paint paintBottom;
    private Paint paintCurrent;

    private final int   ANIMATION_DURATION = 150;
    private Activity    mActivity;
    public boolean      isDrawJoystick     = false;
    /**
     * Holds whether the joystick was shown before the latest press hid it.
     */
    public boolean      isDrawJoystickTemp = false;
    private int         touchState         = 0;
    private Bitmap      bmArrowTop;
    private Bitmap      bmArrowBottom;
    private Bitmap      bmCurrent;
    private int         screenWidth        = 0;
    private int         screenHeight       = 0;
    private float       distanceSize       = 200.0f;
    private PointF      pointInit          = new PointF(0, 0);
    private PointF      pointCurrent       = new PointF(0, 0);
    private float       distanceCurrent    = 0.0f;

    private boolean     mPageSliderMode = false;
    private boolean     mDownloadedMode = false;

    public DetailJoystickView(Context context) {
        super(context);
        initView(context);
    }

    public DetailJoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetailJoystickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an Activity, since the cast here and the later casts to the detail
        // activities depend on it.
        mActivity = (Activity) context;
        if (mActivity instanceof DetailPagerActivity) {
            mPageSliderMode = true;
        }

        if (mActivity instanceof DetailMainDownloadActivity) {
            mDownloadedMode = true;
        }

        Display dm = mActivity.getWindowManager().getDefaultDisplay();
        screenWidth = dm.getWidth();
        screenHeight = dm.getHeight();
        distanceSize = screenHeight / 2;

        bmCurrent = BitmapFactory.decodeResource(getResources(), R.drawable.pic_circle);
        bmArrowTop = BitmapFactory.decodeResource(getResources(), R.drawable.pic_arrow_01);
        bmArrowBottom = BitmapFactory.decodeResource(getResources(), R.drawable.pic_arrow_02);

        paintTop = new Paint();
        // Both arrows start fully transparent so that onDraw fades them in.
        paintTop.setAlpha(0);
        paintBottom = new Paint();
        paintBottom.setAlpha(0);
    }

    public void setJoystickDraw(boolean aVisible) {
        // Acts only on a change of state, so repeated calls do not restart or end auto-scroll
        // again.
        if (aVisible != isDrawJoystick) {
            if (aVisible) {
                if (mPageSliderMode) {
                    ((DetailPagerActivity) mActivity).setStartAutoScroll();
                } else if (mDownloadedMode) {
                    ((DetailMainDownloadActivity) mActivity).setStartAutoScroll();
                } else {
                    ((DetailMainActivity) mActivity).setStartAutoScroll();
                }

                // When showing, the host starts auto-scroll before the flag is set; when hiding,
                // the flag is cleared first.
                isDrawJoystick = aVisible;
            } else {
                isDrawJoystick = aVisible;

                if (mPageSliderMode) {
                    ((DetailPagerActivity) mActivity).setEndAutoScroll();
                } else if (mDownloadedMode) {
                    ((DetailMainDownloadActivity) mActivity).setEndAutoScroll();
                } else {
                    ((DetailMainActivity) mActivity).setEndAutoScroll();
                }
            }

        }
    }

    private float getDistance(PointF pf1, PointF pf2) {
        // Straight-line distance; for example (0,0) to (30,40) gives 50.
        return (float) Math.sqrt(Math.pow(pf1.x - pf2.x, 2) + Math.pow(pf1.y - pf2.y, 2));
    }

    private double getAngle(float x, float y) {
        // Returns degrees in 0 to 360 by adding the quadrant offset to atan; for example x = -1, y
        // = 1 gives -45 + 180 = 135.
        double angle = 0.0;

        if (x >= 0 && y >= 0) {
            // 1
            angle = Math.toDegrees(Math.atan(y / x));

        } else if (x < 0 && y >= 0) {
            // 2
            angle = Math.toDegrees(Math.atan(y / x)) + 180.0;

        } else if (x < 0 && y < 0) {
            // 3
            angle = Math.toDegrees(Math.atan(y / x)) + 180.0;

        } else if (x >= 0 && y < 0) {
            // 4
            angle = Math.toDegrees(Math.atan(y / x)) + 360.0;
        }

        return angle;
    }

    public void touchEvent(MotionEvent aEvent) {
        touchState = aEvent.getAction();

        switch (touchState & MotionEvent.ACTION_MASK) {
            // A new press hides the joystick and records the start point. It then falls through to
            // the move case with a distance of 0, so the joystick does not reappear on the press
            // itself.
            case MotionEvent.ACTION_DOWN:
                isDrawJoystickTemp = isDrawJoystick;
                setJoystickDraw(false);

                pointInit.set(aEvent.getX(), aEvent.getY());
                pointCurrent.set(aEvent.getX(), aEvent.getY());
            case MotionEvent.ACTION_MOVE:
                pointCurrent.set(aEvent.getX(), aEvent.getY());
                distanceCurrent = getDistance(pointInit, pointCurrent);

                if (isDrawJoystick) {
                    invalidate();
                } else if (distanceCurrent > 10) {
                    setJoystickDraw(true);
                }
                break;
            // A second finger ends the joystick.
            case MotionEvent.ACTION_POINTER_DOWN:
                if (isDrawJoystick) {
                    setJoystickDraw(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isDrawJoystick && isDrawJoystickTemp) {
                }
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isDrawJoystick) {
            canvas.save();

            // Both axes take the full drag distance as magnitude, and each sign turns negative
            // when the finger has moved right or down. For example, a straight 100-pixel drag down
            // gives moveY = -100/20 = -5, and moveX = +5 because x did not increase.
            int moveX = (int) distanceCurrent;
            int moveY = (int) distanceCurrent;

            if (pointCurrent.x > pointInit.x) {
                moveX = -1 * moveX;
            }
            if (pointCurrent.y > pointInit.y) {
                moveY = -1 * moveY;
            }

            // Integer division, so drags under 20 pixels give a step of 0 and draw no arrow.
            moveX = moveX / 20;
            moveY = moveY / 20;

            if (mPageSliderMode) {
                ((DetailPagerActivity) mActivity).setAutoScroll(moveY);
            } else if (mDownloadedMode) {
                ((DetailMainDownloadActivity) mActivity).setAutoScroll(moveX, moveY);
            } else {
                ((DetailMainActivity) mActivity).setAutoScroll(moveX, moveY);
            }

            int correctAlpha = 0;
            float correctX   = 0.0f;
            float correctY   = 0.0f;

            Paint  correctPaint  = null;
            Bitmap correctBitmap = null;

            // The screen size is read again each frame so that the arrow positions follow a change
            // of orientation.
            Display dm = mActivity.getWindowManager().getDefaultDisplay();
            screenWidth = dm.getWidth();
            screenHeight = dm.getHeight();

            if (moveY > 0) {
                correctPaint = paintTop;
                correctBitmap = bmArrowTop;

                // An upward step shows the top arrow, centred horizontally and one bitmap height
                // from the top.
                correctX = (screenWidth / 2) - (correctBitmap.getWidth() / 2);
                correctY = correctBitmap.getHeight();

                // Resetting the other arrow's alpha makes a change of direction fade in from
                // transparent.
                paintBottom.setAlpha(0);
            } else if (moveY < 0) {
                correctPaint = paintBottom;
                correctBitmap = bmArrowBottom;

                correctX = (screenWidth / 2) - (correctBitmap.getWidth() / 2);
                // A downward step shows the bottom arrow, three bitmap heights above the bottom
                // edge.
                correctY = screenHeight - (correctBitmap.getHeight() * 3);

                paintTop.setAlpha(0);
            }

            if (correctBitmap != null) {
                switch (touchState) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // Alpha rises by 10 per frame up to 255, so a full fade-in takes 26
                        // frames; after a release it falls by 10 per frame to 0.
                        correctAlpha = correctPaint.getAlpha() + 10;
                        if (correctAlpha > 255) {
                            correctAlpha = 255;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        correctAlpha = correctPaint.getAlpha() - 10;
                        if (correctAlpha < 0) {
                            correctAlpha = 0;
                        }

                        break;
                }
                correctPaint.setAlpha(correctAlpha);

                canvas.drawBitmap(correctBitmap, correctX, correctY, correctPaint);
            }

            canvas.restore();
            // Redrawing from onDraw keeps the view redrawing each frame, so the host gets a scroll
            // step every frame for as long as the joystick is shown.
            invalidate();
        }
    }

    public void start() {
        invalidate();
        setVisibility(VISIBLE);
    }

    public void stop() {
        setVisibility(GONE);
    }
}
