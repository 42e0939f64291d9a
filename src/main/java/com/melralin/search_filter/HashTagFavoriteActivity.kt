/*
 * Shows the hashtag favorites screen by inflating its layout, styling the status bar, then adding
 * a HashTagFavoriteFragment into its frame; it reads no intent data.
 */
package com.melralin.search_filter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melralin.common.extension.addFragment
import com.melralin.common.extension.applyStatusBar
import com.melralin.search_filter.views.main.hashtag.HashTagFavoriteFragment

class HashTagFavoriteActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hashtag_favorite)
        applyStatusBar(
            this
        )
        // Called after setContentView because the target frame only exists once the layout is
        // inflated.
        initView()
    }

    private fun initView() {
        addFragment(
            HashTagFavoriteFragment(),
            R.id.frameHashTagFavorite
        )
    }
}
