/*
 * Fragment extension functions that build and show the app's popup dialogs through several dialog
 * helper classes. Most of them follow one path: take the host activity, continue only if it is a
 * BaseActivity that is not finishing, dismiss the dialog held in its popupDialog, configure a
 * fresh helper inside apply, build the dialog with create(), store it back in popupDialog and show
 * it. Because each of those functions overwrites the same popupDialog field, a host activity keeps
 * at most one popup from these functions at a time, and a new one closes the previous one. The
 * last three functions return the created dialog without storing or showing it, and let the caller
 * adjust the helper through a lambda.
 */
package com.melralin.common.extension

import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.melralin.common.BaseActivity
import com.melralin.common.R
import com.melralin.common.dialog.CouponDialogHelper
import com.melralin.common.dialog.CouponNoticeDialogHelper
import com.melralin.common.dialog.DefaultDialogHelper
import com.melralin.common.dialog.DefaultNormalDialogHelper
import com.melralin.common.dialog.RedButtonDialogHelper

/**
 * 로그인 필요한 기능을 사용하였을때 Alert Dialog 를 띄움
 * [pBtnTitle] 확인 버튼
 * [nBtnTitle] 취소 버튼
 * 확인 버튼을 누르면 [DialogPositiveCallback] 콜백 호출
 * 취소 버튼을 누르면 [DialogNegativeCallback] 콜백 호출
 */
fun Fragment.showAlertNeedLoginDialog(
    title: String,
    message: String,
    pBtnTitle: String,
    nBtnTitle: String,
    posButtonCallback: DialogPositiveCallback?,
    negButtonCallback: DialogNegativeCallback?,
) {
    // activity is null when the fragment is not attached; then nothing is shown and neither
    // callback can ever run.
    activity?.let {
        // popupDialog lives on BaseActivity, so any other kind of host activity is skipped without
        // notice to the caller.
        if (it is BaseActivity) {
            // A finishing activity gets no new dialog; the call simply returns.
            if (!it.isFinishing) {
                // The previous popup is closed before the field is overwritten; otherwise it would
                // stay on screen with no reference left through which to dismiss it.
                it.popupDialog?.dismiss()
                // context!! throws if the fragment has no context; after the activity check above
                // it is expected to be present.
                context!!.let { ctx ->
                    it.popupDialog = DefaultDialogHelper(ctx).apply {
                        // Both buttons are made visible explicitly, so the result does not depend
                        // on the helper's default visibility.
                        positive.visibility = View.VISIBLE
                        negitive.visibility = View.VISIBLE
                        // The title view is switched on through visible() even when title is
                        // empty, unlike showOKAlertDialog, which hides an empty title.
                        titleTv.visible()
                        titleTv.text = title
                        messageTv.text = message
                        positive.text = pBtnTitle
                        negitive.text = nBtnTitle

                        // Null callbacks are allowed; with ?. a click on this side then calls
                        // nothing.
                        positiveClickListener { posButtonCallback?.onPositiveClicked() }
                        negativeClickListener { negButtonCallback?.onNegativeCallback() }
                    }.create()
                    // The dialog is shown through the stored field, so the shown dialog is the one
                    // the next call will dismiss.
                    it.popupDialog?.show()
                }
            }
        } // endif BaseActivity
    }
}

/**
 * 일반적인 Alert Dialog 를 띄움
 * 확인 버튼만 있는 Dialog 는 [showOKAlertDialog] 를 호출
 * [pBtnTitle] 확인 버튼
 * [nBtnTitle] 취소 버튼
 * 확인 버튼을 누르면 [DialogPositiveCallback] 콜백 호출
 * 취소 버튼을 누르면 [DialogNegativeCallback] 콜백 호출
 */
fun Fragment.showAlertDialog(
    message: String,
    pBtnTitle: String,
    nBtnTitle: String,
    posButtonCallback: DialogPositiveCallback?,
    negButtonCallback: DialogNegativeCallback?,
) {
    activity?.let {
        if (it is BaseActivity) {
            if (!it.isFinishing) {
                it.popupDialog?.dismiss()
                context!!.let { ctx ->
                    it.popupDialog = DefaultDialogHelper(ctx).apply {
                        positive.visibility = View.VISIBLE
                        negitive.visibility = View.VISIBLE
                        // The title view is never touched here, so its visibility and text stay as
                        // the helper layout defines them.
                        messageTv.text = message
                        positive.text = pBtnTitle
                        negitive.text = nBtnTitle

                        positiveClickListener { posButtonCallback?.onPositiveClicked() }
                        negativeClickListener { negButtonCallback?.onNegativeCallback() }
                    }.create()
                    it.popupDialog?.show()
                }
            }
        } // endif BaseActivity
    }
}

/**
 * [DefaultNormalDialogHelper] 를 사용하는 Normal 형식 Dialog
 * 확인 버튼만 있는 Dialog 는 [showOKAlertDialog] 를 호출
 * [pBtnTitle] 확인 버튼
 * [nBtnTitle] 취소 버튼
 * 확인 버튼을 누르면 [DialogPositiveCallback] 콜백 호출
 * 취소 버튼을 누르면 [DialogNegativeCallback] 콜백 호출
 */
fun Fragment.showNormalAlertDialog(
    message: String,
    pBtnTitle: String,
    nBtnTitle: String,
    posButtonCallback: DialogPositiveCallback?,
    negButtonCallback: DialogNegativeCallback?,
) {
    activity?.let {
        if (it is BaseActivity) {
            if (!it.isFinishing) {
                it.popupDialog?.dismiss()
                context!!.let { ctx ->
                    it.popupDialog = DefaultNormalDialogHelper(ctx).apply {
                        // Same flow as showAlertDialog; only the helper type differs, so the
                        // layout changes while the fields set stay the same.
                        positive.visibility = View.VISIBLE
                        negitive.visibility = View.VISIBLE
                        messageTv.text = message
                        positive.text = pBtnTitle
                        negitive.text = nBtnTitle

                        positiveClickListener { posButtonCallback?.onPositiveClicked() }
                        negativeClickListener { negButtonCallback?.onNegativeCallback() }
                    }.create()
                    it.popupDialog?.show()
                }
            }
        } // endif BaseActivity
    }
}

/**
 * 일반 적인 Alert Dialog 형식중 확인버튼만 있는 형식
 * 확인 버튼을 누르면 [DialogPositiveCallback] 콜백 호출
 */
fun Fragment.showOKAlertDialog(
    title: String = "",
    message: String,
    pBtnTitle: String,
    posButtonCallback: DialogPositiveCallback? = null,
) {
    // This overload never calls setCancelable, so the helper's own default applies.
    activity?.let {
        if (it is BaseActivity) {
            if (!it.isFinishing) {
                it.popupDialog?.dismiss()
                context!!.let { ctx ->
                    it.popupDialog = DefaultDialogHelper(ctx).apply {
                        positive.visibility = View.VISIBLE
                        // Only the positive button remains, and no negative listener is
                        // registered.
                        negitive.visibility = View.GONE
                        // An empty title collapses the title view: the default "" gives GONE,
                        // while any non-empty string gives VISIBLE.
                        titleTv.visibility = if(title.isEmpty()) View.GONE else View.VISIBLE
                        titleTv.text = title
                        messageTv.text = message
                        positive.text = pBtnTitle
                        positiveClickListener { posButtonCallback?.onPositiveClicked() }
                    }.create()
                    it.popupDialog?.show()
                }
            }
        }
    }
}

/**
 * 일반 적인 Alert Dialog 형식중 확인버튼만 있는 형식
 * 확인 버튼을 누르면 [DialogPositiveCallback] 콜백 호출
 */
fun Fragment.showOKAlertDialog(
    title: String = "",
    message: String,
    pBtnTitle: String,
    isCancelable: Boolean,
    posButtonCallback: DialogPositiveCallback? = null,
) {
    activity?.let {
        if (it is BaseActivity) {
            if (!it.isFinishing) {
                it.popupDialog?.dismiss()
                context!!.let { ctx ->
                    it.popupDialog = DefaultDialogHelper(ctx).apply {
                        positive.visibility = View.VISIBLE
                        negitive.visibility = View.GONE
                        titleTv.visibility = if(title.isEmpty()) View.GONE else View.VISIBLE
                        titleTv.text = title
                        messageTv.text = message
                        positive.text = pBtnTitle
                        // isCancelable is passed to the helper before create(), so the flag is set
                        // when the dialog is built.
                        setCancelable(isCancelable)

                        positiveClickListener { posButtonCallback?.onPositiveClicked() }
                    }.create()
                    it.popupDialog?.show()
                }
            }
        }
    }
}

/**
 * Confirm-only popup built with RedButtonDialogHelper; the title parameter is named titleStr
 * because inside apply the name title refers to the helper's own title view.
 */
fun Fragment.showOKRedButtonDialog(
    titleStr: String = "",
    message: String,
    pBtnTitle: String,
    posButtonCallback: DialogPositiveCallback? = null,
) {
    activity?.let {
        if (it is BaseActivity) {
            if (!it.isFinishing) {
                it.popupDialog?.dismiss()
                context!!.let { ctx ->
                    it.popupDialog = RedButtonDialogHelper(ctx).apply {
                        positive.visibility = View.VISIBLE
                        negitive.visibility = View.GONE
                        // The space view is hidden together with the negative button in this
                        // one-button layout.
                        space.visibility = View.GONE
                        // Same empty-title rule as showOKAlertDialog: titleStr = "" hides the
                        // view.
                        title.visibility = if(titleStr.isEmpty()) View.GONE else View.VISIBLE
                        title.text = titleStr
                        messageTv.text = message
                        positive.text = pBtnTitle

                        positiveClickListener { posButtonCallback?.onPositiveClicked() }
                    }.create()
                    it.popupDialog?.show()
                }
            }
        }
    }
}

/**
 * 쿠폰팝업 (확인, 취소 버튼)
 */
fun Fragment.showCouponPopUp(
    couponName: String,
    contentStr: SpannableStringBuilder = SpannableStringBuilder(),
    couponExpired: String = "",
    couponQuestion: String = "",
    imageResource: Int,
    posButtonCallback: DialogPositiveCallback?,
    negButtonCallback: DialogNegativeCallback?,
) {
    activity?.let {
        if (it is BaseActivity) {
            if (!it.isFinishing) {
                it.popupDialog?.dismiss()
                context!!.let { ctx ->
                    it.popupDialog = CouponDialogHelper(ctx).apply {
                        positive.visibility = View.VISIBLE
                        negitive.visibility = View.VISIBLE
                        // Coupon popups are built non-cancelable; all settings here are applied
                        // before create(), so their order within apply does not matter.
                        setCancelable(false)
                        title.text = couponName
                        // The expiry and question rows collapse when their strings are empty, so
                        // the default "" hides both.
                        expiredTime.visibility = if(couponExpired.isEmpty()) View.GONE else View.VISIBLE
                        expiredTime.text = couponExpired
                        question.visibility = if(couponQuestion.isEmpty()) View.GONE else View.VISIBLE
                        question.text = couponQuestion
                        // The positive label comes from a string resource read through the
                        // activity, not from a parameter; the negative label is not set here and
                        // stays as the helper provides it.
                        positive.text = it.getString(R.string.coupon_popup_accept)
                        // contentStr is a SpannableStringBuilder, so styled spans reach the
                        // content view; the default is a new empty builder on each call.
                        content.text = contentStr
                        // imageResource has no default and is passed straight to setImageResource.
                        image.setImageResource(imageResource)
                        positiveClickListener { posButtonCallback?.onPositiveClicked() }
                        negativeClickListener { negButtonCallback?.onNegativeCallback() }

                    }.create()
                    it.popupDialog?.show()
                }
            }
        }
    }
}

/**
 * 쿠폰팝업 (확인 버튼만 있는 형식)
 */
fun Fragment.showOKCouponPopUp(
    couponName: String = "",
    couponContent: SpannableStringBuilder = SpannableStringBuilder(),
    couponExpired: String = "",
    couponQuestion: String = "",
    imageResource: Int,
    posText: String = "",
    posButtonCallback: DialogPositiveCallback? = null,
) {
    activity?.let {
        if (it is BaseActivity) {
            if (!it.isFinishing) {
                it.popupDialog?.dismiss()
                context!!.let { ctx ->
                    it.popupDialog = CouponDialogHelper(ctx).apply {
                        positive.visibility = View.VISIBLE
                        // The divider and the negative button are hidden together for the
                        // one-button version.
                        divider.visibility = View.GONE
                        negitive.visibility = View.GONE
                        setCancelable(false)
                        title.text = couponName
                        expiredTime.visibility = if(couponExpired.isEmpty()) View.GONE else View.VISIBLE
                        expiredTime.text = couponExpired
                        question.visibility = if(couponQuestion.isEmpty()) View.GONE else View.VISIBLE
                        question.text = couponQuestion
                        content.text = couponContent
                        image.setImageResource(imageResource)
                        // Unlike showCouponPopUp, the button label comes from posText, whose
                        // default is an empty string.
                        positive.text = posText
                        positiveClickListener { posButtonCallback?.onPositiveClicked() }
                    }.create()
                    it.popupDialog?.show()
                }
            }
        }
    }
}

/**
 * 쿠폰 안내 팝업
 */
fun Fragment.showCouponNoticePopUp(
    noticeTitle : String = "",
    noticeContent : String = "",
    posButtonCallback : DialogPositiveCallback? = null
) {
    activity?.let {
        if (it is BaseActivity) {
            if (!it.isFinishing) {
                it.popupDialog?.dismiss()
                context!!.let { ctx ->
                    it.popupDialog = CouponNoticeDialogHelper(ctx).apply {
                        // Only the positive button is configured; this helper gets no negative
                        // listener.
                        positive.visibility = View.VISIBLE
                        setCancelable(false)
                        title.text = noticeTitle
                        // noticeContent is a plain String here, so no spans are carried, unlike
                        // the coupon popups.
                        content.text = noticeContent
                        positiveClickListener { posButtonCallback?.onPositiveClicked() }
                    }.create()
                    it.popupDialog?.show()
                }
            }
        }
    }

}

/**
 * Builder-style variant: the defaults are set first and func runs last inside apply, so the
 * caller's lambda can override any of them, for example calling setCancelable(true). It neither
 * dismisses nor stores BaseActivity.popupDialog and does not show the dialog; the caller must call
 * show() on the returned AlertDialog. With no activity check, context!! throws when the fragment
 * is not attached.
 */
fun Fragment.showCouponDialog(func: CouponDialogHelper.() -> Unit): AlertDialog {
    return CouponDialogHelper(context!!).apply {
        positive.visibility = View.VISIBLE
        negitive.visibility = View.VISIBLE
        setCancelable(false)
        func()
    }.create()
}

/**
 * Same as showCouponDialog, but the divider and the negative button are hidden before func runs,
 * so func can still make them visible again.
 */
fun Fragment.showOKCouponDialog(func: CouponDialogHelper.() -> Unit): AlertDialog {
    return CouponDialogHelper(context!!).apply {
        positive.visibility = View.VISIBLE
        divider.visibility = View.GONE
        negitive.visibility = View.GONE
        setCancelable(false)
        func()
    }.create()
}

/**
 * Notice version of the builder: func receives a CouponNoticeDialogHelper, and the returned dialog
 * is neither stored nor shown.
 */
fun Fragment.showCouponNoticeDialog(func: CouponNoticeDialogHelper.() -> Unit): AlertDialog {
    return CouponNoticeDialogHelper(context!!).apply {
        positive.visibility = View.VISIBLE
        setCancelable(false)
        func()
    }.create()
}
