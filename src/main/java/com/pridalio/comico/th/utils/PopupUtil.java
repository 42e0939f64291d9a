/*
 * Builds, shows and closes the app's popups through static helpers: confirm and OK dialogs,
 * loading and no-connection screens, tutorial and notice sheets, a birth-date picker, coin-gift
 * and coupon popups, and a phone-number form. Nearly every builder first calls dismissDialog and
 * then stores its new dialog in the one shared static field, so normally a single popup is tracked
 * at a time and dismissDialog closes and forgets it. The many getDialog overloads resolve resource
 * ids and defaults and all funnel into the eight-argument version, which fills the shared layout
 * prepared by getCustomDialog. Button taps call back into caller listeners, and the coin-gift
 * popups chain into one another by list index.
 */
package com.pridalio.comico.th.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.melralin.common.dialog.CouponDialogHelper;
import com.melralin.domain.entities.coupon.CouponEntity;
import com.melralin.domain.entities.coupon.CouponTypeEntity;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.SpecifiCoinEventVO;
import com.pridalio.comico.th.enums.ImageQualityType;
import com.pridalio.comico.th.event_coin_gift.model.models.EventGiftCoinVO;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.manager.PreferenceManager;
import com.pridalio.comico.th.object.BaseObject;
import com.pridalio.comico.th.retrofit.ApiService;
import com.pridalio.comico.th.ui.common.view.SilapakonButton;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.ui.download.activity.ShowDownloadListActivity;
import com.pridalio.comico.th.ui.main.OnShowUserProfileListener;
import com.pridalio.comico.th.ui.main.WeeklyFilterDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All members are static and the class keeps no per-instance state, so calls from any screen act
 * on the same tracked popup held in the field below.
 */
public class PopupUtil {
    /**
     * The popup currently tracked. Builders overwrite it and dismissDialog resets it to null.
     * Click handlers that read it at tap time act on whatever it holds then, which may be a newer
     * popup or null.
     */
    private static Dialog dialog;

    /**
     * Returns the tracked popup, or null after dismissDialog or before any builder has run.
     */
    public static Dialog getInstance() {
        return dialog;
    }

    /**
     * Closes the tracked popup if it is showing and always clears the field, even when dismiss
     * throws an IllegalArgumentException, which is swallowed. With nothing tracked it does
     * nothing, so builders can call it unconditionally before creating their own dialog.
     */
    public static void dismissDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        } catch (IllegalArgumentException ex) {
            // ignored
        } finally {
            // Clearing in finally also forgets a dialog that was created but never shown, for
            // example one that checkToShow skipped.
            dialog = null;
        }
    }

    public static Dialog getNetworkErrorDialog(Context aContext,
           DialogInterface.OnClickListener aConfirmListener, DialogInterface.OnKeyListener aKeyListener) {

       // Passing -1 as the negative label id makes the int overload substitute an empty string,
       // which hides the cancel button and its indicator, leaving a single confirm button.
       dialog = getDialog(aContext, R.string.service_error_msg, R.string.confirm, -1, aConfirmListener, null);
       // This replaces the back-key listener installed by getCustomDialog; with a null
       // aKeyListener the back key stays consumed.
       if (aKeyListener != null)
           dialog.setOnKeyListener(aKeyListener);

       return dialog;
   }

    public static Dialog getDialogOK(Context context, int msgId,
                                     DialogInterface.OnClickListener aOnClickListener) {
        return getDialogOK(context, context.getResources().getString(msgId),
                aOnClickListener);
    }

    /**
     * Resolves msgId and builds a confirm-only dialog with no callback; the OK tap still closes
     * it, because the common builder dismisses before calling any listener.
     */
    public static Dialog getDialogOK(Context context, int msgId) {
        return getDialogOK(context, context.getResources().getString(msgId),
                null);
    }

    public static Dialog getDialogOK(Context aContext, String aMsg) {
        return getDialog(aContext, aMsg, R.string.confirm, -1, null, null);
    }

    public static Dialog getDialogOK(Context aContext, String aMsg,
                                     DialogInterface.OnClickListener aOnClickListener) {
        return getDialog(aContext, aMsg, R.string.confirm, -1, aOnClickListener, null);
    }

    /**
     * Same as getDialogOK except that the button label comes from ok_th instead of confirm.
     */
    public static Dialog getDialogOKChangeNameFail(Context aContext, String aMsg,
                                     DialogInterface.OnClickListener aOnClickListener) {
        return getDialog(aContext, aMsg, R.string.ok_th, -1, aOnClickListener, null);
    }

    /**
     * posId must be a valid string id. Unlike the int-and-int overload, a value of zero or less is
     * not turned into an empty label. The negative label is empty, so only the positive button
     * appears.
     */
    public static Dialog getDialog(Context context, int msgId, int posId,
                                   DialogInterface.OnClickListener aPosClickListener) {
        return getDialog(context, context.getResources().getString(msgId),
                context.getResources().getString(posId), "",
                aPosClickListener, null);
    }

    /**
     * Single-button form: the empty negative label hides the cancel button and the indicator view.
     */
    public static Dialog getDialog(Context aContext, String aMsg, int posId,
                                   DialogInterface.OnClickListener aPosClickListener) {
        return getDialog(aContext, aMsg, aContext.getResources().getString(posId), "",
                aPosClickListener, null);
    }

    public static Dialog getDialog(Context aContext, String aMsg, String posBtn,
                                   DialogInterface.OnClickListener aPosClickListener) {
        return getDialog(aContext, aMsg, posBtn, "", aPosClickListener, null);
    }

    /**
     * Ids of zero or below become empty strings, which hide the matching button in the common
     * builder. For example, aNegaBtn = -1 gives a one-button dialog.
     */
    public static Dialog getDialog(final Context aContext, String aMsg, int aPosBtn, int aNegaBtn,
                                   final DialogInterface.OnClickListener aPosClickListener,
                                   final DialogInterface.OnClickListener aNegaClickListener) {

        return getDialog(
                aContext,
                aMsg,
                aPosBtn > 0 ? aContext.getResources().getString(aPosBtn) : "",
                aNegaBtn > 0 ? aContext.getResources().getString(aNegaBtn) : "",
                aPosClickListener,
                aNegaClickListener);
    }

    /**
     * Delegates with an empty title, so the title views are left as the layout defines them, and
     * with isAligLeft false, so the message keeps the layout's alignment.
     */
    public static Dialog getDialog(final Context aContext, String aMsg, String posBtn, String negBtn,
                                   final DialogInterface.OnClickListener aPosClickListener, final DialogInterface.OnClickListener aNegaClickListener) {

        return getDialog(aContext, "", aMsg, posBtn, negBtn, aPosClickListener,
                aNegaClickListener, false);
    }

    /**
     * Applies the same id-to-string rule to the title and message as well. A titleId of 0 yields
     * an empty title, so the title views stay untouched.
     */
    public static Dialog getDialog(final Context aContext, int titleId, int msgId, int posBtn,
                                   int negBtn, final DialogInterface.OnClickListener aPosClickListener,
                                   final DialogInterface.OnClickListener aNegaClickListener, boolean isAligLeft) {

        return getDialog(
                aContext,
                titleId > 0 ? aContext.getResources().getString(titleId) : "",
                msgId > 0 ? aContext.getResources().getString(msgId) : "",
                posBtn > 0 ? aContext.getResources().getString(posBtn) : "",
                negBtn > 0 ? aContext.getResources().getString(negBtn) : "",
                aPosClickListener,
                aNegaClickListener,
                isAligLeft);
    }

    /**
     * Common builder. It closes any tracked popup, takes a dialog from getCustomDialog (already
     * shown when checkToShow allowed it) and fills in the title, the message and each button whose
     * label is non-empty. Both buttons dismiss the popup before calling their listener with
     * BUTTON_POSITIVE or BUTTON_NEGATIVE. The new dialog is returned and also kept in the shared
     * field.
     */
    public static Dialog getDialog(final Context aContext, String title, String aMsg, String posBtn,
                                   String negBtn,
                                   final DialogInterface.OnClickListener aPosClickListener,
                                   final DialogInterface.OnClickListener aNegaClickListener, boolean isAligLeft) {

        dismissDialog();

        dialog = getCustomDialog(aContext);
        // dismissDialog inside the click handlers nulls the shared field, so listeners receive
        // this captured reference instead. Reading the field there would give null, or a popup
        // opened later.
        final Dialog shownDialog = dialog;
        // The views can be looked up here because getCustomDialog has already set the content
        // view.
        Window window = dialog.getWindow();
        TextView tvQuestion = (TextView) window.findViewById(R.id.tvQuestion);
        if (isAligLeft) {
            // Left gravity is applied only when asked for; otherwise the message keeps the
            // layout's gravity.
            tvQuestion.setGravity(Gravity.LEFT);
        }
        View viewIndicator = window.findViewById(R.id.idicator);
        SilapakonTextViewBold tvTitle = (SilapakonTextViewBold) window.findViewById(R.id.tvTitle);
        View viewDivider = window.findViewById(R.id.dvTitle);
        SilapakonTextView btCancel = (SilapakonTextView) window.findViewById(R.id.btCancel);
        SilapakonTextViewBold btOK = (SilapakonTextViewBold) window.findViewById(R.id.btOK);

        // An empty or null title leaves both title views untouched. This code only ever reveals a
        // title, it never explicitly hides one.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(posBtn)) {
            btOK.setVisibility(View.VISIBLE);
            btOK.setText(posBtn);
        } else {
            btOK.setVisibility(View.GONE);
        }

        // The indicator view is shown and hidden together with the cancel button.
        if (!TextUtils.isEmpty(negBtn)) {
            viewIndicator.setVisibility(View.VISIBLE);
            btCancel.setVisibility(View.VISIBLE);
            btCancel.setText(negBtn);
        } else {
            viewIndicator.setVisibility(View.GONE);
            btCancel.setVisibility(View.GONE);
        }

        tvQuestion.setText(aMsg);

        btOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissing before calling back matters: if the listener opens another popup
                // through this class, that new popup is not closed, because the field was already
                // cleared.
                dismissDialog();
                if (aPosClickListener != null) {
                    aPosClickListener.onClick(shownDialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissDialog();
                if (aNegaClickListener != null) {
                    aNegaClickListener.onClick(shownDialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });

        return dialog;
    }

    /**
     * Resolves only the message id and hands the button ids to the int overload, where an id of
     * zero or below hides that button.
     */
    public static Dialog getDialog(Context aContext, int aMsgId, int aPosBtn,
                                   int aNegaBtn, final DialogInterface.OnClickListener aPosClickListener,
                                   final DialogInterface.OnClickListener aNegaClickListener) {

        String msg = aContext.getResources().getString(aMsgId);
        return getDialog(aContext, msg, aPosBtn, aNegaBtn, aPosClickListener, aNegaClickListener);
    }

    /**
     * Full-screen translucent popup for lost connectivity. Back closes it and finishes the hosting
     * Activity, and the button opens the download list. It is shown through checkToShow. A setup
     * exception is logged, and whatever the field holds at that point is returned.
     */
    public static Dialog getDialogNoConnection(final Context aContext) {

        dismissDialog();

        try {
            dialog = new Dialog(aContext, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.no_connection_dialog);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            // The window fills the screen in both directions; the centred attributes are then
            // applied once more.
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dialog.getWindow().setAttributes(wlp);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismissDialog();
                            // Only an Activity context can be finished; for any other context,
                            // back only closes the popup.
                            if (aContext instanceof Activity) {
                                ((Activity) aContext).finish();
                            }
                            return true;
                        default:
                            return false;
                    }
                }
            });
            Button button = (Button) dialog.findViewById(R.id.move_download_btn);
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // For a non-Activity context the button does nothing, not even close the
                    // popup.
                    if (aContext instanceof Activity) {
                        dismissDialog();
                        Intent intent = new Intent(aContext, ShowDownloadListActivity.class);
                        aContext.startActivity(intent);
                    }
                }
            });

            checkToShow(aContext, dialog);

        } catch (Exception err) {
            DebugLog.v("getDialog(). failed");
        }

        return dialog;
    }

    /**
     * Shows the shared layout with a single OK button and the no_connect_function message. A null
     * context returns before any existing popup is dismissed. The OK label is not set here, so it
     * keeps the layout's text. getCustomDialog has already shown the dialog, so the view changes
     * below apply to a visible popup.
     */
    public static void showDialogNoConnectFunc(final Context aContext) {
        if (aContext == null)
            return;
        dismissDialog();
        dialog = getCustomDialog(aContext);
        Window window = dialog.getWindow();
        TextView tvQuestion = (TextView) window.findViewById(R.id.tvQuestion);
        View viewIndicator = window.findViewById(R.id.idicator);
        SilapakonTextView btCancel = (SilapakonTextView) window.findViewById(R.id.btCancel);
        SilapakonTextViewBold btOK = (SilapakonTextViewBold) window.findViewById(R.id.btOK);

        btCancel.setVisibility(View.GONE);
        viewIndicator.setVisibility(View.GONE);

        tvQuestion.setText(aContext.getString(R.string.no_connect_function));
        tvQuestion.setEnabled(false);

        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * Creates the shared confirm layout as an untitled dialog with a transparent window
     * background. Tapping outside does not close it and its back key is consumed, so only its
     * buttons or code can close it. It is shown at once when checkToShow allows it. A failure to
     * show is logged, and the dialog is returned either way so callers can still fill its views.
     * The local variable shadows the static field, so callers store the result themselves.
     */
    private static Dialog getCustomDialog(final Context aContext) {

        Dialog dialog = new Dialog(aContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_dialog_screen_download);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        return true;
                    default:
                        return false;
                }
            }
        });

        try {
            checkToShow(aContext, dialog);
        } catch (Exception ex) {
            DebugLog.e("show dialog failed", ex);
        }

        return dialog;
    }

    /**
     * Shows the dialog only when the context exists and, if it is an Activity, that Activity is
     * not finishing. Any non-Activity context passes without further checks. A null dialog is
     * ignored.
     */
    private static void checkToShow(Context aContext, Dialog aDialog) {

        boolean canShow = true;

        if (aContext == null) {
            canShow = false;
        } else if (aContext instanceof Activity && ((Activity) aContext).isFinishing()) {
            canShow = false;
        }

        if (canShow && aDialog != null) {
            aDialog.show();
        }
    }

    /**
     * One-button popup with the device_man_need_register message; OK logs the user out. While
     * Constant.isShowingDialog is set, later calls return at once. logout below is what clears the
     * flag.
     */
    public static void showDialogLogout(final Activity aContext) {
        if (Constant.isShowingDialog)
            return;

        Constant.isShowingDialog = true;

        if (aContext == null)
            return;
        dismissDialog();
        dialog = getCustomDialog(aContext);
        Window window = dialog.getWindow();
        TextView tvQuestion = (TextView) window.findViewById(R.id.tvQuestion);
        View viewIndicator = window.findViewById(R.id.idicator);
        SilapakonTextView btCancel = (SilapakonTextView) window.findViewById(R.id.btCancel);
        SilapakonTextViewBold btOK = (SilapakonTextViewBold) window.findViewById(R.id.btOK);

        btCancel.setVisibility(View.GONE);
        viewIndicator.setVisibility(View.GONE);

        tvQuestion.setText(aContext.getString(R.string.device_man_need_register));
        tvQuestion.setEnabled(false);

        btOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout, which starts the SNS dialog activity from this Activity, runs before the
                // popup is closed.
                logout(aContext);
                dismissDialog();
            }
        });
    }

    /**
     * Marks the session as logged out through Utils, clears the flag that guards showDialogLogout
     * so that popup can appear again, then opens the SNS dialog activity.
     */
    public static void logout(Context aContext) {
        Utils.setLogout();
        Constant.isShowingDialog = false;
        ComicoUtil.startDialogSNSActivity(aContext);
    }

    /**
     * Delegates with chapterNumber 0 and an empty from, which only matter for the
     * download_canceled key.
     */
    public static void showDialog(Context context, String typeQuestion,
                                  View.OnClickListener onClickListener, View.OnClickListener onCancelClickListener) {
        showDialog(context, typeQuestion, 0, "", onClickListener, onCancelClickListener);
    }

    public static void showDialog(Context context, String typeQuestion,
                                  View.OnClickListener onClickListener) {
        showDialog(context, typeQuestion, 0, "", onClickListener, null);
    }

    public static void showDialog(Context context, String typeQuestion, int chapterNumber, String from,
                                  View.OnClickListener onClickListener) {
        showDialog(context, typeQuestion, chapterNumber, from, onClickListener, null);
    }

    /**
     * Fills the shared confirm layout according to a type key. Known keys choose the message, the
     * labels and which buttons show; any other string becomes the message itself. After the
     * switch, the cancel button's handler is always replaced by one that calls
     * onCancelClickListener, if given, and then dismisses. Cancel handlers set inside the cases
     * therefore never run.
     */
    public static void showDialog(final Context context, String typeQuestion, int chapterNumber,
                                  String from, final View.OnClickListener onClickListener,
                                  final View.OnClickListener onCancelClickListener) {
        dismissDialog();
        dialog = getCustomDialog(context);
        Window window = dialog.getWindow();
        TextView tvQuestion = (TextView) window.findViewById(R.id.tvQuestion);
        View viewIndicator = window.findViewById(R.id.idicator);
        SilapakonTextView btCancel = (SilapakonTextView) window.findViewById(R.id.btCancel);
        SilapakonTextViewBold btOK = (SilapakonTextViewBold) window.findViewById(R.id.btOK);
        // A string switch on a null typeQuestion throws, so callers must pass a non-null key.
        switch (typeQuestion) {
            case "TYPE_LOGIN_GUEST_RELOAD_DATA":
            case "TYPE_LOGIN_PREVIOUS_ACCOUNT":
            case "TYPE_LOGIN_NETWORK_ERROR_GUEST":
            case "TYPE_LOGIN_NETWORK_ERROR_SNS":
            case "TYPE_LOGIN_SOCIAL_FIRST_TIME":
                // The five login keys share two visible buttons and an OK handler that calls the
                // listener and then dismisses. Only the message and the labels differ, and the
                // yes/no labels set here are overridden by some branches.
                btCancel.setVisibility(View.VISIBLE);
                viewIndicator.setVisibility(View.VISIBLE);
                btOK.setText(R.string.yes);
                btCancel.setText(R.string.no);
                if ("TYPE_LOGIN_GUEST_RELOAD_DATA".equals(typeQuestion)) {
                    tvQuestion.setText(context.getString(R.string.guest_login_existed_reload,
                            context.getString(R.string.app_name)));
                } else if ("TYPE_LOGIN_PREVIOUS_ACCOUNT".equals(typeQuestion)) {
                    tvQuestion.setText(context.getString(R.string.login_existed_account));
                    btOK.setText(R.string.OK);
                    btCancel.setText(R.string.NOT);
                } else if (!"TYPE_LOGIN_NETWORK_ERROR_GUEST".equals(typeQuestion)
                        && !"TYPE_LOGIN_NETWORK_ERROR_SNS".equals(typeQuestion)) {
                    tvQuestion.setText(context.getString(R.string.msg_require_register_account_for_social_at_first_time));
                } else {
                    if ("TYPE_LOGIN_NETWORK_ERROR_GUEST".equals(typeQuestion)) {
                        tvQuestion.setText(context.getString(R.string.login_existed_with_network_error_guest));
                    } else {
                        tvQuestion.setText(context.getString(R.string.login_existed_with_network_error_sns));
                    }
                    btOK.setText(R.string.ok_th);
                    btCancel.setText(R.string.cancel);
                }
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                        dismissDialog();
                    }
                });
                break;
            case "download_complete":
                btCancel.setVisibility(View.GONE);
                viewIndicator.setVisibility(View.GONE);
                tvQuestion.setText(context.getString(R.string.download_success));
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The context must be an Activity here, because the cast fails for any
                        // other kind. After dismissing, the hosting Activity is finished.
                        dismissDialog();
                        ((Activity) context).finish();
                    }
                });
                break;
            case "download_canceling":
                // This key leaves the cancel button's visibility as the layout defines it, unlike
                // most other keys, which set it.
                viewIndicator.setVisibility(View.VISIBLE);
                tvQuestion.setText(context.getString(R.string.download_cancel_confirm));

                btOK.setOnClickListener(view -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                    dismissDialog();
                });
                break;
            case "download_canceled":
                btCancel.setVisibility(View.GONE);
                viewIndicator.setVisibility(View.GONE);
                // chapterNumber 0 selects the plain message. Otherwise the plural is chosen by the
                // count, and its format argument is the number as text, except for exactly one
                // chapter, where from is passed instead. For example, 3 gives "3" and 1 gives the
                // from string.
                if (chapterNumber == 0) {
                    tvQuestion.setText(R.string.download_canceled);

                } else {
                    tvQuestion.setText(context.getResources().getQuantityString(R.plurals.download_canceled, chapterNumber, chapterNumber != 1 ? String.valueOf(chapterNumber) : from));
                }
                btOK.setText(context.getResources().getString(R.string.ok_th));
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog();
                    }
                });
                break;
            case "DOWNLOAD_RETRY":
                btCancel.setVisibility(View.VISIBLE);
                // The retry key shows the cancel button but hides the indicator view.
                viewIndicator.setVisibility(View.GONE);
                tvQuestion.setText(context.getString(R.string.download_chapter_error));
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                        dismissDialog();
                    }
                });
                break;
            case "download_purchase_rent":
                btCancel.setVisibility(View.GONE);
                viewIndicator.setVisibility(View.GONE);
                tvQuestion.setText(context.getString(R.string.download_purchase_rent));
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog();
                    }
                });
                break;
            case "download_not_select_chapter":
                btCancel.setVisibility(View.GONE);
                viewIndicator.setVisibility(View.GONE);
                tvQuestion.setText(context.getString(R.string.download_select_chapter));
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog();
                    }
                });
                break;
            case "download_white_datacomunication":
                btCancel.setVisibility(View.VISIBLE);
                viewIndicator.setVisibility(View.VISIBLE);
                tvQuestion.setText(context.getString(R.string.download_while_data));
                // The listener is attached as-is, so tapping OK calls it without dismissing and
                // the caller must close the popup. With a null listener, OK does nothing.
                btOK.setOnClickListener(onClickListener);
                // This handler is overridden by the shared cancel handler after the switch.
                btCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                });
                break;
            case "download_success":
                btCancel.setVisibility(View.GONE);
                viewIndicator.setVisibility(View.GONE);
                tvQuestion.setText(context.getString(R.string.download_success));
                btOK.setText(context.getString(R.string.ok_th));
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                        dismissDialog();
                    }
                });
                break;
            case "download_not_enough_space":
                btCancel.setVisibility(View.GONE);
                viewIndicator.setVisibility(View.GONE);
                tvQuestion.setText(context.getString(R.string.download_not_enough_space));
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog();
                    }
                });
                break;
            case "download_delete_not_select":
                btCancel.setVisibility(View.GONE);
                viewIndicator.setVisibility(View.GONE);

                tvQuestion.setText(context.getString(R.string.download_delete_not_select));
                btOK.setText(R.string.ok_th);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog();
                    }
                });
                break;
            case "change_account":
                btCancel.setText(context.getString(R.string.cancel));
                btOK.setText(context.getString(R.string.ok_text_user_profile));
                btCancel.setVisibility(View.VISIBLE);
                viewIndicator.setVisibility(View.VISIBLE);
                tvQuestion.setText(context.getString(R.string.text_check_guest_user));
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                        dismissDialog();
                    }
                });
                btCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissDialog();
                    }
                });
                break;
            case "TYPE_LOGIN_GUEST_CONFIRM":
                btCancel.setVisibility(View.VISIBLE);
                viewIndicator.setVisibility(View.VISIBLE);
                tvQuestion.setText(context.getString(R.string.guest_login_existed));
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                        dismissDialog();
                    }
                });
                break;
            case "delete_comment":
                btCancel.setText(context.getString(R.string.cancel));
                btOK.setText(context.getString(R.string.confirm));
                btCancel.setVisibility(View.VISIBLE);
                viewIndicator.setVisibility(View.VISIBLE);
                tvQuestion.setText(context.getString(R.string.delete_comment_tips));
                btOK.setOnClickListener(view -> {
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                    dismissDialog();
                });
                btCancel.setOnClickListener(view -> dismissDialog());
                break;
            case "download_error":
                btCancel.setVisibility(View.GONE);
                viewIndicator.setVisibility(View.GONE);
                tvQuestion.setText(context.getString(R.string.download_chapter_error));
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                        dismissDialog();
                    }
                });
                break;
            case "download_delete_complete":
                btCancel.setVisibility(View.VISIBLE);
                viewIndicator.setVisibility(View.VISIBLE);
                tvQuestion.setText(context.getString(R.string.download_delete_complete));
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                        dismissDialog();
                    }
                });
                break;
            default:
                // An unknown key is shown verbatim as the message. OK is wired straight to the
                // listener with no dismiss, and the cancel button keeps the layout's visibility.
                tvQuestion.setText(typeQuestion);
                btOK.setOnClickListener(onClickListener);
                break;
        }
        // Runs for every key and overrides any cancel handler set above. dismissDialog is only
        // reached while a popup is still tracked.
        btCancel.setOnClickListener(view -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(view);
            }
            if (dialog != null) {
                dismissDialog();
            }
        });
    }

    /**
     * Parses a yyyy-MM-dd birth date in the US locale into year, zero-based month and day;
     * "1990-07-15" gives 1990, 6, 15. If parsing fails, today's date is used. The picker overload
     * below then opens on those values.
     */
    public static void showBirthPickerDialog(String date, final Activity context, final EventListener.BaseListener mUpdateUserListener) {
        PopupUtil.dismissDialog();
        int year, month, day;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = formatter.parse(date);
            year = Integer.parseInt((String) DateFormat.format("yyyy", d));
            // DatePickerDialog expects Calendar-style months starting at 0, hence the minus one.
            month = Integer.parseInt((String) DateFormat.format("MM", d)) - 1;
            day = Integer.parseInt((String) DateFormat.format("dd", d));
        } catch (ParseException x) {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            x.printStackTrace();
        }
        showBirthPickerDialog(context, year, month, day, mUpdateUserListener);
    }

    /** Birth date picker opened on the given date (month zero-based); the picked value as M/d/yyyy. */
    public static void showBirthPickerDialog(final Activity context, int year, int month, int day, final EventListener.BaseListener mUpdateUserListener) {
        PopupUtil.dismissDialog();
        // A year in the future is moved back to the current year
        int age = Calendar.getInstance().get(Calendar.YEAR) - year;
        if (age == 0) {
            year += 0;
        } else if (age <= 0) {
            year += 0 - age;
        }
        // The picker is stored in the shared field, so dismissDialog and later builders close it
        // like any other popup.
        dialog = new DatePickerDialog(context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {

                // Picking year 1990, month index 6, day 5 yields "7/5/1990"; no field is
                // zero-padded.
                String mDate = String.valueOf(month + 1) + "/" + String.valueOf(day) + "/" + String.valueOf(year);

                // The MM/dd/yyyy pattern still parses unpadded fields, so the string built above
                // converts back into a Date for the comparison.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Date strDate = null;
                try {
                    strDate = sdf.parse(mDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only a date before the current moment is passed to onComplete(mDate). The parsed
                // date is midnight of the chosen day, so today is accepted, while a future day
                // shows a toast instead.
                if (new Date().after(strDate)) {
                    if (mUpdateUserListener != null)
                        mUpdateUserListener.onComplete(mDate);
                } else {
                    ToastUtil.showLong(context, "Day incorrect");
                }
            }
        }, year, month, day);

        // The no-argument onComplete fires on every dismissal, including the one after a pick.
        // After a valid pick, the listener therefore gets onComplete(mDate) and then onComplete().
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (mUpdateUserListener != null)
                    mUpdateUserListener.onComplete();
            }
        });

        dialog.show();
    }

    /**
     * Pass tutorial sheet: full width, wrapped height, transparent background. Parts of three text
     * views are highlighted with bold and red spans located by searching their text for string
     * resources, and the dialog is shown at the end. Back and the close button both go through
     * dismissDialog. Any exception, such as a phrase missing from its text (indexOf gives -1,
     * which setSpan rejects), is logged and the dialog is returned unshown.
     */
    public static Dialog getPassTutorial(final Context context) {

        dismissDialog();

        try {

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.pass_popup_tutorial);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            SilapakonTextView tutorialTv = (SilapakonTextView) dialog.findViewById(R.id.pass_tut_1);
            String textTut1 = tutorialTv.getText().toString();
            Spannable spannTut1 = new SpannableString(textTut1);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannTut1.setSpan(boldSpan, textTut1.indexOf(context.getString(R.string.pass_tutorial_des_bold)), context.getString(R.string.pass_tutorial_des_bold).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The red span covers the last occurrence of the red phrase, from its start index to
            // that index plus the phrase length.
            spannTut1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_ff00)),
                    textTut1.lastIndexOf(context.getString(R.string.pass_tutorial_des_red)),
                    textTut1.lastIndexOf(context.getString(R.string.pass_tutorial_des_red)) + context.getString(R.string.pass_tutorial_des_red).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tutorialTv.setText(spannTut1);
            SilapakonTextView noticeTv3 = dialog.findViewById(R.id.pass_notice_des_3);
            String textTutNo3 = noticeTv3.getText().toString();
            Spannable spannTut3 = new SpannableString(textTutNo3);
            spannTut3.setSpan(new StyleSpan(Typeface.BOLD), textTutNo3.indexOf(context.getString(R.string.pass_tutorial_des_bold)),
                    context.getString(R.string.pass_tutorial_des_bold).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticeTv3.setText(spannTut3);
            SilapakonTextView noticTv4 = dialog.findViewById(R.id.pass_notice_des_4);
            String textTut4 = noticTv4.getText().toString();
            Spannable spann4 = new SpannableString(textTut4);
            // In this view the bold span runs exactly from the first occurrence of the bold phrase
            // to its end.
            spann4.setSpan(new StyleSpan(Typeface.BOLD), textTut4.indexOf(context.getString(R.string.pass_tutorial_des_bold)),
                    textTut4.indexOf(context.getString(R.string.pass_tutorial_des_bold)) +  context.getString(R.string.pass_tutorial_des_bold).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticTv4.setText(spann4);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismissDialog();
                            return true;
                        default:
                            return false;
                    }
                }
            });

            SilapakonButton closeBtn = (SilapakonButton) dialog.findViewById(R.id.close_notice_btn);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });

            // On dismissal, removes the dismiss listener of whatever dialog the shared field holds
            // at that moment.
            DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (dialog != null) {
                        dialog.setOnDismissListener(null);
                    }
                }
            };

            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
        } catch (Exception err) {
            DebugLog.v("getDialog(). failed");
        }

        return dialog;
    }

    /**
     * Same frame as the pass tutorial, with another layout and no spans. Tapping the round view
     * calls dismiss on whatever the field holds at tap time instead of going through
     * dismissDialog. The field keeps pointing at the closed dialog until the next builder or
     * dismissDialog call.
     */
    public static Dialog getRentalPassTutorial(final Context context) {

        dismissDialog();

        try {

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.rental_pass_popup_tutorial);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismissDialog();
                            return true;
                        default:
                            return false;
                    }
                }
            });

            SilapakonButton closeBtn = (SilapakonButton) dialog.findViewById(R.id.close_notice_btn);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });

            DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (dialog != null) {
                        dialog.setOnDismissListener(null);
                    }
                }
            };

            View roundView = dialog.findViewById(R.id.rental_pass_popup_tutorial_round);
            roundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
        } catch (Exception err) {
            DebugLog.v("getDialog(). failed");
        }

        return dialog;
    }
    /**
     * Profile notice popup. It is shown before its key, close and dismiss listeners are attached.
     * The dismiss listener records an analytics trace each time the popup closes, whether by back,
     * by the close button or otherwise.
     */
    public static Dialog getUserProfileNotice(final Context context) {

        dismissDialog();

        try {

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.user_profile_notice_des_layout);


            dialog.show();

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismissDialog();
                            return true;
                        default:
                            return false;
                    }
                }
            });

            SilapakonButton closeBtn = (SilapakonButton) dialog.findViewById(R.id.close_notice_btn);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });

            DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    Utils.ToastAnalyticTrace("AOS_CLK_MORE", "PROFILE", "CLOSE_LINKHELP");

                    if (dialog != null) {
                        dialog.setOnDismissListener(null);
                    }
                }
            };

            dialog.setOnDismissListener(onDismissListener);

        } catch (Exception err) {
            DebugLog.v("getDialog(). failed");
        }

        return dialog;
    }

    /**
     * Full-screen translucent loading overlay, shown at once and made non-cancelable so back does
     * not close it. Close it with dismissDialog or through the returned dialog.
     */
    public static Dialog showLoading(final Context aContext) {
        dismissDialog();

        try {
            dialog = new Dialog(aContext, android.R.style.Theme_Translucent_NoTitleBar);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_loading);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);

            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

            dialog.show();

            dialog.getWindow().setAttributes(wlp);
            dialog.setCancelable(false);

        } catch (Exception err) {
            DebugLog.v("getDialog(). failed");
        }

        return dialog;
    }

    /**
     * Bottom sheet for choosing image quality, with a 0.7 dim behind it and the back key consumed.
     * Each of the three choices passes its ImageQualityType value as the which argument, together
     * with the shared field as the dialog, and then dismisses. Cancel also reports its CANCEL
     * value rather than skipping the callback.
     */
    public static Dialog showImageQualitySetting(final Context aContext, final DialogInterface.OnClickListener onClickListener) {
        dismissDialog();

        try {
            dialog = new Dialog(aContext, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_image_quality);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.dimAmount = 0.7f;
            window.setAttributes(layoutParams);
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            dialog.show();

            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            SilapakonTextView highQualityTv = (SilapakonTextView) dialog.findViewById(R.id.high_quality_tv);
            SilapakonTextView mediumQualityTv = (SilapakonTextView) dialog.findViewById(R.id.medium_quality_tv);
            SilapakonTextViewBold cancelTv = (SilapakonTextViewBold) dialog.findViewById(R.id.cancel_tv);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            return true;
                        default:
                            return false;
                    }
                }
            });
            highQualityTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // The shared field is read at tap time, so the listener receives the popup
                        // tracked at that moment.
                        onClickListener.onClick(dialog, ImageQualityType.HIGH.getValue());
                    }
                    dismissDialog();
                }
            });
            mediumQualityTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(dialog, ImageQualityType.MEDIUM.getValue());
                    }
                    dismissDialog();
                }
            });
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(dialog, ImageQualityType.CANCEL.getValue());
                    }
                    dismissDialog();
                }
            });
        } catch (Exception err) {
            DebugLog.v("getDialog(). failed");
        }
        return dialog;
    }
    /**
     * Review prompt at the bottom of the screen, dimmed, with the back key consumed. Its three
     * buttons write to the review.dat preference file: the initComplete flag and, for
     * remind-later, remainReviewTime.
     */
    public static Dialog showReviewPopup(final Context aContext) {
        dismissDialog();

        try {
            dialog = new Dialog(aContext, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pop_up_review);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.dimAmount = 0.7f;
            window.setAttributes(layoutParams);

            dialog.show();

            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            SilapakonTextViewBold leaveReviewTv = (SilapakonTextViewBold) dialog.findViewById(R.id.leave_review_tv);
            SilapakonTextViewBold remindReviewTv = (SilapakonTextViewBold) dialog.findViewById(R.id.remind_review_tv);
            SilapakonTextViewBold notShowTv = (SilapakonTextViewBold) dialog.findViewById(R.id.not_show_tv);
            final PreferenceManager.PreferenceObject preferenceObject = PreferenceManager.instance.pref("review.dat");

            dialog.setOnKeyListener((dialog, keyCode, event) -> {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        return true;
                    default:
                        return false;
                }
            });

            // Marks the prompt as done and tries the store app link first. If no activity handles
            // it, the web store page is tried; both are started from Constant.topActivity. If both
            // fail, a toast is shown and initComplete is set back to false.
            leaveReviewTv.setOnClickListener(view -> {
                preferenceObject.setBoolean("initComplete", true).save();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=com.pridalio.comico.th"));

                if (!ComicoUtil.startActivity(Constant.topActivity, intent)) {
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.pridalio.comico.th"));
                    if (!ComicoUtil.startActivity(Constant.topActivity, intent)) {
                        ToastUtil.showShort(aContext, "Could not open Android market, please install the market app.");
                        preferenceObject.setBoolean("initComplete", false).save();
                    }
                }
                dismissDialog();
            });

            // Leaves initComplete false and saves the current time in epoch milliseconds as
            // remainReviewTime.
            remindReviewTv.setOnClickListener(view -> {
                long currentDay = System.currentTimeMillis();
                preferenceObject.setBoolean("initComplete", false).save();
                preferenceObject.setLong("remainReviewTime", currentDay).save();
                dismissDialog();
            });

            // Sets initComplete true without opening the store.
            notShowTv.setOnClickListener(view -> {
                preferenceObject.setBoolean("initComplete", true).save();
                dismissDialog();
            });

        } catch (Exception err) {
            DebugLog.v("getDialog(). failed");
        }
        return dialog;
    }

    /**
     * Shows the event-coin gift at position in the list, with its title, a " xN" balance and a
     * fixed label plus its expiry date. A null or empty list returns null after any tracked popup
     * is closed. Both the close and the check buttons hand over to handleNextPopupCoinGift, but
     * only the check button asks for the profile at the end. An out-of-range position throws
     * inside the try and is logged, and null is returned because the field was cleared first.
     */
    public static Dialog showDialogEventCoinGift(final Activity activity, final int position, final List<EventGiftCoinVO> listEventGift, final OnShowUserProfileListener onShowUserProfileListener, final DialogInterface.OnDismissListener onDismissListener) {
        dismissDialog();

        if (listEventGift == null || listEventGift.size() == 0)
            return null;

        try {
            EventGiftCoinVO eventGiftCoinVO = listEventGift.get(position);
            dialog = new Dialog(activity, R.style.comico_pupupStyle);
            dialog.setContentView(R.layout.popup_event_coin_layout); // layout xml
            dialog.show();
            dialog.findViewById(R.id.gacha_close_btn).setOnClickListener(v -> {
                if (dialog != null) {
                    handleNextPopupCoinGift(activity, position, listEventGift, onShowUserProfileListener, onDismissListener, false);
                }
            });

            TextView titleTV = (TextView) dialog.findViewById(R.id.tvGiftPopUpTitle);
            titleTV.setText(eventGiftCoinVO.getTitle());

            TextView giftNumber = (TextView) dialog.findViewById(R.id.giftNumber);
            // A balance of 30 is shown as " x30".
            giftNumber.setText(" x" + eventGiftCoinVO.getBalance());

            TextView expireDate = (TextView) dialog.findViewById(R.id.expireDate);
            // A fixed label followed by the date from Utils.getFullDate, all inside parentheses.
            expireDate.setText("(" + "\u0e2b\u0e21\u0e14\u0e2d\u0e32\u0e22\u0e38" + " " + Utils.getFullDate(eventGiftCoinVO.getExpireDate()) + ")");

            Button bt = (Button) dialog.findViewById(R.id.bt_dismiss);
            bt.setText(R.string.check_your_coin);
            bt.setOnClickListener(v -> {
                handleNextPopupCoinGift(activity, position, listEventGift, onShowUserProfileListener, onDismissListener, true);
            });
            // Made non-cancelable, so back does not close it and the buttons are the only way out.
            dialog.setCancelable(false);
        } catch (Exception err) {
            DebugLog.d("getDialog(). failed");
        }

        return dialog;
    }

    /**
     * Same flow as the event-coin popup, with another layout, no title and a coloured amount line.
     */
    public static Dialog showDialogFreeCoinGift(final Activity activity, final int position, final List<EventGiftCoinVO> listEventGift, final OnShowUserProfileListener onShowUserProfileListener, final DialogInterface.OnDismissListener onDismissListener) {
        dismissDialog();
        if (listEventGift == null || listEventGift.size() == 0)
            return null;

        try {
            EventGiftCoinVO eventGiftCoinVO = listEventGift.get(position);
            dialog = new Dialog(activity, R.style.comico_pupupStyle);
            dialog.setContentView(R.layout.popup_gift_coin_layout); // layout xml
            dialog.show();

            dialog.findViewById(R.id.gacha_close_btn).setOnClickListener(v -> {
                if (dialog != null) {
                    handleNextPopupCoinGift(activity, position, listEventGift, onShowUserProfileListener, onDismissListener, false);
                }
            });

            TextView expireDate = (TextView) dialog.findViewById(R.id.expireDate);
            expireDate.setText("(" + "\u0e2b\u0e21\u0e14\u0e2d\u0e32\u0e22\u0e38" + " " + Utils.getFullDate(eventGiftCoinVO.getExpireDate()) + ")");

            TextView giftNumber = (TextView) dialog.findViewById(R.id.giftNumber);
            String textFreeCoin = "Free Coin" + " x " + eventGiftCoinVO.getBalance();
            Spannable spByColor = new SpannableString(textFreeCoin);
            // "Free Coin" has 9 characters, so colouring from index 9 to the end highlights the "
            // x N" part. A balance of 50 gives "Free Coin x 50", 14 characters, with 9 to 14 in
            // red. The flag 33 equals Spannable.SPAN_EXCLUSIVE_EXCLUSIVE.
            spByColor.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.c_F40009)), 9, textFreeCoin.length(), 33);
            giftNumber.setText(spByColor);
            Button bt = (Button) dialog.findViewById(R.id.bt_check);
            bt.setOnClickListener(v -> {
                handleNextPopupCoinGift(activity, position, listEventGift, onShowUserProfileListener, onDismissListener, true);
            });
            dialog.setCancelable(false);

        } catch (Exception err) {
            DebugLog.d("getDialog(). failed");
        }
        return dialog;
    }

    /**
     * Walks the gift list. If an entry follows position, its popup is chosen by type, "FREE_COIN"
     * or "EVENT_COIN", and each of those builders dismisses the current popup first. An entry of
     * any other type leaves the current popup open and does nothing. Past the last entry, the
     * tracked dialog is closed and the profile is shown when goToProfile is set. With three
     * entries starting at 0, popups 0, 1 and 2 appear in turn.
     */
    private static void handleNextPopupCoinGift(final Activity activity, final int position, final List<EventGiftCoinVO> listEventGift, final OnShowUserProfileListener onShowUserProfileListener, final DialogInterface.OnDismissListener onDismissListener, boolean goToProfile) {
        if ((position + 1) < listEventGift.size()) {
            if (listEventGift.get(position + 1).getEventCoinType().equals("FREE_COIN")) {
                showDialogFreeCoinGift(activity, position + 1, listEventGift, onShowUserProfileListener, onDismissListener);
            } else if (listEventGift.get(position + 1).getEventCoinType().equals("EVENT_COIN")) {
                showDialogEventCoinGift(activity, position + 1, listEventGift, onShowUserProfileListener, onDismissListener);
            }
        } else {
            // The caller's listener is attached only to the last popup, so it hears about
            // dismissal once, when the whole list is done. The direct dismiss leaves the shared
            // field set.
            dialog.setOnDismissListener(onDismissListener);
            dialog.dismiss();
            if (goToProfile) {
                onShowUserProfileListener.show();
            }
        }
    }

    /**
     * Popup about expiring free coins. The check button dispatches "openprofile" through
     * EventManager and closes the popup without calling onDismissListener. The listener is never
     * attached to the dialog, so the close button calls it by hand after dismissing.
     */
    public static Dialog showDialogFreeCoinExpireDate(final Activity activity, DialogInterface.OnDismissListener onDismissListener) {
        dismissDialog();

        try {
            dialog = new Dialog(activity, R.style.comico_pupupStyle);
            dialog.setContentView(R.layout.popup_gift_coin_expire_date_layout); // layout xml
            dialog.show();
            Button bt = (Button) dialog.findViewById(R.id.bt_check);

            // Both buttons call dismiss on the shared field directly, which leaves the field
            // pointing at the closed dialog.
            bt.setOnClickListener(view -> {
                EventManager.instance.dispatcher("openprofile");
                dialog.dismiss();
            });

            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> {
                dialog.dismiss();
                onDismissListener.onDismiss(dialog);
            });

        } catch (Exception err) {
            DebugLog.d("getDialog(). failed");
        }
        return dialog;
    }

    /**
     * Callback that showCouponPopUp runs once its coupon step is over: after the popup closes,
     * when there are no coupons, or when building the popup fails.
     */
    public interface OnNextActionCoupon {
        void nextAction();
    }

    /**
     * Titled dialog with one OK button (the negative label is empty). OK posts hiding viewNeedGone
     * to that view's queue, so the view is hidden on a later UI pass rather than during the click.
     */
    public static void showDialogOK(final Activity activity, String title, String msg, final View viewNeedGone) {
        PopupUtil.getDialog(activity, title, msg, activity.getString(R.string.ok_en), "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (viewNeedGone != null) {
                    viewNeedGone.post(new Runnable() {
                        @Override
                        public void run() {
                            viewNeedGone.setVisibility(View.GONE);
                        }
                    });
                }
                PopupUtil.dismissDialog();
            }
        }, null, false);
    }

    /**
     * Centred, dimmed dialog with a title, a message and a close button, shown through
     * checkToShow. Unlike most builders, it does not dismiss the tracked popup first; the shared
     * field is simply overwritten. Failures are logged and nothing is returned.
     */
    public static void showDialogOKRedDivider(final Activity activity, String title, String msg) {
        try {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_red_divider);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.dimAmount = 0.7f;
            window.setAttributes(layoutParams);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            TextView titleTxt = dialog.findViewById(R.id.txt_dialog_title);
            TextView contentTxt = dialog.findViewById(R.id.txt_dialog_content);
            Button closeBtn = dialog.findViewById(R.id.btn_dialog_close);

            titleTxt.setText(title);
            contentTxt.setText(msg);

            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupUtil.dismissDialog();
                }
            });

            checkToShow(activity, dialog);

        } catch (Exception err) {
            DebugLog.v("getDialog(). failed");
        }
    }

    /**
     * OK closes the dialog and finishes the Activity.
     */
    public static void showDialogOK(final Activity activity, String title, String msg) {
        PopupUtil.getDialog(activity, title, msg, activity.getString(R.string.ok_en), "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PopupUtil.dismissDialog();
                activity.finish();
            }
        }, null, false);
    }

    /**
     * OK, labelled ok_th, only closes the dialog and leaves the Activity running.
     */
    public static void showDialogOKNotFinish(final Activity activity, String title, String msg) {
        PopupUtil.getDialog(activity, title, msg, activity.getString(R.string.ok_th), "", (dialog1, which) -> PopupUtil.dismissDialog(), null, false);
    }

    /**
     * Bottom sheet for gacha reward errors. msg is a string resource id and is passed to
     * setText(int). OK dismisses whatever the shared field holds, without clearing the field.
     */
    public static Dialog showPopupErrorGachaReward(final Activity activity, int msg) {
        PopupUtil.dismissDialog();
        try {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_gacha_reward);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.dimAmount = 0.7f;
            window.setAttributes(layoutParams);
            dialog.show();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            View.OnClickListener onClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    switch (v.getId()) {
                        case R.id.bt_ok:
                            dialog.dismiss();
                            break;
                        default:
                            break;
                    }
                }
            };

            dialog.findViewById(R.id.bt_ok).setOnClickListener(onClickListener);

            TextView des = (TextView) dialog.findViewById(R.id.des);
            des.setText(msg);

        } catch (Exception err) {
            DebugLog.d("getDialog(). failed");
        }

        return dialog;
    }

    /**
     * Bottom sheet that collects a phone number for billId, titled and described from
     * specifiCoinEventVO. One listener serves four buttons by view id: Delete clears the input, No
     * closes the popup, and Accept posts billId and the entered text through ApiService on the io
     * scheduler. The result is toasted on the main thread as either the success message or the
     * service-error message.
     */
    public static Dialog showDialogRegisterPhoneNumber(final Activity activity, final String billId, SpecifiCoinEventVO specifiCoinEventVO) {
        PopupUtil.dismissDialog();
        try {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.register_phone_popup);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.dimAmount = 0.7f;
            window.setAttributes(layoutParams);

            dialog.show();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            final EditText input = (EditText) dialog.findViewById(R.id.et_Input);

            View.OnClickListener onClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    switch (v.getId()) {
                        case R.id.bt_Close:

                            break;
                        case R.id.bt_Delete:
                            input.setText("");
                            break;
                        case R.id.bt_No:
                            dialog.dismiss();
                            break;
                        case R.id.bt_Accept:
                            ApiService.instance
                                    .getClientService()
                                    .postRegisterPhoneNumber(billId, input.getText().toString())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<BaseObject>() {
                                        @Override
                                        public void accept(BaseObject baseObject) throws Exception {
                                            ToastUtil.showLong(activity, activity.getString(R.string.your_number_has_already_successfully_sent));
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            ToastUtil.showLong(activity, activity.getString(R.string.service_error_msg));
                                        }
                                    });
                            // The popup closes right after subscribing, before the request
                            // finishes. That is why the toasts use the Activity and not the
                            // dialog. The subscription is not kept, so closing the popup does not
                            // cancel the request.
                            dialog.dismiss();
                            break;
                        default:
                            break;

                    }

                }
            };
            dialog.findViewById(R.id.bt_Close).setOnClickListener(onClickListener);
            dialog.findViewById(R.id.bt_Delete).setOnClickListener(onClickListener);
            dialog.findViewById(R.id.bt_No).setOnClickListener(onClickListener);
            dialog.findViewById(R.id.bt_Accept).setOnClickListener(onClickListener);

            TextView title = (TextView) dialog.findViewById(R.id.txt_Title);
            // The views are filled after show. A null specifiCoinEventVO throws here and is
            // logged, leaving the popup open without its texts.
            title.setText(specifiCoinEventVO.getTitle());

            TextView description = (TextView) dialog.findViewById(R.id.txt_Description);
            description.setText(specifiCoinEventVO.getEventDescription());

        } catch (Exception err) {
            DebugLog.d("getDialog(). failed");
        }
        return dialog;
    }

    /**
     * Shows WeeklyFilterDialog only for a live, non-finishing Activity. It is not stored in the
     * shared field, so dismissDialog does not close it.
     */
    public static void showWeeklyDialogFilter(FragmentActivity activity, int mFragmentType) {
        if (activity != null && !activity.isFinishing()) {
            WeeklyFilterDialog weeklyFilterDialog = new WeeklyFilterDialog(activity, mFragmentType);
            weeklyFilterDialog.show();
        }
    }

    /**
     * Coupon popup built with CouponDialogHelper. A null or empty list calls nextAction at once
     * and returns null, since the field was cleared. A single coupon gets a type-specific line,
     * icon and expiry date; several coupons get a generic message and icon with the expiry hidden.
     * The positive button closes the popup, and its dismiss listener then calls nextAction. Any
     * exception also calls nextAction.
     */
    public static Dialog showCouponPopUp(final Activity activity, final List<CouponEntity> couponList, final Typeface typeFaceBold, final OnNextActionCoupon onNextActionCoupon) {
        PopupUtil.dismissDialog();

        try {
            CouponDialogHelper helper = new CouponDialogHelper(activity);
            String date = "";
            SpannableStringBuilder content;
            int imgId;

            if (couponList == null || couponList.isEmpty())
                onNextActionCoupon.nextAction();
            else {
                boolean isOneSpace = couponList.size() == 1;
                if (isOneSpace) {
                    CouponEntity couponEntity = couponList.get(0);
                    long expiresDate = couponEntity.getExpiredTime();
                    Date expridDate = new Date(expiresDate);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    date = dateFormat.format(expridDate);
                    String str = "";
                    // Label by type: the three coin types read "Coupon", GACHA leaves it empty,
                    // and every other type reads "Discount Coupon".
                    switch (couponEntity.getType()) {
                        case COIN:
                        case FREE_COIN:
                        case REWARD_COIN:
                            str = "Coupon";
                            break;
                        case GACHA:
                            break;
                        default:
                            str = "Discount Coupon";
                            break;
                    }
                    int value = couponEntity.getValue();
                    String first = str + " " + value;
                    // Suffix by type. COIN with value 100 gives "Coupon 100 Coins", a discount
                    // type with value 20 gives "Discount Coupon 20%", and GACHA discards the text
                    // in favour of "Premium Gacha Ticket".
                    switch (couponEntity.getType()) {
                        case COIN:
                        case FREE_COIN:
                            first = first + " Coins";
                            break;
                        case REWARD_COIN:
                            first = first + " Reward Coin";
                            break;
                        case GACHA:
                            first = "Premium Gacha Ticket";
                            break;
                        default:
                            first = first + "%";
                            break;
                    }
                    content = new SpannableStringBuilder(first);
                    ForegroundColorSpan red = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c_F40009));
                    ForegroundColorSpan black = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.c_Black));
                    // The red bold range starts at the space after the label and covers the digits
                    // plus two more characters. For "Coupon 100 Coins": 6 + 3 + 2 = 11, so " 100 "
                    // (6 to 11) is red and "Coins" (11 to 16) is black. For "Discount Coupon 20%",
                    // red runs from 15 to 19 (" 20%") and the black range is empty.
                    int positionRed = str.length();
                    int posSpaceValue = positionRed + String.valueOf(value).length() + 2;
                    int length = first.length();
                    // GACHA text gets no spans, because its label is empty and its value is not
                    // part of the text.
                    if (couponEntity.getType() != CouponTypeEntity.GACHA) {
                        content.setSpan(red, positionRed, posSpaceValue, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        content.setSpan(new BoldTypefaceSpan(typeFaceBold), positionRed, posSpaceValue, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        content.setSpan(black, posSpaceValue, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    switch (couponEntity.getType()) {
                        case FREE_COIN:
                            imgId = R.drawable.ic_fcoin_popup;
                            break;
                        case REWARD_COIN:
                            imgId = R.drawable.ic_rcoin_popup;
                            break;
                        case GACHA:
                            imgId = R.drawable.ic_gacha_popup;
                            break;
                        case DISCOUNT_COIN:
                            imgId = R.drawable.ic_discount_popup;
                            break;
                        default:
                            // COIN and any type not listed above use the generic coin icon.
                            imgId = R.drawable.ic_coin_popup;
                    }
                    helper.getPositive().setText(activity.getString(R.string.coupon_popup_accept));
                } else {
                    content = new SpannableStringBuilder(activity.getString(R.string.home_multi_coupon_content));
                    helper.getPositive().setText(activity.getString(R.string.coupon_popup_accept));
                    imgId = R.drawable.ic_home_multi_coupon;
                }
                helper.getTitle().setText(activity.getString(R.string.coupon_popup_title));
                TextView expiredTime = helper.getExpiredTime();
                // On the multi-coupon path date stays empty, which hides the expiry line; its text
                // is still set, with an empty date.
                expiredTime.setVisibility(date.isEmpty() ? View.GONE : View.VISIBLE);
                expiredTime.setText(activity.getString(R.string.expiredTimeCoupon, date));
                helper.getContent().setText(content);
                helper.getImage().setImageResource(imgId);
                helper.getNegitive().setVisibility(View.GONE);
                // The lambda reads the shared field when tapped, and by then the field holds the
                // dialog created on the next line.
                helper.getPositive().setOnClickListener(view -> dialog.dismiss());
                dialog = helper.getBuilder().create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                // nextAction runs on any dismissal. With cancel disabled, that comes from the
                // positive button or from code calling dismiss.
                dialog.setOnDismissListener(dialogInterface -> onNextActionCoupon.nextAction());
                dialog.show();
            }
        } catch (Exception err) {
            DebugLog.d("getDialog(). failed");
            // A failure still advances the flow, so the caller's next step runs even when the
            // popup could not be built.
            onNextActionCoupon.nextAction();
        }


        return dialog;
    }

    /**
     * Span that applies the given Typeface both when measuring and when drawing, so the text is
     * laid out with the same face it is painted in. It is used for the red value range in the
     * single-coupon text.
     */
    private static class BoldTypefaceSpan extends MetricAffectingSpan {
        Typeface typeface;

        BoldTypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            p.setTypeface(typeface);
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            tp.setTypeface(typeface);
        }
    }
}
