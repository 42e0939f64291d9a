/*
 * Inflates each listed ui.event and ui.setting layout in a ContextThemeWrapper carrying AppTheme.
 * It then builds the attendance calendars' view holders over views taken from those inflated
 * layouts. Last, it shows two gift dialogs in a bare FragmentActivity and checks that neither is
 * still there once the activity is recreated. Inflation failures are collected by resource name,
 * so a single run lists every layout that fails.
 */
package com.pridalio.comico.th.ui.event

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.pridalio.comico.th.R
import com.pridalio.comico.th.data.calendar.DayGift
import com.pridalio.comico.th.data.calendar.MonthGift
import com.pridalio.comico.th.ui.event.viewholder.DailyGiftViewHolder
import com.pridalio.comico.th.ui.event.viewholder.DetailGiftViewHolder
import com.pridalio.comico.th.ui.event.viewholder.MonthlyGiftViewHolder
import com.pridalio.comico.th.widget.AttendWeeklyDialog
import com.pridalio.comico.th.widget.GachaGiftDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The layouts of ui.event (gacha, attendance calendars, gift box) and ui.setting inflate in the app theme,
 * and the attendance calendars' view holders find every view they bind in them.
 */
@RunWith(RobolectricTestRunner::class)
class EventSettingLayoutsTest {

    /**
     * The layouts' theme attributes resolve against AppTheme through this wrapper.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * The FrameLayout parent supplies the root's layout params, while attachToRoot false leaves
     * the view unattached.
     */
    private fun inflate(id: Int): View = LayoutInflater.from(context).inflate(id, FrameLayout(context), false)

    @Test
    fun everyLayoutInflates() {
        val layouts = listOf(
            R.layout.gacha_main_layout, R.layout.dialog_gacha_timeout, R.layout.activity_calendar,
            R.layout.activity_attendance_weekly, R.layout.activity_gift_box, R.layout.gift_box_layout,
            R.layout.item_gift_layout, R.layout.calendar_fragment, R.layout.weekly_fragment,
            R.layout.item_calendar_gift_row, R.layout.pop_up_confirm_purchase_gift, R.layout.pop_up_get_item_gift,
            R.layout.pop_up_get_item_gift_weekly, R.layout.activity_popup_banner, R.layout.notice_activity,
            R.layout.notice_item_layout, R.layout.setting_help, R.layout.setting_help_section_item,
            R.layout.setting_registration
        )
        // A layout that inflates yields null and drops out; one that throws yields its entry name
        // and the exception, such as "gift_box_layout: <exception>".
        val failures = layouts.mapNotNull { id ->
            try {
                inflate(id); null
            } catch (e: Exception) {
                context.resources.getResourceEntryName(id) + ": " + e
            }
        }
        // Comparing with an empty list makes the assertion message print every failing layout.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun calendarHoldersBindTheirCells() {
        // The test has no assertions: it passes when every holder constructs over its view without
        // throwing.
        val month = inflate(R.layout.calendar_fragment)
        MonthlyGiftViewHolder(month.findViewById(R.id.calendar_gift_view), month.findViewById<ImageView>(R.id.img_gift_quick_action))
        // The day cells calendarDay1 to calendarDay31 are found by name through getIdentifier, not
        // listed as R.id fields.
        for (name in (1..31).map { "calendarDay$it" }) {
            DailyGiftViewHolder(month.findViewById(context.resources.getIdentifier(name, "id", context.packageName)), 1)
        }
        val week = inflate(R.layout.weekly_fragment)
        // Only the Monday and Sunday containers of the weekly layout are built.
        for (id in listOf(R.id.container_weekly_monday, R.id.container_weekly_sunday)) {
            DailyGiftViewHolder(week.findViewById(id), 1)
        }
        DetailGiftViewHolder(inflate(R.layout.pop_up_get_item_gift).findViewById(R.id.lnGiftCoin))
    }

    /** The weekly calendar's gift dialog, which only its buttons close, is not left behind when its screen is recreated. */
    @Test
    fun theWeeklyGiftDialogDoesNotStayOpenWithoutItsGiftAfterTheScreenIsRecreated() {
        // A bare FragmentActivity hosts the dialog, so only the dialog's own handling of
        // recreation is in play.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Empty MonthGift and DayGift are enough; idling the looper lets the show transaction
        // commit before recreation.
        AttendWeeklyDialog.newInstance(MonthGift(), DayGift()).show(host.get().supportFragmentManager, "AttendWeeklyDialog")
        shadowOf(host.get().mainLooper).idle()

        // recreate saves and restores the fragment manager's state, so a dialog that restored
        // itself would be found again under its tag.
        host.recreate()
        shadowOf(host.get().mainLooper).idle()
        assertNull(host.get().supportFragmentManager.findFragmentByTag("AttendWeeklyDialog"))
    }

    /** So is the gacha's gift dialog, which only its buttons close too. */
    @Test
    fun theGachaGiftDialogDoesNotStayOpenWithoutItsGiftAfterTheScreenIsRecreated() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The same check as the weekly dialog, with the gacha dialog built from an empty DayGift,
        // 1 and NORMAL_SPIN.
        GachaGiftDialog.newInstance(DayGift(), 1, GachaActivity.NORMAL_SPIN).show(host.get().supportFragmentManager, "GachaGiftDialog")
        shadowOf(host.get().mainLooper).idle()

        host.recreate()
        shadowOf(host.get().mainLooper).idle()
        assertNull(host.get().supportFragmentManager.findFragmentByTag("GachaGiftDialog"))
    }
}
