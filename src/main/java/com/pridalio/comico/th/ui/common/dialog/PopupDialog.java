/*
 * Builds a popup from one shared layout through chainable setters. create() loads the button
 * labels into static fields once, dismisses the previous dialog if it is showing, and keeps the
 * new one as the static current dialog. The constructor hides everything except the cancel button,
 * and each setter reveals its part and stores a click callback. Any button click runs the matching
 * callback and then dismisses. Dismissal clears the content image, forwards to the caller's
 * dismiss listener and drops the context, so a later show() on the same instance does nothing.
 */
package com.pridalio.comico.th.ui.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.ui.common.view.CustomImageView;
import com.pridalio.comico.th.utils.MemoryUtil;

public class PopupDialog extends Dialog {
    /**
     * - TYPE : 타입 <br>
     * - STYLE: 스타일
     */
    public static final int TYPE_DEFAULT = 0x00; // 기본 
    public static final int STYLE_DEFAULT = 0x00; // 기본
    public static final int STYLE_WHITH = 0x01; // 뮨자만 표현되는 스타일

    /**
     * Cleared by the first create() call. The button labels therefore come from the resources of
     * the first context passed in.
     */
    private static boolean IS_INIT = true;

    /**
     * These labels stay empty strings until create() has run once.
     */
    public static String BUTTON_OK = "";
    public static String BUTTON_CANCLE = "";
    public static String BUTTON_CONFIRM = "";
    public static String BUTTON_CLOSE = "";
    public static String BUTTON_DOWNLOAD = "";
    public static String BUTTON_SHARE = "";

    private TextView mTitleView;
    private RelativeLayout mTitleLayout;
    private ImageView mButtonClose;

    private RelativeLayout mTopMarginLayout;

    private TextView mContentText;
    private CustomImageView mContentImage;
    private RelativeLayout mContentView;

    private TextView mButtonCancle;
    private TextView mButtonLeft;
    private RelativeLayout mButtonLayout;
    private TextView mButtonRight;

    private Context mContext = null;


    /**
     * Callbacks supplied by the caller. When one is null, its button only dismisses the dialog.
     */
    private OnDismissListener dismissListenerTemp = null;
    private View.OnClickListener btnCancleClickListenerTemp = null;
    private View.OnClickListener btnLeftClickListenerTemp = null;
    private View.OnClickListener btnRightClickListenerTemp = null;

    /**
     * The most recently created dialog. Each create() replaces it.
     */
    private static PopupDialog dialog = null;

    public static PopupDialog create(Context context) {
        return create(context, STYLE_DEFAULT);
    }

    public static PopupDialog create(Context context, int style) {
        if (IS_INIT) {
            IS_INIT = false;
            Resources resources = context.getResources();
            BUTTON_OK = resources.getString(R.string.confirm);
            BUTTON_CONFIRM = resources.getString(R.string.confirm);
            BUTTON_CANCLE = resources.getString(R.string.cancel);
            BUTTON_CLOSE = resources.getString(R.string.imagecut_popup_button_close);
            BUTTON_DOWNLOAD = resources.getString(R.string.imagecut_popup_button_download);
            BUTTON_SHARE = resources.getString(R.string.imagecut_popup_button_share);
        }

        // A dialog that is still showing is dismissed first, so only the newest one stays on
        // screen. Any exception from that dismissal is ignored, and the new dialog is still made.
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        }

        dialog = new PopupDialog(context, style);
        return dialog;
    }

    public static void close() {
        if (dialog != null) {
            if (dialog.isShowing()) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private PopupDialog(Context context, int style) {
        super(context);

        mContext = context;

        // Fresh layout params replace the window attributes, dimming what lies behind the dialog
        // to 0.8.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.8f;
        getWindow().setAttributes(lpWindow);

        // Android requires window features to be requested before setContentView, so this call has
        // to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Color 0 is fully transparent, so only the layout's own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        setContentView(R.layout.common_popup_dialog);

        mTitleLayout = (RelativeLayout) findViewById(R.id.comico_dialog_title_layout);
        mTitleView = (TextView) findViewById(R.id.comico_dialog_title_text);
        mButtonClose = (ImageView) findViewById(R.id.comico_dialog_btn_close);
        mButtonClose.setVisibility(View.GONE);

        mTopMarginLayout = (RelativeLayout) findViewById(R.id.comico_dialog_top_margin);
        mTopMarginLayout.setVisibility(View.GONE);

        mContentText = (TextView) findViewById(R.id.comico_dialog_content_text);
        mContentImage = (CustomImageView) findViewById(R.id.comico_dialog_content_image);
        mContentView = (RelativeLayout) findViewById(R.id.comico_dialog_content_view);

        mButtonLayout = (RelativeLayout) findViewById(R.id.comico_dialog_button_layout);
        mButtonCancle = (TextView) findViewById(R.id.comico_dialog_button_text_cancle);
        mButtonLeft = (TextView) findViewById(R.id.comico_dialog_button_left);
        mButtonRight = (TextView) findViewById(R.id.comico_dialog_button_right);

        // The starting state shows only the button bar with the cancel button. The title, every
        // content area, the left and right buttons and the close icon stay hidden until a setter
        // shows them.
        mTitleLayout.setVisibility(View.GONE);
        mButtonLayout.setVisibility(View.VISIBLE);

        mTitleView.setText("");
        mContentText.setText("");
        mContentText.setVisibility(View.GONE);
        mContentImage.setVisibility(View.GONE);
        mContentView.setVisibility(View.GONE);

        mButtonCancle.setVisibility(View.VISIBLE);
        mButtonLeft.setVisibility(View.GONE);
        mButtonRight.setVisibility(View.GONE);

        // All four buttons share one listener, which tells them apart by identity.
        mButtonCancle.setOnClickListener(buttonClickListener);
        mButtonLeft.setOnClickListener(buttonClickListener);
        mButtonRight.setOnClickListener(buttonClickListener);
        mButtonClose.setOnClickListener(buttonClickListener);

        // These internal listeners must stay in place. Callers pass their dismiss callback through
        // setDismissListener, because calling setOnDismissListener would replace this listener and
        // skip the image clearing.
        setOnDismissListener(dismissListener);
        setOnCancelListener(cancleListener);

        btnCancleClickListenerTemp = null;
        btnLeftClickListenerTemp = null;
        btnRightClickListenerTemp = null;
    }

    private OnCancelListener cancleListener = new OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
        }
    };

    private OnDismissListener dismissListener = new OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // The content image is released before the caller's listener runs.
            MemoryUtil.clear(mContentImage);
            if (dismissListenerTemp != null) {
                dismissListenerTemp.onDismiss(dialog);
            }
        }
    };

    private OnShowListener showListener = new OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
        }
    };

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The close icon runs no callback. Every click ends in dismiss(), even when no
            // callback was set.
            if (v == mButtonCancle) {
                if (btnCancleClickListenerTemp != null) {
                    btnCancleClickListenerTemp.onClick(v);
                }
            } else if (v == mButtonLeft) {
                if (btnLeftClickListenerTemp != null) {
                    btnLeftClickListenerTemp.onClick(v);
                }
            } else if (v == mButtonRight) {
                if (btnRightClickListenerTemp != null) {
                    btnRightClickListenerTemp.onClick(v);
                }
            } else if (v == mButtonClose) {
            }
            dismiss();
        }
    };

    @Override
    public void setTitle(CharSequence title) {
        // Passing a null title throws NullPointerException at toString().
        setTitle(title.toString());
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getResources().getString(titleId));
    }

    /**
     * Touch-outside cancel, back-key cancel and the cancel button's visibility are each set
     * separately.
     */
    public PopupDialog setEnableCancel(boolean enableTouchOutside, boolean enablePressBack, boolean enableCancleButton) {
        setCanceledOnTouchOutside(enableTouchOutside);
        setCancelable(enablePressBack);
        enableCancleButton(enableCancleButton);

        return this;
    }

    /**
     * Setting a title also shows the top margin. The content setters do the same.
     */
    public PopupDialog setTitle(String title) {
        mTitleView.setText(title);
        mTitleLayout.setVisibility(View.VISIBLE);
        mTopMarginLayout.setVisibility(View.VISIBLE);

        return this;
    }

    public PopupDialog setTitleText(int resid) {
        setTitle(getContext().getResources().getString(resid));
        return this;
    }

    public PopupDialog setContent(String msg) {
        mContentText.setText(msg);
        mContentText.setVisibility(View.VISIBLE);
        mTopMarginLayout.setVisibility(View.VISIBLE);

        return this;
    }

    public PopupDialog setContentText(int resid) {
        return setContent(getContext().getResources().getString(resid));
    }

    public PopupDialog setContent(Bitmap bitmap) {
        mContentImage.setImageBitmap(bitmap);
        mContentImage.setVisibility(View.VISIBLE);
        mTopMarginLayout.setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * addView appends, so calling this twice shows both views. A view that already has a parent
     * makes addView throw.
     */
    public PopupDialog setContent(View view) {
        mContentView.addView(view);
        mContentView.setVisibility(View.VISIBLE);
        mTopMarginLayout.setVisibility(View.VISIBLE);

        return this;
    }

    public PopupDialog enableCloseButton(boolean isEnable) {
        mButtonClose.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        return this;
    }

    public PopupDialog enableCancleButton(boolean isEnable) {
        mButtonCancle.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        return this;
    }

    public PopupDialog setDismissListener(OnDismissListener listener) {
        dismissListenerTemp = listener;
        return this;
    }

    public PopupDialog setButtonCancle(View.OnClickListener listenerCancan) {
        // The button keeps its current label, and only the callback changes.
        return setButtonCancle((String) mButtonCancle.getText(), listenerCancan);
    }

    public PopupDialog setButtonCancle(int resid, View.OnClickListener listenerLeft) {
        return setButtonCancle(getContext().getResources().getString(resid), listenerLeft);
    }

    public PopupDialog setButtonCancle(String textCancan, View.OnClickListener listenerCancan) {
        mButtonCancle.setVisibility(View.VISIBLE);
        mButtonCancle.setText(textCancan);

        btnCancleClickListenerTemp = listenerCancan;

        return this;
    }

    public PopupDialog setButton(int resid) {
        return setButton(getContext().getResources().getString(resid));
    }

    /**
     * Shows the left button without touching its callback, so clicking it only dismisses unless a
     * callback was set earlier.
     */
    public PopupDialog setButton(String textLeft) {
        mButtonLeft.setVisibility(View.VISIBLE);
        mButtonLeft.setText(textLeft);

        return this;
    }

    public PopupDialog setButton(int textResLeft, View.OnClickListener listenerLeft) {
        return setButton(getContext().getResources().getString(textResLeft), listenerLeft);
    }

    public PopupDialog setButton(String textLeft, View.OnClickListener listenerLeft) {
        mButtonLeft.setVisibility(View.VISIBLE);
        mButtonLeft.setText(textLeft);

        btnLeftClickListenerTemp = listenerLeft;

        return this;
    }

    public PopupDialog setButton(int textResLeft, View.OnClickListener listenerLeft, int textResRight, View.OnClickListener listenerRight) {
        return setButton(getContext().getResources().getString(textResLeft), listenerLeft, getContext().getResources().getString(textResRight),
                listenerRight);
    }

    /**
     * Shows both side buttons and replaces both callbacks. A null callback makes its button
     * dismiss only.
     */
    public PopupDialog setButton(String textLeft, View.OnClickListener listenerLeft, String textRight, View.OnClickListener listenerRight) {
        mButtonLeft.setVisibility(View.VISIBLE);
        mButtonLeft.setText(textLeft);

        btnLeftClickListenerTemp = listenerLeft;

        mButtonRight.setVisibility(View.VISIBLE);
        mButtonRight.setText(textRight);

        btnRightClickListenerTemp = listenerRight;

        return this;
    }

    public PopupDialog setButtonRight(int resid, View.OnClickListener listener) {
        return setButtonRight(getContext().getResources().getString(resid), listener);
    }

    public PopupDialog setButtonRight(String text, View.OnClickListener listener) {
        mButtonRight.setVisibility(View.VISIBLE);
        mButtonRight.setText(text);

        btnRightClickListenerTemp = listener;

        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // With the context cleared, show() on this instance does nothing afterwards, so a new
        // dialog must come from create().
        mContext = null;
    }

    @Override
    public void show() {
        // The dialog is shown only when a context is present and, if that context is an Activity,
        // the Activity is not finishing.
        if (mContext != null && (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing())) // activty가 destroy인 상태이면 다이얼로그를 보여주지 않는다.
        {
            super.show();
        }
    }

    public PopupDialog setStyle(int style) {
        return this;
    }
}
