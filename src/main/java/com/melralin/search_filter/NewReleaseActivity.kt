/*
 * Shows the new-release screen by inflating its layout, styling the status bar, then adding a
 * NewReleaseFragment into its frame; it reads no intent data.
 */
package com.melralin.search_filter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melralin.common.extension.addFragment
import com.melralin.common.extension.applyStatusBar
import com.melralin.search_filter.views.newrelease.NewReleaseFragment

class NewReleaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_release)
        applyStatusBar(
            this
        )
        // Must follow setContentView, since addFragment needs R.id.frameNewRelease in the inflated
        // layout.
        initView()
    }

    private fun initView() {
        addFragment(
            NewReleaseFragment.newInstance(),
            R.id.frameNewRelease
        )
    }
}
