/*
 * Asks LayoutInflation for the bindings of the setting package that fail to inflate and expects
 * none.
 */
package com.melralin.setting

import com.melralin.testing.LayoutInflation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    /**
     * Koin is stopped after the test so that none carries over.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun everyBindingOfThePackageInflatesWhole() {
        assertEquals(emptyList<String>(), LayoutInflation.failures("com.melralin.setting"))
    }
}
