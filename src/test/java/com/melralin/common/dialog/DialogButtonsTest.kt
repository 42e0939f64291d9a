/*
 * Checks common-module dialogs under a Koin graph that holds only a TypeFaceProvider returning
 * platform default typefaces. The first test shows two alert dialogs built with showAlertDialog,
 * which share one click log, and checks that each button runs only its own callback and dismisses.
 * The second shows RewardAdSuccessDialogFragment, idles the main looper so the fragment
 * transactions run, and clicks the close view through its data binding.
 */
package com.melralin.common.dialog

import android.graphics.Typeface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.melralin.common.R
import com.melralin.common.databinding.DialogRewardAdSuccessBinding
import com.melralin.common.ui.common.view.TypeFaceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogButtonsTest {

  /**
   * Lazy, so the activity is built at first use inside a test, after startDi has started Koin.
   */
  private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

  @Before
  fun startDi() {
    startKoin { modules(module { single<TypeFaceProvider> { PlainTypeFaces } }) }
  }

  @After
  fun stopDi() = stopKoin()

  @Test
  fun eachButtonRunsOnlyItsOwnCallbackAndClosesTheDialog() {
    val clicks = mutableListOf<String>()
    // Each call builds a fresh dialog but shares clicks, so the second assertion also proves the
    // first dialog's OK listener did not run again.
    fun show(): AlertDialog = activity.showAlertDialog {
      messageTv.text = "Remove this title?"
      positiveClickListener { clicks += "ok" }
      negativeClickListener { clicks += "cancel" }
    }.also { it.show() }

    val first = show()
    first.findViewById<View>(R.id.btOK)!!.performClick()
    assertEquals(listOf("ok"), clicks)
    assertFalse(first.isShowing)

    val second = show()
    second.findViewById<View>(R.id.btCancel)!!.performClick()
    assertEquals(listOf("ok", "cancel"), clicks)
    assertFalse(second.isShowing)
  }

  /** A data-binding layout gets its binding through the app's mapper, and its bound close button works. */
  @Test
  fun rewardDialogCloseRunsTheCallbackOnceAndRemovesTheDialog() {
    var closed = 0
    val fragment = RewardAdSuccessDialogFragment()
    fragment.setOnRewardAdCloseCallback { closed++ }
    fragment.show(activity.supportFragmentManager, "reward")
    // show commits asynchronously; idling runs the transaction so requireView has a view.
    shadowOf(Looper.getMainLooper()).idle()

    // getBinding returns null for a view not inflated through data binding, and the !! then fails
    // the test.
    val binding = DataBindingUtil.getBinding<DialogRewardAdSuccessBinding>(fragment.requireView())!!
    binding.txtRewardAddSuccessClose.performClick()
    // Runs the dismissal transaction before checking that no fragment is left under the "reward"
    // tag.
    shadowOf(Looper.getMainLooper()).idle()

    assertEquals(1, closed)
    assertNull(activity.supportFragmentManager.findFragmentByTag("reward"))
  }

  /**
   * Every bold method returns DEFAULT_BOLD and the rest return DEFAULT, so no font asset is
   * loaded.
   */
  private object PlainTypeFaces : TypeFaceProvider {
    override fun getBoldOdudaTypeface(): Typeface = Typeface.DEFAULT_BOLD
    override fun getBoldOmyimTypeface(): Typeface = Typeface.DEFAULT_BOLD
    override fun getOmyimTypeface(): Typeface = Typeface.DEFAULT
    override fun getBoldTypeface(): Typeface = Typeface.DEFAULT_BOLD
    override fun getTypeface(): Typeface = Typeface.DEFAULT
  }
}
