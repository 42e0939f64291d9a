/*
 * Checks that the comic search screen hides its loading layout when its genre list cannot be
 * fetched. The cached list is cleared and the stub server stopped before the screen is built, so
 * its load can only fail, and then the test polls the main looper until the layout is gone.
 */
package com.pridalio.comico.th.ui.activity

import android.view.View
import com.pridalio.comico.th.R
import com.pridalio.comico.th.core.BaseVO
import com.pridalio.comico.th.testing.FreshInstallApp
import com.pridalio.comico.th.testing.runUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The comic search screen's genre grid, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FreshInstallApp::class)
class ToonSearchTest {

    private val app = RuntimeEnvironment.getApplication() as FreshInstallApp

    @Test
    fun aGenreListThatCannotLoadEndsTheLoading() {
        // With no cached genres the screen has to ask the server for them and cannot show a list
        // from memory.
        BaseVO.setmGenreList(null)
        // The request then has nothing to connect to and fails.
        app.server.stop()
        val search = Robolectric.buildActivity(ToonSearchActivity::class.java).setup().visible().get()
        val loading = search.findViewById<View>(R.id.loading_layout)
        // runUntil gives up silently after 10 s, so the assertion below is what fails the test if
        // the loading layout never goes.
        runUntil { loading.visibility == View.GONE }
        assertEquals(View.GONE, loading.visibility)
    }
}
