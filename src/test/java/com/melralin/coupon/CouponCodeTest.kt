/*
 * Enters coupon codes on CouponActivity in a signed-in Robolectric app: an unknown code fills the
 * error view with the invalid-code string, and a valid one adds a second coupon to the list and
 * leaves the error empty. It also checks that FileUtils resolves a folder and file name to a path
 * under the app's filesDir and reports that the file exists.
 */
package com.melralin.coupon

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melralin.coupon.models.FileUtils
import com.melralin.testing.AppKoin.Companion.waitUntil
import com.pridalio.comico.th.testing.SignedInApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A coupon code entered on the coupon screen, in the app that ComicoApplication wires, against the backend stand-in;
 * and the files the coupon models keep in the app's files folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class CouponCodeTest {

    @Test
    fun aWrongCodeShowsTheInvalidCodeMessageAndAGoodOneAddsItsCouponToTheBox() {
        val activity = Robolectric.buildActivity(CouponActivity::class.java).setup().get()
        // Re-reads the adapter on each poll, because it may be set only after loading; the count
        // is 0 while there is none.
        val coupons = { activity.findViewById<RecyclerView>(R.id.rv_coupon_items).adapter?.itemCount ?: 0 }
        val input = activity.findViewById<EditText>(R.id.coupon_edit_text_input)
        val error = activity.findViewById<TextView>(R.id.coupon_text_error)
        // The box handed out to everyone.
        waitUntil { coupons() == 1 }

        input.setText("NOSUCHCODE")
        activity.findViewById<View>(R.id.coupon_btn_collect).performClick()
        // The code is checked asynchronously, so the test waits for any error text before
        // comparing.
        waitUntil { error.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.coupon_error_code_invalid), error.text.toString())

        input.setText("SALE20")
        activity.findViewById<View>(R.id.coupon_btn_collect).performClick()
        waitUntil { coupons() == 2 }
        // After the valid code, the error view is empty again and exactly two coupons are listed.
        assertEquals("", error.text.toString())
        assertEquals(2, coupons())
    }

    @Test
    fun aFileKeptInTheAppsFilesFolderIsFoundWhereGetFileReadsIt() {
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, "coupon").mkdirs()
        // The contents do not matter; only the path and existence are checked.
        File(app.filesDir, "coupon/box").writeText("SALE20")
        // getFile("coupon", "box", context) must resolve to filesDir/coupon/box.
        assertEquals(File(app.filesDir, "coupon/box"), FileUtils.getFile("coupon", "box", app))
        assertTrue(FileUtils.isFileExist("coupon", "box", app))
    }
}
