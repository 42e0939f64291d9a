package com.pridalio.comico.th.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.text.HtmlCompat;

import com.jaeger.library.StatusBarUtil;

public class DisplayUtil {

    /**
     * dp 로 설정한 값을 픽셀로 변환 시켜 줍니다.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // densityDpi / 160 gives the scale, e.g. 480 dpi gives 3.0, so 10 dp is 30 px.
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * 화면 가로 사이즈 리턴
     */
    public static int getDisplayWidth(Context context) {

        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * 화면 세로 사이즈 리턴
     */
    public static int getDisplayHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * 자동회전인 경우 화면 세로값을, 그렇지 않은 경우 가로와 세로 중 큰 값을 가지고 오는 method
     */
    public static int getScreenHeightForPortrateLandscape(Context mContext) {

        // With auto-rotate on, this is the current height, which is the short side in landscape.
        // Otherwise it is the long side, e.g. 1080×1920 gives 1920 in either orientation.
        int mHeight = 0;

        if (Settings.System.getInt(mContext.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            // 화면이 자동회전인경우
            mHeight = getDisplayHeight(mContext);
        } else {
            int mheight = getDisplayHeight(mContext);
            int mWidth = getDisplayWidth(mContext);

            if (mheight > mWidth) {
                // 포트레이트 일때만 세로값을 리턴
                mHeight = mheight;
            } else {
                mHeight = mWidth;
            }
        }

        return mHeight;
    }

    /**
     * 자동회전인 경우 화면 가로값을, 그렇지 않은 경우 가로와 세로 중 작은 값을 가지고 오는 method
     */
    public static int getScreenWidthForPortrateLandscape(Context mContext) {

        // Mirror of the height method: with auto-rotate off it returns the short side, e.g. 1080
        // for 1080×1920.
        int mWidth = 0;
        if (Settings.System.getInt(mContext.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            // 화면이 자동회전인경우
            mWidth = getDisplayWidth(mContext);
        } else {
            int mheight = getDisplayHeight(mContext);
            int mDisplayWidth = getDisplayWidth(mContext);

            if (mheight > mDisplayWidth) {
                // 포트레이트 일때만 가로값을 리턴
                mWidth = mDisplayWidth;
            } else {
                mWidth = mheight;
            }
        }

        return mWidth;
    }

    /**
     * 두 자리가 되도록 앞에 0 을 채워준다.
     */
    public static String pad(int c) {

        String str = "";
        // Only values below 10 get a zero, e.g. 7 gives "07" and 123 stays "123".
        if (c >= 10) {
            str = String.valueOf(c);
        } else {
            str = "0" + String.valueOf(c);
        }

        return str;
    }

    /**
     * target 의 limit 기준 위치를 Rect 로 돌려준다. limit 이 null 이면 최상위 부모까지 더한다.
     */
    public static Rect getAbsolutePosition(View target, ViewGroup limit) {
        // A view measured against itself has an empty rect at the origin.
        if (target == limit) {
            return new Rect(0, 0, 0, 0);
        }
        int x = target.getLeft();
        int y = target.getTop();

        ViewParent parent = target.getParent();

        while (parent != null) {
            if (parent instanceof View) {
                // limit is matched by id, so the first ancestor with the same id ends the walk.
                // Scroll and translation are not included.
                if (limit != null && ((View) parent).getId() == limit.getId()) {
                    return new Rect(x, y, x + target.getWidth(), y
                            + target.getHeight());
                }

                // Non-View parents at the top of the hierarchy are stepped over without adding an
                // offset.
                x += ((View) parent).getLeft();
                y += ((View) parent).getTop();

            }
            parent = parent.getParent();

        }

        return new Rect(x, y, x + target.getWidth(), y + target.getHeight());

    }

    public static View getViewIndex(ViewGroup parent, ViewGroup limit, int x,
                                    int y) {

        // Returns the first visible child whose bounds, in limit coordinates, contain (x, y), or
        // null.
        Rect distancePoint = DisplayUtil.getAbsolutePosition(parent, limit);
        distancePoint.left += parent.getPaddingLeft();
        distancePoint.top += parent.getPaddingTop();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);

            if (child.getVisibility() == View.VISIBLE) {
                Rect rect = new Rect(distancePoint.left + child.getLeft(),
                        distancePoint.top + child.getTop(), distancePoint.left
                        + child.getRight(), distancePoint.top
                        + child.getBottom());

                if (rect.contains(x, y)) {
                    return child;
                }
            }
        }

        return null;
    }

    public static float dpToPx(Context context, int dp) {
        Resources r = context.getResources();
        // Same scale as convertDpToPixel but takes an int and uses the float density.
        return TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /** The older screens' status bar: white, with dark icons. */
    public static void applyStatusBarTheme(Activity activity) {
        StatusBarUtil.setLightMode(activity);
        StatusBarUtil.setColor(activity, Color.WHITE, 0);
    }

    /** The status bar of the yellow screens (for you, calendar), with dark icons. */
    public static void applyStatusBarYellow(Activity activity) {
        StatusBarUtil.setLightMode(activity);
        StatusBarUtil.setColor(activity, Color.YELLOW, 0);
    }

    /** Sets the view's margins, given in dp. */
    public static void setMarginsByDPValue(View view, double left, double top, double right, double bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        float density = view.getResources().getDisplayMetrics().density;
        params.setMargins((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
        view.setLayoutParams(params);
    }

    /** A blurred copy of the bitmap: scaled down to an eighth with filtering, then back up. */
    public static Bitmap blur(Context context, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 8), Math.max(1, height / 8), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /** Hides the soft keyboard shown for the view; nothing when no view has focus. */
    public static void hideSoftInput(Activity activity, View view) {
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
