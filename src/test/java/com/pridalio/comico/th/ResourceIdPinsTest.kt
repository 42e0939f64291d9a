package com.pridalio.comico.th

import android.view.ContextThemeWrapper
import android.view.Gravity
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * CardView and CoordinatorLayout read their attributes, styles and defaults through the R classes that the source tree
 * holds (androidx.cardview.R, androidx.coordinatorlayout.R): res/values/public.xml must give those names those ids.
 */
@RunWith(RobolectricTestRunner::class)
class ResourceIdPinsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun cardViewAndCoordinatorLayoutFindTheirResourcesUnderTheTreesIds() {
        // CardView's default style gives the library's default radius; its background colour is looked up by id.
        val card = CardView(context)
        assertEquals(2f * context.resources.displayMetrics.density, card.radius, 0.01f)

        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.layout_width, "match_parent")
            .addAttribute(android.R.attr.layout_height, "wrap_content")
            .addAttribute(androidx.coordinatorlayout.R.attr.layout_anchorGravity, "bottom")
            .build()
        val params = CoordinatorLayout(context).generateLayoutParams(attrs)
        assertEquals(Gravity.BOTTOM, params.anchorGravity)
    }
}
