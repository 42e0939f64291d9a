/*
 * Builds an age-verification popup and, on demand, a separate bottom sheet where the user picks a
 * birth date. Callers wire the popup buttons through positiveClickListener and
 * negativeClickListener and call setUpChooseBirthdayEvent so that tapping the birthday text opens
 * the sheet. Confirming in the sheet writes the date into that text and into mVerifyBirthDay.
 * openChooseBirthdayFirst opens the sheet by itself if the popup is showing half a second later.
 */
package com.melralin.home.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.melralin.common.dialog.BaseDialogHelper
import com.melralin.common.extension.setOnClickListenerFastCheck
import com.melralin.common.ui.common.view.SilapakonButton
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.number.toBirthDayString
import com.melralin.home.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VerifyAgeDialogHelper(context: Context) : BaseDialogHelper() {

    /**
     * Holds the last confirmed birth date as formatted by toBirthDayString. It stays empty until
     * the user confirms in the sheet, and cancelling the sheet leaves it unchanged.
     */
    var mVerifyBirthDay = ""

    /**
     * Set on each open of the sheet and nulled by its dismiss listener, so the cancel and confirm
     * buttons act on the current sheet.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_popup_verify_age, null)
    }

    /**
     * Initialised at construction, so reading dialogView here inflates the layout immediately
     * rather than lazily.
     */
    override val builder: AlertDialog.Builder =
        AlertDialog.Builder(ContextThemeWrapper(context, com.melralin.common.R.style.AlertDialogStyle))
            .setView(dialogView)

    val title: TextView by lazy { dialogView.findViewById<TextView>(R.id.txtVerifyAgeTitle) }
    val content: TextView by lazy { dialogView.findViewById<TextView>(R.id.txtVerifyAgeContent) }
    val imgVerifyAge: AppCompatImageView by lazy { dialogView.findViewById<AppCompatImageView>(R.id.imgVerifyAge) }
    val imgWarningAdult: AppCompatImageView by lazy { dialogView.findViewById<AppCompatImageView>(R.id.imgWarningAdult) }
    val mBehavior: BottomSheetBehavior<FrameLayout>? by lazy { BottomSheetBehavior.from(dialogView.findViewById<FrameLayout>(R.id.bottom_sheet_choose_birthday)) }
    val chooseBirthDayTv: TextView by lazy { dialogView.findViewById<TextView>(R.id.txtChooseBirthday) }
    val positive: TextView by lazy { dialogView.findViewById<TextView>(R.id.btnConfirmVerifyAge) }
    val negative: TextView by lazy { dialogView.findViewById<TextView>(R.id.btnCancelVerifyAge) }

    fun positiveClickListener(func: (() -> Unit)? = null) {
        setClickListenerToDialogIcon(positive, func)
    }

    fun negativeClickListener(func: (() -> Unit)? = null) {
        setClickListenerToDialogIcon(negative, func)
    }

    /**
     * Until this is called, tapping the birthday text does nothing. Any exception from opening the
     * sheet is caught and ignored, which leaves the popup as it was.
     */
    fun setUpChooseBirthdayEvent() {
        chooseBirthDayTv.apply {
            setOnClickListenerFastCheck {
                try {
                    showChooseBirthday(context)
                } catch (ex: Exception) {
                }
            }
        }
    }

    /**
     * The popup is cancelled before the callback runs. With a null callback, the button only
     * cancels the popup.
     */
    private fun setClickListenerToDialogIcon(view: View, func: (() -> Unit)? = null) {
        view.setOnClickListener {
            dialog?.cancel()
            func?.invoke()
        }
    }

    /**
     * After 500 ms on the main looper it simulates a tap, so it takes the same path as a real tap.
     * It does nothing unless the popup is showing and setUpChooseBirthdayEvent was called.
     */
    fun openChooseBirthdayFirst() {
        GlobalScope.launch(Dispatchers.Main) {
            Handler(Looper.getMainLooper())
                .postDelayed({
                    if (dialog?.isShowing.defaultFalse()) {
                        chooseBirthDayTv.performClick()
                    }
                }, 500)
        }
    }

    /**
     * With true, it shows the not-yet-18 title, the update-info text, both warning images and the
     * profile button label. With false, it shows the default title, content and confirm label, and
     * hides both images.
     */
    fun updateVerifyAgeByDeniedStatus(context: Context, isDeniedBefore: Boolean) {
        title.text =
            context.getString(if (isDeniedBefore) R.string.popup_verify_you_are_not_18_yet else R.string.popup_verify_age_title)
        content.text =
            context.getString(if (isDeniedBefore) R.string.popup_verify_age_please_update_info else R.string.popup_verify_age_content)
        imgVerifyAge.visibility = if (isDeniedBefore) View.VISIBLE else View.GONE
        imgWarningAdult.visibility = if (isDeniedBefore) View.VISIBLE else View.GONE
        positive.text =
            context.getString(if (isDeniedBefore) R.string.popup_verify_age_profile else R.string.popup_verify_age_confirm)
    }

    private fun showChooseBirthday(context: Context) {
        try {
            // Returns without opening the sheet if the context is a finishing Activity. A
            // non-Activity context skips this check.
            if ((context as? Activity)?.isFinishing == true) return
        } catch (ex: Exception) {
        }
        if (mBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // A new view and sheet are built on every call, so each open starts again from the default
        // date.
        val view: View = LayoutInflater.from(context).inflate(R.layout.sheet_choose_birth_day, null)
        mBottomSheetDialog = BottomSheetDialog(context)
        mBottomSheetDialog?.setContentView(view)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        mBottomSheetDialog?.show()
        // The reference is cleared only on dismiss; the cancel and confirm buttons call dismiss(),
        // which releases the dialog and runs this listener.
        mBottomSheetDialog?.setOnDismissListener {
            mBottomSheetDialog = null
        }

        val calendarMax = Calendar.getInstance()
        val datePickerBirthDay = view.findViewById<DatePicker>(R.id.datePickerBirthDay)
        // The limit is taken before the 18-year shift below, so any date up to today can be
        // picked. The picker itself does not enforce the age.
        datePickerBirthDay.maxDate = calendarMax.timeInMillis

        // This shifts the same calendar back 18 years for the initial selection. For example, if
        // today is day D of month M in year Y, the picker opens at D, M, Y−18.
        calendarMax.add(Calendar.YEAR, -18)

        // Starts at the date the picker initially shows
        val calendar = Calendar.getInstance().apply { timeInMillis = calendarMax.timeInMillis }
        // The listener copies each picked field into calendar and keeps the time of day from when
        // the sheet opened. Month is zero-based in both the picker and Calendar, so it passes
        // through unchanged.
        datePickerBirthDay.init(
            calendarMax.get(Calendar.YEAR),
            calendarMax.get(Calendar.MONTH),
            calendarMax.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        val btnCancel = view.findViewById<SilapakonButton>(R.id.picker_cancel)
        btnCancel.setOnClickListenerFastCheck {
            mBottomSheetDialog?.dismiss()
        }
        val btnConfirm = view.findViewById<TextView>(R.id.picker_accept)
        btnConfirm.setOnClickListenerFastCheck {
            // If the user confirms without moving the picker, calendar still holds the date 18
            // years back, and that date is stored.
            chooseBirthDayTv.text = calendar.time.toBirthDayString()
            mVerifyBirthDay = calendar.time.toBirthDayString()
            mBottomSheetDialog?.dismiss()
        }
    }
}
