/*
 * Checks how BaseFragment hands navigation to its host BaseActivity, under a Koin graph from
 * createCommonModule that is started before and stopped after each test. HostActivity records each
 * ToAction its onNavigateTo gets, and Screen lets a test choose whether the fragment consumes
 * back. One test checks that an action arrives once and is not replayed after the activity is
 * recreated. The other checks that navigateBack finishes the activity only when no attached
 * fragment consumes it.
 */
package com.melralin.common

import androidx.fragment.app.Fragment
import com.melralin.common.di.createCommonModule
import com.melralin.common.navigation.NavigateAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseFragmentNavigationTest {

    class HostActivity : BaseActivity() {
        /**
         * The list belongs to the activity instance, so a recreated activity starts with an empty
         * one; the recreation assertion depends on this.
         */
        val actions = mutableListOf<NavigateAction.ToAction>()

        override fun onNavigateTo(action: NavigateAction.ToAction) {
            actions += action
        }
    }

    class Screen(private val consumesBack: Boolean = false) : BaseFragment() {
        override fun getViewModel(): BaseViewModel? = null

        /**
         * Returning true claims the back press, which keeps the activity open.
         */
        override fun onBackPressed(): Boolean = consumesBack
    }

    object OpenGift : NavigateAction.ToAction()

    @Before
    fun startDi() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(createCommonModule())
        }
    }

    @After
    fun stopDi() = stopKoin()

    /**
     * Adds the fragment with no container, so it has no view, and commitNow attaches it before any
     * navigation call.
     */
    private fun HostActivity.show(fragment: Fragment) =
        supportFragmentManager.beginTransaction().add(fragment, null).commitNow()

    @Test
    fun actionFromFragmentReachesItsActivityOnceAndNotAgainAfterRecreation() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val fragment = Screen()
        controller.get().show(fragment)

        fragment.navigateTo(OpenGift)
        assertEquals(listOf(OpenGift), controller.get().actions)

        // After recreate, controller.get() returns the new activity instance, whose actions must
        // stay empty.
        controller.recreate()
        assertEquals(emptyList<NavigateAction.ToAction>(), controller.get().actions)
    }

    @Test
    fun backFromFragmentIsOfferedToFragmentsBeforeClosingTheActivity() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val popup = Screen(consumesBack = true)
        activity.show(popup)

        popup.navigateBack()
        assertFalse(activity.isFinishing)

        // The consuming popup is removed first; otherwise it would still absorb the next back
        // press.
        activity.supportFragmentManager.beginTransaction().remove(popup).commitNow()
        val screen = Screen()
        activity.show(screen)
        screen.navigateBack()
        assertTrue(activity.isFinishing)
    }
}
