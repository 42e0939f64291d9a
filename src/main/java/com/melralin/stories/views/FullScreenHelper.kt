/*
 * Switches a window between sticky immersive full-screen and normal system bars by overwriting the
 * decor view's system UI flags, keeping the layout flags in both states so content does not jump.
 */
package com.melralin.stories.views

import android.view.View

class FullScreenHelper {

    fun hideSystemUi(decorView: View) {

        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    fun showSystemUi(decorView: View) {
        // Assigning rather than OR-ing clears every hide flag set in hideSystemUi.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
