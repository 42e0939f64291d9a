/*
 * Shows a full-screen dialog with a two-column grid of ranking filters. The selection lives in
 * FilterRankingViewModel. Cancel or Save sends a result straight to the target fragment's
 * onActivityResult and then dismisses the dialog. The calls run in a set order: onCreate reads the
 * input filter from the arguments, onCreateView hands the view model to the layout binding, and
 * onViewCreated registers the adapter's binders before asking the view model for data. Whenever
 * the bound model changes, the "items" binding adapter rebuilds the list in the MultiTypeAdapter
 * that the dialog shares with the grid.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.comic_novel.R
import com.melralin.comic_novel.comic.viewbinder.ActionBarFilterRankingViewBinder
import com.melralin.comic_novel.comic.viewbinder.ActionBarFilterRankingViewBinder.ItemActionBarFilterRankingClickListener
import com.melralin.comic_novel.comic.viewbinder.ItemFilterRankingViewBinder
import com.melralin.comic_novel.comic.viewbinder.ItemFilterRankingViewBinder.ItemFilterRankingClickListener
import com.melralin.comic_novel.comic.viewbinder.ItemFilterRankingViewBinder.ItemRanking
import com.melralin.comic_novel.comic.viewbinder.ItemFilterRankingViewBinder.ItemRankingByFilterTitleMapper
import com.melralin.comic_novel.comic.viewmodel.FilterRankingViewModel
import com.melralin.comic_novel.databinding.DialogFilterRankingBinding
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.drakeet.multitype.MultiTypeAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterRankingDialog : DialogFragment() {
    private val filterRankingViewModel: FilterRankingViewModel by viewModel()
    private lateinit var filterRankingBinding: DialogFilterRankingBinding
    /**
     * Filled in onCreate from the arguments. Its selectedItems seed requestData, and its titleType
     * is echoed back unchanged in the result.
     */
    private lateinit var inputFilterSelected: FilterRankingDialogBundle.Data
    /**
     * The same instance is used for binder registration, the span lookup and, through
     * recyclerView.adapter, by the "items" binding adapter.
     */
    private val mAdapter = MultiTypeAdapter()

    companion object {
        fun newInstance(data: FilterRankingDialogBundle.Data): FilterRankingDialog =
            FilterRankingDialog().apply {
                // Putting the input in the fragment arguments lets it be restored when the system
                // recreates the fragment.
                arguments = FilterRankingDialogBundle().createInputFilterSelectedBundle(data)
            }
    }

    /**
     * Data binding calls this for the layout's "items" attribute each time the bound
     * FilterRankingModel changes.
     */
    object Binding {
        @JvmStatic
        @BindingAdapter("items")
        fun setItemWebComicRankingFilterList(
            recyclerView: RecyclerView,
            filterModel: FilterRankingViewModel.FilterRankingModel
        ) {
            // The mapped ranking items come first and a single action bar is always appended last,
            // so 5 filters give 6 entries.
            val list = mutableListOf<Any>().apply {
                addAll(ItemRankingByFilterTitleMapper().mapList(filterModel.items))
                add(
                    ActionBarFilterRankingViewBinder.ActionBar(1)
                )
            }
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, which reads selectedItems from this value.
        inputFilterSelected = FilterRankingDialogBundle().getInputFilterSelected(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        filterRankingBinding =
            DialogFilterRankingBinding.inflate(inflater, container, false).apply {
                filterRankingViewModel = this@FilterRankingDialog.filterRankingViewModel
                // With the view's lifecycle owner, the layout observes lifecycle-aware data only
                // while the view exists.
                lifecycleOwner = viewLifecycleOwner
            }
        return filterRankingBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binders are registered before requesting data, so any items delivered afterwards have a
        // binder for their type.
        initView()
        filterRankingViewModel.requestData(inputFilterSelected.selectedItems)
    }

    private fun initView() {
        filterRankingBinding.imgFilterRankingClose.setOnClickListener {
            closeFilter()
        }
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()
        // The size is set here because the window has its layout only once the dialog is started,
        // and this makes it fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the dialog's content is set, which has not yet
        // happened in onCreateDialog.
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
        val gridLayoutManager = GridLayoutManager(context, 2).apply {
            // The action bar spans the whole row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With 2 columns, the action bar takes both spans and each ranking takes one.
                    // A position out of range falls back to 1.
                    if (mAdapter.items.getOrNull(position) is ActionBarFilterRankingViewBinder.ActionBar) return 2
                    return 1
                }
            }
        }
        filterRankingBinding.rvFilterRanking.layoutManager = gridLayoutManager
        filterRankingBinding.rvFilterRanking.setHasFixedSize(true)
        // With no animator, toggling a selection redraws the cells without change animations.
        filterRankingBinding.rvFilterRanking.itemAnimator = null

        val itemRankingClickListener = object : ItemFilterRankingClickListener {
            override fun itemClick(ranking: ItemRanking, position: Int) {
                // Only the view model's selection changes here. The grid updates when the model
                // reaches the binding adapter again.
                filterRankingViewModel.onCheckSelected(ranking.comicRankingFilter)
            }
        }
        mAdapter.register(
            ItemRanking::class.java,
            ItemFilterRankingViewBinder(itemRankingClickListener)
        )

        val actionBarBinder = ActionBarFilterRankingViewBinder(
            object : ItemActionBarFilterRankingClickListener {
                override fun onCancel() {
                    // Cancel returns an empty list, which clears the selection rather than keeping
                    // the previous one.
                    saveFilterWithTarget(listOf())
                    closeFilter()
                }

                override fun onSave() {
                    saveFilterWithTarget(filterRankingViewModel.getListIdSelected())
                    closeFilter()
                }
            }
        )
        mAdapter.register(ActionBarFilterRankingViewBinder.ActionBar::class.java, actionBarBinder)
        filterRankingBinding.rvFilterRanking.adapter = mAdapter
    }

    /**
     * The result carries the original titleType with the new ids. If there is no target fragment,
     * no result is delivered.
     */
    private fun saveFilterWithTarget(listIdSelected: List<String>) {
        FilterRankingDialogBundle().createIntent(
            FilterRankingDialogBundle.Data(
                inputFilterSelected.titleType,
                listIdSelected
            )
        ).also {
            targetFragment?.onActivityResult(targetRequestCode,  Activity.RESULT_OK, it)
        }
    }


    private fun closeFilter() {
        this.dismiss()
    }
}
