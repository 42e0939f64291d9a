/*
 * Shows a full-screen dialog where the user picks a sort order and a publisher, then reports the
 * choice to the fragment that launched it. newInstance puts the starting selection in the
 * arguments, and onCreate reads it back. onViewCreated passes the selection's publisher and sort
 * values to the view model to load the options. The Binding adapter turns the view model's model
 * into headed list sections, and item clicks go back to the view model. Save and Clear send a
 * result Intent to the target fragment through onActivityResult, then dismiss.
 */
package com.melralin.comic_novel.comic.views.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.viewbinder.ItemFilterPublisherViewBinder
import com.melralin.comic_novel.comic.viewbinder.ItemFilterPublisherViewBinder.ItemPublisher
import com.melralin.comic_novel.comic.viewbinder.ItemFilterPublisherViewBinder.ItemPublisherByFilterTitleMapper
import com.melralin.comic_novel.comic.viewbinder.ItemFilterSortByViewBinder
import com.melralin.comic_novel.comic.viewbinder.ItemFilterSortByViewBinder.ItemSortBy
import com.melralin.comic_novel.comic.viewbinder.ItemFilterSortByViewBinder.ItemSortByByFilterTitleMapper
import com.melralin.comic_novel.comic.viewbinder.ItemFilterWeeklyHeaderViewBinder
import com.melralin.comic_novel.comic.viewbinder.ItemFilterWeeklyHeaderViewBinder.ItemHeader
import com.melralin.comic_novel.comic.viewmodel.FilterWeeklyViewModel
import com.melralin.comic_novel.databinding.DialogFilterWeeklyBinding
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.drakeet.multitype.MultiTypeAdapter

import kotlin.jvm.JvmStatic

import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterWeeklyDialog : DialogFragment() {
    private lateinit var filterWeeklyBinding: DialogFilterWeeklyBinding
    private val mAdapter = MultiTypeAdapter()
    /**
     * Starting selection from the arguments; it is set in onCreate, before any view callback reads
     * it.
     */
    private lateinit var inputFilterSelected: FilterWeeklyDialogBundle.Data

    /**
     * Injected by Koin and scoped to this fragment; it is also handed to the binding so layout
     * expressions can reach it.
     */
    private val filterWeeklyViewModel: FilterWeeklyViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inputFilterSelected = FilterWeeklyDialogBundle().getInputFilterSelected(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        filterWeeklyBinding = DialogFilterWeeklyBinding.inflate(inflater, container, false)
        filterWeeklyBinding.filterWeeklyViewModel = filterWeeklyViewModel
        // Lets the binding observe lifecycle-aware data only while the view exists.
        filterWeeklyBinding.lifecycleOwner = viewLifecycleOwner
        return filterWeeklyBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binders are registered in initView before requestData, so the adapter can handle every
        // row type by the time items arrive.
        initView()
        filterWeeklyViewModel.requestData(
            inputFilterSelected.selectedPublisher,
            inputFilterSelected.selectedSortBy
        )
    }

    private fun initView() {
        filterWeeklyBinding.imgFilterWeeklyClose.setOnClickListener {
            closeFilter()
        }
        filterWeeklyBinding.txtFilterWeeklyClear.setOnClickListener {
            // Empty ids for both fields send a cleared selection that still carries the original
            // title type.
            saveFilterWithTarget("", "")
            closeFilter()
        }

        filterWeeklyBinding.txtFilterWeeklySave.setOnClickListener {
            // Uses the current picks held by the view model, not the starting arguments.
            saveFilterWithTarget(
                filterWeeklyViewModel.getPublisherSelectedId(),
                filterWeeklyViewModel.getSortBySelectedId()
            )
            closeFilter()
        }
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, after the dialog window exists, so the dialog fills the screen instead
        // of wrapping its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before content is set, so this runs here, before the
        // fragment attaches its view.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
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
        filterWeeklyBinding.rvFilterWeekly.layoutManager = LinearLayoutManager(context)
        filterWeeklyBinding.rvFilterWeekly.setHasFixedSize(true)
        // With no item animator, diff updates redraw changed rows without animation.
        filterWeeklyBinding.rvFilterWeekly.itemAnimator = null

        // A click on either row type only forwards the underlying filter item to the view model;
        // the position argument is ignored.
        mAdapter.register(ItemFilterSortByViewBinder(object :
            ItemFilterSortByViewBinder.ItemFilterSortByClickListener {
            override fun itemClick(sortBy: ItemSortBy, position: Int) {
                filterWeeklyViewModel.onCheckSelectedSortBy(sortBy.itemFilterSortBy)
            }
        }))
        mAdapter.register(ItemFilterPublisherViewBinder(object :
            ItemFilterPublisherViewBinder.ItemFilterPublisherClickListener {
            override fun itemClick(publisher: ItemPublisher, position: Int) {
                filterWeeklyViewModel.onCheckSelectedPublisher(publisher.itemFilterPublisher)
            }
        }))
        // Header rows take no click listener.
        mAdapter.register(ItemFilterWeeklyHeaderViewBinder())

        filterWeeklyBinding.rvFilterWeekly.adapter = mAdapter
    }

    private fun saveFilterWithTarget(
        publisherSelectedId: String,
        sortBySelectedId: String
    ) {
        // Keeps the title type from the starting selection and replaces only the publisher and
        // sort ids.
        val returnIntent = FilterWeeklyDialogBundle().createIntent(
            FilterWeeklyDialogBundle.Data.CREATOR.run {
                FilterWeeklyDialogBundle.Data(
                    inputFilterSelected.titleType,
                    publisherSelectedId,
                    sortBySelectedId
                )
            }
        )
        // With no target fragment the result goes nowhere, but the caller still dismisses the
        // dialog.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, returnIntent)
    }

    private fun closeFilter() {
        dismiss()
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("items")
        fun setFilterWeeklyFilterList(
            recyclerView: RecyclerView, filterModel: FilterWeeklyViewModel.FilterWeeklyModel
        ) {
            // Builds the flat row list in a fixed order: sort section first, then publisher
            // section. For example, two sort options and no publishers give [sort header, sort
            // item, sort item]. An empty section adds no header at all. The finished list goes to
            // the adapter set in setupRecyclerView.
            val items = ArrayList<Any>()
            if (filterModel.itemSortBy.isNotEmpty()) {
                // Header type 0: sort-by section
                items.add(
                    ItemHeader(
                        recyclerView.context.getString(R.string.msg_filter_sort_by), 0
                    )
                )
                val itemSortBys = ItemSortByByFilterTitleMapper().mapList(filterModel.itemSortBy)
                items.addAll(itemSortBys)
            }
            if (filterModel.itemPublisher.isNotEmpty()) {
                // Header type 1: publisher section
                items.add(
                    ItemHeader(
                        recyclerView.context.getString(R.string.msg_filter_publisher), 1
                    )
                )
                val itemPublisher =
                    ItemPublisherByFilterTitleMapper().mapList(filterModel.itemPublisher)
                items.addAll(itemPublisher)
            }
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(items)
        }
    }

    companion object {
        /**
         * The selection goes into the arguments because they survive fragment re-creation, while
         * plain fields would be lost.
         */
        fun newInstance(
            data: FilterWeeklyDialogBundle.Data
        ): FilterWeeklyDialog {
            val fragment = FilterWeeklyDialog()
            val args = FilterWeeklyDialogBundle().createInputFilterSelectedBundle(data)
            fragment.arguments = args

            return fragment
        }
    }
}
