/*
 * Shows an event page as a vertical grid: the fragment arguments carry an event type name and an
 * id, the view model loads an EventPageEntity for them, and the eventData binding adapter flattens
 * that entity into images, titles, menus and menu items for one MultiTypeAdapter. The page type
 * read from the arguments sets the grid column count and picks the title binder. Image clicks go
 * to the scheme manager, title clicks open a chapter or its detail unless the title has clickText,
 * and menu clicks smooth-scroll to the matching menu item. onCreateView must run before
 * onViewCreated and reload, because both use the lateinit binding.
 */
package com.melralin.home.views.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.dpToPx
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common.ui.common.view.TypeFaceProvider
import com.melralin.common.widget.ComicoRefreshView
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.utils.DoubleClickPrevent
import com.melralin.domain.entities.home.EventImage
import com.melralin.domain.entities.home.EventPageEntity
import com.melralin.domain.entities.home.ItemType
import com.melralin.domain.entities.home.Menu
import com.melralin.domain.entities.home.MenuItem
import com.melralin.domain.entities.home.Title
import com.melralin.home.databinding.FragmentEventBinding
import com.melralin.home.views.event.rectangle.RectangleEventMenuItemItemViewBinder
import com.melralin.home.views.event.rectangle.RectangleEventMenuItemViewBinder
import com.melralin.home.views.event.rectangle.RectangleEventTitleItemViewBinder
import com.melralin.home.views.event.square.SquareEventTitleItemViewBinder
import com.melralin.navigation.ChapterDetailNavigator
import com.melralin.navigation.ChapterNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.navigation.title_detail.TitleContentType
import com.dinuscxj.refresh.RecyclerRefreshLayout
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventFragment : BaseFragment() {

    companion object {
        /**
         * Stores the type and id under the "eventType" and "eventId" keys, the same keys that
         * refreshEvent reads and reload overwrites.
         */
        fun newInstance(type: String, id: Int): EventFragment {
            val fragment = EventFragment()

            val bundle = Bundle()
            bundle.putString("eventType", type)
            bundle.putInt("eventId", id)
            fragment.arguments = bundle

            return fragment
        }
    }

    object Binding {

        /**
         * Builds one flat list in a fixed order: the top image, then the single-image event, then
         * the square entries, then the rectangle entries. It then hands the list to the adapter as
         * a diff-based update.
         */
        @JvmStatic
        @BindingAdapter("eventData")
        fun setEventItems(recyclerView: RecyclerView, eventModel: EventPageEntity) {

            val eventItems = mutableListOf<Any>()

            // The top image is added only when a thumbnail exists, and image must then be
            // non-null, because the !! below throws otherwise.
            eventModel.thumbnail?.let {
                // When a single-image event follows the top image, its marginBottom flag is
                // cleared before it is added.
                if (eventModel.singleImageEvent != null){
                    eventModel.image?.marginBottom = false
                }
                eventItems.add(eventModel.image!!)
            }

            eventModel.singleImageEvent?.let {
                eventItems.add(it)
            }

            eventModel.squareEvent?.let {
                it.titles.forEach {
                    // Each entry adds only the field that matches its type, and that field must be
                    // non-null. Other types add nothing.
                    when (it.type) {
                        ItemType.TITLE -> eventItems.add(it.title!!)
                        ItemType.MENU_ITEM ->  eventItems.add(it.menuItem!!)
                        ItemType.MENU -> eventItems.add(it.menu!!)
                        else -> {}
                    }
                }
            }

            eventModel.rectangleEvent?.let {
                it.titles.forEach {
                    // Uses the same mapping as the square section. If both sections are present,
                    // the rectangle entries follow the square ones.
                    when (it.type) {
                        ItemType.TITLE -> eventItems.add(it.title!!)
                        ItemType.MENU_ITEM ->  eventItems.add(it.menuItem!!)
                        ItemType.MENU -> eventItems.add(it.menu!!)
                        else -> {}
                    }
                }
            }

            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(eventItems)
        }
    }

    val eventViewModel: EventViewModel by viewModel()

    /**
     * Set in onViewCreated and reload. initRecyclerView and the span lookup read it, so it must be
     * set before either runs.
     */
    private lateinit var eventPageType: EventPageType

    private lateinit var fragmentEventBinding: FragmentEventBinding

    /**
     * A single adapter instance for the fragment's lifetime. initRecyclerView registers binders on
     * it, and reload calls initRecyclerView again.
     */
    private val eventAdapter = MultiTypeAdapter()

    /**
     * Both title-click branches use the same key, "rectangleEventClick", so they share one
     * debounce.
     */
    private val doubleClickPrevent = DoubleClickPrevent()

    private val chapterNavigator: ChapterNavigator by inject()

    private val chapterDetailNavigator: ChapterDetailNavigator by inject()

    private val typeFaceProvider: TypeFaceProvider by inject()

    private val schemeManager: SchemeManager by inject()

    override fun getViewModel(): BaseViewModel = eventViewModel

    /**
     * The view lifecycle owner lets the layout's bindings to the view model update while the view
     * exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentEventBinding = FragmentEventBinding.inflate(inflater, container, false)
        fragmentEventBinding.viewModel = eventViewModel
        fragmentEventBinding.lifecycleOwner = viewLifecycleOwner
        return fragmentEventBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must come before initView, because initRecyclerView reads the page type.
        eventPageType = EventPageType.getByName(arguments?.getString("eventType"))
        initView()
        refreshEvent()
    }

    private fun initView() {
        initRecyclerView()
        initRefreshView()
        // Server failures show their own message, and any other error shows a generic one. Nothing
        // is shown while the fragment is detached from an activity.
        eventViewModel.error.observe(viewLifecycleOwner) { error ->
            if (activity != null)
                if (error is Failure.ServerError) {
                    val toast = Toast.makeText(context, error.errorMsg, Toast.LENGTH_LONG)
                    toast.show()
                } else {
                    val toast = Toast.makeText(context, "error occur, please retry later", Toast.LENGTH_LONG)
                    toast.show()
                }
        }
        context?.let {
            eventViewModel.requestAppInfo(it)
        }
    }

    private fun initRecyclerView() {
        // Example: with maxInOneLine of 3, a Title takes 1 of the 3 spans, so three titles share a
        // row. Images, menus and menu items take all 3 spans, a full row each.
        val maxInOneLine = eventPageType.maxInOneLine
        val gridLayoutManager = GridLayoutManager(context, maxInOneLine)

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {

                // getOrNull gives a span of 1 to a position outside the current items.
                return when (eventAdapter.items.getOrNull(position)) {
                    is Title -> {
                        1
                    }
                    is EventImage -> {
                        eventPageType.maxInOneLine
                    }
                    is Menu -> {
                        eventPageType.maxInOneLine
                    }
                    is MenuItem -> {
                        eventPageType.maxInOneLine
                    }
                    else -> 1
                }
            }
        }
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        fragmentEventBinding.rvEvent.layoutManager = gridLayoutManager
        fragmentEventBinding.rvEvent.setHasFixedSize(true)
        // The decoration is added only once, so calls from reload don't stack the bottom spacing.
        if (fragmentEventBinding.rvEvent.itemDecorationCount == 0) {
            fragmentEventBinding.rvEvent.addItemDecoration(BottomSpaceItemDecoration())
        }

        val imageViewBinder = EventTopImageViewBinder()
        // Only images with a deep link react to a click, and only while an activity is attached.
        imageViewBinder.itemClickLiveData.observe(viewLifecycleOwner) { item ->
            activity?.let {
                item.deepLink?.let { url ->
                    schemeManager.process(it, url)
                }
            }
        }

        eventAdapter.register(EventImage::class.java, imageViewBinder)

        when (eventPageType) {
            EventPageType.SQUARE -> {
                val titleViewBinder = SquareEventTitleItemViewBinder()
                // A click is ignored when the title has no id. If clickText is set, it is shown
                // instead of opening the chapter.
                titleViewBinder.itemClickLiveData.observe(viewLifecycleOwner) { item ->
                    doubleClickPrevent.checkAndRun("rectangleEventClick") {
                        activity?.let { activity ->
                            item.id?.let {
                                if (item.clickText != null) {
                                    Toast.makeText(context, item.clickText, Toast.LENGTH_LONG).show()
                                } else {
                                    chapterNavigator.openChapterActivity(
                                        activity,
                                        it,
                                        TitleContentType.WEB_COMIC
                                    )
                                }
                            }
                        }
                    }
                }
                // Unlike the item click, this click is not debounced. It needs both a chapter id
                // and a title id before it shows clickText or opens the chapter detail.
                titleViewBinder.buttonClickLiveData.observe(viewLifecycleOwner) {
                    activity?.let { activity ->
                        it.chapterId?.let { chapterId ->
                            it.id?.let { titleId ->
                                if (it.clickText != null) {
                                    Toast.makeText(context, it.clickText, Toast.LENGTH_LONG).show()
                                } else {
                                    chapterDetailNavigator.openChapterDetail(
                                        activity, titleId, chapterId,
                                        TitleContentType.WEB_COMIC, ChapterDetailNavigator.BackAction.FINISH
                                    )
                                }
                            }
                        }
                    }
                }

                eventAdapter.register(Title::class.java, titleViewBinder)
            }
            else -> {
                val rectangleTitleViewBinder = RectangleEventTitleItemViewBinder()
                rectangleTitleViewBinder.itemClickLiveData.observe(viewLifecycleOwner) { item ->
                    doubleClickPrevent.checkAndRun("rectangleEventClick") {
                        activity?.let { activity ->
                            item.id?.let {
                                if (item.clickText != null) {
                                    Toast.makeText(context, item.clickText, Toast.LENGTH_LONG).show()
                                } else {
                                    chapterNavigator.openChapterActivity(
                                        activity,
                                        it,
                                        TitleContentType.WEB_COMIC
                                    )
                                }
                            }
                        }
                    }
                }
                eventAdapter.register(Title::class.java, rectangleTitleViewBinder)
            }
        }

        val menuViewBinder = RectangleEventMenuItemViewBinder(typeFaceProvider)
        // Finds every MenuItem whose order equals the clicked order and smooth-scrolls to its
        // index. Example: a click on order 2 scrolls to the adapter index of the MenuItem with
        // order 2. A null order does nothing. If several items match, each starts a new scroll and
        // the last match is the one that takes effect.
        menuViewBinder.menuClickLiveData.observe(viewLifecycleOwner) { order ->
            eventAdapter.items.forEachIndexed { index, item ->
                if (item is MenuItem) {
                    if (order != null) {
                        if (item.order == order) {
                            val layoutManager = (fragmentEventBinding.rvEvent.layoutManager as GridLayoutManager)

                            val linearSmoothScroller = object :
                                LinearSmoothScroller(fragmentEventBinding.rvEvent.context) {
                                // SNAP_TO_START brings the target item to the top of the list
                                // instead of just into view.
                                override fun getVerticalSnapPreference(): Int {
                                    return SNAP_TO_START
                                }
                            }

                            linearSmoothScroller.targetPosition = index
                            layoutManager.startSmoothScroll(linearSmoothScroller)
                        }
                    }
                }
            }
        }
        // The MenuItem binder has no click observer, so menu items are only scroll targets.
        val menuItemViewBinder = RectangleEventMenuItemItemViewBinder()
        eventAdapter.register(MenuItem::class.java, menuItemViewBinder)

        eventAdapter.register(Menu::class.java, menuViewBinder)

        // The adapter is attached only after every binder is registered.
        fragmentEventBinding.rvEvent.adapter = eventAdapter
    }

    private fun initRefreshView() {
        // The refresh indicator is 40dp square and is built from the current activity.
        fragmentEventBinding.swipeRefreshEvent.setRefreshView(
            activity?.let {
                ComicoRefreshView(it)
            },
            ViewGroup.LayoutParams(40.dpToPx, 40.dpToPx)
        )
        fragmentEventBinding.swipeRefreshEvent.setNestedScrollingEnabled(true)
        fragmentEventBinding.swipeRefreshEvent.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.FLOAT)
        // The layout starts idle, and a pull reloads the data through refreshEvent.
        fragmentEventBinding.swipeRefreshEvent.setRefreshing(false)
        fragmentEventBinding.swipeRefreshEvent.setOnRefreshListener {
            refreshEvent()
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so id is null only when there are no arguments at
     * all.
     */
    private fun refreshEvent() {
        val type = arguments?.getString("eventType")
        val id = arguments?.getInt("eventId")
        if (type != null && id != null) eventViewModel.requestData(type, id)
    }

    /**
     * Writes the new type and id into the existing arguments so that later pull-to-refresh uses
     * them; this does nothing if there are no arguments. It then rebuilds the grid for the new
     * page type and requests the new event.
     */
    fun reload(eventType: String, eventId: Int) {
        arguments?.putString("eventType", eventType)
        arguments?.putInt("eventId", eventId)
        eventPageType = EventPageType.getByName(eventType)
        // Observers of modelLiveData get an empty page while the new request is pending.
        eventViewModel.modelLiveData.value = EventPageEntity()
        // Rerun so the column count and title binder match the new page type.
        initRecyclerView()
        eventViewModel.requestData(eventType, eventId)
    }
}
