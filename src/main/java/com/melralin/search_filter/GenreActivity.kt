/*
 * Hosts a genre screen: it inflates its layout, styles the status bar, then reads the genre name
 * and id from intent extras and adds a GenreFragment built from them into the frame.
 */
package com.melralin.search_filter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melralin.common.extension.addFragment
import com.melralin.common.extension.applyStatusBar
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.search_filter.views.genre.GenreFragment

class GenreActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_genre)

        applyStatusBar(this)

        // Runs after setContentView so that R.id.frameGenre exists when the fragment is added.
        initView()
    }

    private fun initView() {
        // getStringExtra returns null for an absent key, and defaultEmpty handles that before the
        // value reaches the fragment.
        val genreName = intent.getStringExtra(Constants.GENRE_KEY_NAME).defaultEmpty()
        val genreId = intent.getStringExtra(Constants.GENRE_KEY_ID).defaultEmpty()
        addFragment(
            GenreFragment.newInstance(genreName, genreId),
            R.id.frameGenre
        )
    }
}
