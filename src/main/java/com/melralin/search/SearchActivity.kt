/*
 * Hosts the search screen. On first creation it reads a keyword from the launching intent and adds
 * a SearchFragment for it into frameContainer.
 */
package com.melralin.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melralin.common.extension.addFragment
import com.melralin.common.extension.applyStatusBar
import com.melralin.search.views.SearchFragment
import com.melralin.search.views.bus.AllSearchBus
import org.koin.android.ext.android.inject

class SearchActivity : AppCompatActivity() {

    private val KEYWORD = "keyword"

    private val allSearchBusSender: AllSearchBus.Sender by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        applyStatusBar(this)
        // A non-null state means the activity is being recreated. Adding the fragment again here
        // would stack a second SearchFragment.
        if (savedInstanceState == null) {
            initView()
        }
    }


    fun initView() {
        // Missing extras or a missing keyword entry both give an empty keyword.
        val keyword: String = intent.extras?.getString(KEYWORD) ?: ""
        addFragment(
            SearchFragment.newInstance(keyword),
            R.id.frameContainer
        )
    }

}
