/*
 * Shows the Top 50 screen by inflating its layout and styling the status bar, then adding a
 * Top50Fragment opened at the tab index passed in the intent.
 */
package com.melralin.search_filter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melralin.common.extension.addFragment
import com.melralin.common.extension.applyStatusBar
import com.melralin.search_filter.views.top50.Top50Fragment

class Top50Activity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top50)
        applyStatusBar(
            this
        )
        initView()
    }

    private fun initView() {
        // With no TAB_INDEX extra the index defaults to 0, and the value is passed to the fragment
        // without a range check.
        val tabIndex = intent.getIntExtra(Constants.INTENT_TAB_INDEX, 0)

        addFragment(
            Top50Fragment.newInstance(tabIndex),
            R.id.frameTop50
        )
    }
}
