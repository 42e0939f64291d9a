/*
 * Shows a full-screen dialog where the user picks one sort option and any number of publishers,
 * then hands the choice back to the target fragment. newInstance stores the starting selection in
 * the arguments, and onCreate reads it back. onCreateView binds FilterSectionViewModel to the
 * layout. onViewCreated wires the buttons and the grid, then asks the view model to load data
 * using the starting selection. The layout's "items" binding adapter rebuilds the header, spacer,
 * sort and publisher rows into the shared MultiTypeAdapter. Save or Clear sends a result through
 * onActivityResult and then dismisses the dialog.
 */
package com.melralin.comic_novel.comic.views.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.viewbinder.ItemEComicFilterPublisherViewBinder
import com.melralin.comic_novel.comic.viewbinder.ItemEComicFilterSortByViewBinder
import com.melralin.comic_novel.comic.viewbinder.ItemFilterWeeklyHeaderViewBinder
import com.melralin.comic_novel.comic.viewbinder.ItemSpaceViewBinder
import com.melralin.comic_novel.comic.viewmodel.FilterSectionViewModel
import com.melralin.comic_novel.databinding.DialogFilterSectionBinding
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FilterSectionDialog : DialogFragment() {

    /**
     * Lazy, so Koin resolves the fragment's view model on first use, which happens in onCreateView
     * once the fragment is attached.
     */
    private val filterSectionViewModel by lazy { getViewModel<FilterSectionViewModel>() }
    /**
     * Set in onCreate from the arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inputFilterSelected: FilterSectionDialogBundle.Data

    /**
     * One adapter instance is used by the type registrations, the span lookup, the item decoration
     * and the binding adapter that replaces its items.
     */
    private val mAdapter = MultiTypeAdapter()

    companion object {
        fun newInstance(data: FilterSectionDialogBundle.Data): FilterSectionDialog {
            val fragment = FilterSectionDialog()
            // Arguments survive fragment recreation, so onCreate can always rebuild the starting
            // selection from them.
            fragment.arguments = FilterSectionDialogBundle().createInputFilterSelectedBundle(data)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inputFilterSelected = FilterSectionDialogBundle().getInputFilterSelected(this)
    }

    private lateinit var filterSectionBinding: DialogFilterSectionBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        filterSectionBinding = DialogFilterSectionBinding.inflate(inflater, container, false)
        filterSectionBinding.filterSectionViewModel = filterSectionViewModel
        filterSectionBinding.lifecycleOwner = viewLifecycleOwner
        return filterSectionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the list is bound, because the items binding adapter casts the
        // RecyclerView's adapter to MultiTypeAdapter, and a null adapter would make that cast
        // fail.
        initView()
        filterSectionViewModel.requestData(
            inputFilterSelected.selectedPublishers,
            inputFilterSelected.selectedSortBy,
            inputFilterSelected.titleType
        )

    }

    private fun initView() {
        filterSectionBinding.imgFilterEComicSectionClose.setOnClickListener { closeFilter() }
        filterSectionBinding.txtFilterEComicSectionClear.setOnClickListener {
            // Clear sends an empty publisher list and an empty sort id without resetting the view
            // model's selection, then dismisses.
            saveFilterWithTarget(emptyList(), "")
            closeFilter()
        }
        filterSectionBinding.txtFilterEComicSectionSave.setOnClickListener {
            // Save reads the current selection from the view model, which changes as rows are
            // tapped.
            saveFilterWithTarget(
                filterSectionViewModel.getPublisherSelected(),
                filterSectionViewModel.getSortBySelectedId()
            )
            closeFilter()
        }
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()

        //Set the Dialog to fullscreen
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added, and onCreateDialog runs
        // before the fragment sets the dialog's content view.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // A white window background replaces the default dialog frame, so the full-screen dialog
        // shows a plain white page.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    dialog.context,
                    R.color.color_white
                )
            )
        )
        return dialog
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Sort rows, headers and the spacer span both columns, while publisher rows take
                // one, giving two publishers per row. A position outside the list yields null and
                // falls to 1.
                return when (mAdapter.items.getOrNull(position)) {
                    is ItemEComicFilterSortByViewBinder.ItemSortBy,
                    is ItemFilterWeeklyHeaderViewBinder.ItemHeader,
                    is ItemSpaceViewBinder.ItemSpace -> 2
                    else -> 1
                }
            }
        }
        filterSectionBinding.rvFilterEComicSection.layoutManager = layoutManager
        filterSectionBinding.rvFilterEComicSection.setHasFixedSize(true)
        // dp_20 is converted to pixels and truncated to an Int for the publisher column offsets.
        filterSectionBinding.rvFilterEComicSection.addItemDecoration(
            FilterEComicSectionSpacesItemDecoration(
                resources.getDimension(R.dimen.dp_20).toInt()
            )
        )
        // With no animator, the diffed updates after each tap change rows in place without fade
        // animations.
        filterSectionBinding.rvFilterEComicSection.itemAnimator = null

        //Sort by
        mAdapter.register(
            ItemEComicFilterSortByViewBinder.ItemSortBy::class.java,
            ItemEComicFilterSortByViewBinder(object : ItemEComicFilterSortByViewBinder.ItemFilterSortByClickListener {
                override fun itemClick(sortBy: ItemEComicFilterSortByViewBinder.ItemSortBy, position: Int) {
                    // The tap only updates the view model. The refreshed model then reaches the
                    // list again through the items binding adapter.
                    filterSectionViewModel.onCheckSelectedSortBy(sortBy.sectionSortByFilter)
                }
            })
        )

        //Publisher
        mAdapter.register(
            ItemEComicFilterPublisherViewBinder.ItemPublisher::class.java,
            ItemEComicFilterPublisherViewBinder(object : ItemEComicFilterPublisherViewBinder.ItemFilterPublisherClickListener {
                override fun itemClick(itemPublisher: ItemEComicFilterPublisherViewBinder.ItemPublisher, position: Int) {
                    filterSectionViewModel.onCheckSelectedPublisher(itemPublisher.sectionPublisherFilter)
                }
            })
        )

        //Header
        mAdapter.register(ItemFilterWeeklyHeaderViewBinder.ItemHeader::class.java, ItemFilterWeeklyHeaderViewBinder())
        //Space
        mAdapter.register(ItemSpaceViewBinder.ItemSpace::class.java, ItemSpaceViewBinder())

        filterSectionBinding.rvFilterEComicSection.adapter = mAdapter
    }


    /**
     * Keeps the original titleType and sends the given selections synchronously to the target
     * fragment with targetRequestCode. If no target fragment was set, nothing is delivered.
     */
    private fun saveFilterWithTarget(publishers: List<String>, sortById: String) {
        val intent = FilterSectionDialogBundle().createIntent(
            FilterSectionDialogBundle.Data(inputFilterSelected.titleType, publishers, sortById)
        )
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            intent
        )
    }

    private fun closeFilter() {
        this.dismiss()
    }

    /**
     * Pads only publisher tiles, on the outer edge of each column. With space 20, spanIndex 0 gets
     * left 20 and right 0, and spanIndex 1 gets left 0 and right 20. All other items get no
     * offset.
     */
    class FilterEComicSectionSpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildLayoutPosition(view)
            val adapter = parent.adapter as MultiTypeAdapter
            // A position outside the adapter's items, such as -1 for a view not yet laid out,
            // leaves the offsets at zero.
            val item: Any = adapter.items.getOrNull(position) ?: return
            if (item is ItemEComicFilterPublisherViewBinder.ItemPublisher) {
                val params: ViewGroup.LayoutParams = view.layoutParams
                if (params is GridLayoutManager.LayoutParams) {
                    // This must equal the GridLayoutManager span count of 2 used in
                    // setupRecyclerView.
                    val spanCount = 2
                    val mod = params.spanIndex % spanCount
                    outRect.left = if (mod == 0) space else 0
                    outRect.right = if (mod != 0) space else 0
                }
            }
        }
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("items")
        fun setFilterEComicSectionFilterList(
            recyclerView: RecyclerView,
            filterModel: FilterSectionViewModel.FilterEComicSectionModel
        ) {
            // Builds the list in this order: the sort header (id 0) with its rows, then the
            // publisher header (id 1), a spacer and the publisher rows. A section with no entries
            // is left out entirely, so two empty lists give an empty grid. The result is diffed
            // against the adapter's current items.
            val items = arrayListOf<Any>()
            if (filterModel.itemSortBy.isNotEmpty()) {
                val headerText = recyclerView.context.getString(R.string.msg_filter_sort_by)
                items.add(
                    ItemFilterWeeklyHeaderViewBinder.ItemHeader(headerText, 0)
                )
                items.addAll(
                    ItemEComicFilterSortByViewBinder.ItemSortByByFilterTitleMapper().mapList(
                        filterModel.itemSortBy
                    )
                )
            }

            if (filterModel.itemPublisher.isNotEmpty()) {
                val headerText = recyclerView.context.getString(R.string.msg_filter_publisher)
                items.add(ItemFilterWeeklyHeaderViewBinder.ItemHeader(headerText, 1))
                // A full-width white spacer whose height is dp_20 in pixels separates the
                // publisher header from the two-column tiles.
                items.add(ItemSpaceViewBinder.ItemSpace(recyclerView.context.resources.getDimension(R.dimen.dp_20), R.color.color_white))
                items.addAll(ItemEComicFilterPublisherViewBinder.ItemPublisherByFilterTitleMapper().mapList(filterModel.itemPublisher))
            }

            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(items)
        }
    }

}
