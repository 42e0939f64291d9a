/*
 * Reads an event type and id from the starting intent, gives the same pair to the page fragment
 * and the drawer menu fragment, then links the two through the menu fragment's view model. Menu
 * data sets the toolbar title, and each picked entry updates the title, closes the drawer and
 * reloads the existing page fragment.
 */
package com.melralin.home.views.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melralin.common.BaseActivity
import com.melralin.common.extension.replaceFragment
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.home.R
import com.melralin.home.databinding.ActivityEventBinding

/**
 * An event page: EventFragment shows the page, EventMenuFragment in the drawer lists the other
 * events, and picking one reloads the page in place.
 */
class EventActivity : BaseActivity() {

    companion object {
        /**
         * These extra keys must match the ones read in onCreate; a caller that leaves them out
         * opens the page with an empty type and id 0.
         */
        fun newIntent(context: Context, eventType: String, eventId: Int): Intent {
            val intent = Intent(context, EventActivity::class.java)
            intent.putExtra("eventType", eventType)
            intent.putExtra("eventId", eventId)
            return intent
        }
    }

    private lateinit var activityEventBinding: ActivityEventBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityEventBinding = ActivityEventBinding.inflate(layoutInflater)
        setContentView(activityEventBinding.root)

        // A missing type becomes an empty string and a missing id becomes 0, and both fragments
        // receive this same pair so the menu can mark the current event.
        val eventType = intent.getStringExtra("eventType").defaultEmpty()
        val eventId = intent.getIntExtra("eventId", 0)
        val eventFragment = EventFragment.newInstance(eventType, eventId)
        val eventMenuFragment = EventMenuFragment.newInstance(eventType, eventId)
        replaceFragment(eventFragment, R.id.frameContainer)
        replaceFragment(eventMenuFragment, R.id.navigationContainer)
        // The menu fragment's view model is reachable once the fragment is attached.
        supportFragmentManager.executePendingTransactions()

        // Only the first entry flagged selected sets the title; if none is selected, the title
        // keeps its previous text.
        eventMenuFragment.eventViewModel.menuLiveData.observe(this) { menu ->
            menu.firstOrNull { it.selected }?.let { activityEventBinding.title.text = it.eventName }
        }
        eventMenuFragment.eventViewModel.selectedMenu.observe(this) {
            activityEventBinding.title.text = it.eventName
            activityEventBinding.drawerLayout.closeDrawers()
            // The page fragment is reloaded in place rather than replaced; a null type or id
            // becomes an empty string or 0.
            eventFragment.reload(it.eventType.defaultEmpty(), it.eventId.defaultZero())
        }
        activityEventBinding.menuButton.setOnClickListener {
            // Scrolling first makes the drawer open with the current event in view.
            eventMenuFragment.scrollToSelected()
            activityEventBinding.drawerLayout.openDrawer(activityEventBinding.navigation)
        }
        activityEventBinding.closeButtonImg.setOnClickListener { finish() }
    }
}
