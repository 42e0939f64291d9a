/*
 * Shows a single-column list of event menu entries for one event and keeps one entry marked as
 * selected. The host builds it through newInstance, and onViewCreated reads those arguments back
 * to ask EventViewModel for the menu. The layout binding passes the view model's menu list to the
 * eventMenuData adapter in Binding, which diffs it into the shared MultiTypeAdapter. Clicks from
 * the item binder set the view model's selectedMenu and redraw the list with only the clicked
 * entry selected. initRecyclerView must run before any list is pushed, because both the click path
 * and the binding adapter cast the RecyclerView's adapter to MultiTypeAdapter.
 */
package com.melralin.home.views.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common_jvm.utils.DoubleClickPrevent
import com.melralin.domain.entities.home.EventPageMenuEntity
import com.melralin.home.databinding.FragmentEventMenuBinding
import com.melralin.home.views.event.menu.EventNavigationMenuItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.JvmStatic

class EventMenuFragment : BaseFragment() {

    companion object {
        /**
         * The argument keys written here must match the ones onViewCreated reads back.
         */
        fun newInstance(type: String, id: Int): EventMenuFragment {
            val fragment = EventMenuFragment()
            fragment.arguments = Bundle().apply {
                putString("eventType", type)
                putInt("eventId", id)
            }

            return fragment
        }
    }

    private val doubleClickPrevent = DoubleClickPrevent()

    val eventViewModel by viewModel<EventViewModel>()

    private val menuAdapter = MultiTypeAdapter()

    lateinit var fragmentEventMenuBinding: FragmentEventMenuBinding

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentEventMenuBinding = FragmentEventMenuBinding.inflate(inflater, container, false)
        fragmentEventMenuBinding.viewModel = eventViewModel
        // Ties the layout's LiveData expressions to the view's lifecycle rather than the
        // fragment's, so updates stop when the view is destroyed.
        fragmentEventMenuBinding.lifecycleOwner = viewLifecycleOwner
        return fragmentEventMenuBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()

        val type = arguments?.getString("eventType")
        // getInt returns 0 when the key is absent, so id is null only when arguments itself is
        // null, while a missing type on its own is enough to skip the request.
        val id = arguments?.getInt("eventId")

        if (type != null && id != null) {
            requestMenu(type, id)
        }
    }

    private fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // A span count of 1 makes the grid behave as a plain vertical list.
        val layoutManager = GridLayoutManager(context, 1).apply {
            orientation = RecyclerView.VERTICAL
        }
        fragmentEventMenuBinding.rvEventMenu.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
        }

        val eventNavigationMenuItemViewBinder = EventNavigationMenuItemViewBinder().apply {
            itemClickLiveData.observe(viewLifecycleOwner) { eventPageMenuEntity ->
                doubleClickPrevent.checkAndRun("menuEventClick") {
                    // Clicking the entry that is already selected does nothing.
                    if (eventPageMenuEntity.selected.not()) {
                        eventViewModel.selectedMenu.value = eventPageMenuEntity
                        val newEventPageMenuEntities = mutableListOf<EventPageMenuEntity>()

                        // Each entry is copied with selected set to true only when both eventId
                        // and eventType match the clicked one; clicking (A, 3) clears the flag on
                        // (A, 5) and on (B, 3). The copies go only to the adapter, so the items
                        // held in menuLiveData keep the flags they had when loaded.
                        eventViewModel.menuLiveData.value?.forEach {
                            newEventPageMenuEntities.add(
                                it.copy(
                                    selected = eventPageMenuEntity.eventId == it.eventId
                                            && eventPageMenuEntity.eventType == it.eventType
                                )
                            )
                        }

                        (fragmentEventMenuBinding.rvEventMenu.adapter as MultiTypeAdapter).notifyWithDiffUtil(
                            newItems = newEventPageMenuEntities
                        )
                    }
                }
            }
        }
        // Registration comes before the adapter is attached so that EventPageMenuEntity items find
        // their binder.
        menuAdapter.register(EventPageMenuEntity::class.java, eventNavigationMenuItemViewBinder)
        fragmentEventMenuBinding.rvEventMenu.adapter = menuAdapter
    }

    object Binding {

        /**
         * Receives the whole list on each emission and replaces the adapter contents by diffing
         * against the current items, passing a fresh mutable copy of the list.
         */
        @JvmStatic
        @BindingAdapter("eventMenuData")
        fun setEventMenuItems(
            recyclerView: RecyclerView,
            eventModel: List<EventPageMenuEntity>
        ) {
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(mutableListOf<EventPageMenuEntity>().apply { addAll(eventModel) })
        }
    }

    private fun requestMenu(type: String, id: Int) {
        eventViewModel.requestMenu(type, id)
    }

    /**
     * Matches on selectedMenu first, because clicks update it while the flags inside menuLiveData
     * stay as loaded. With no click yet, it falls back to the entry flagged selected. Nothing
     * happens while the menu list is null.
     */
    fun scrollToSelected() {
        val selectedMenu = eventViewModel.selectedMenu.value
        eventViewModel.menuLiveData.value?.indexOfFirst {
            if (selectedMenu != null) {
                selectedMenu.eventId == it.eventId && selectedMenu.eventType == it.eventType
            } else {
                it.selected
            }
        }?.let { index ->
            fragmentEventMenuBinding.rvEventMenu.scrollToPosition(index)
        }
    }
}
