/*
 * Shows one reading-history list in a bookshelf tab, for an item type passed through its
 * arguments. newInstance stores the type, onCreateView inflates a data-bound layout wired to the
 * history view model, and onViewCreated sets up the list, the buttons and the data load. Data
 * binding calls setItems with a HistoryListModel, which diffs the adapter's current items against
 * the new ones. Row clicks arrive through the view binder's LiveData and become a chapter
 * navigation action for the view model's bookshelf type.
 */
package com.melralin.bookshelf.views.tabs.history.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.bookshelf.databinding.FragmentBookshelfHistoryListBinding
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.model.toChapterNavigateAction
import com.melralin.bookshelf.views.tabs.history.model.BookshelfHistoryItem
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.applyVerticalDecorator
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common_jvm.extension.nullable.default
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.drakeet.multitype.MultiTypeAdapter

import org.koin.androidx.viewmodel.ext.android.getViewModel

import kotlin.jvm.JvmStatic

class BookshelfHistoryListFragment : BaseFragment() {
    companion object {
        private const val ITEM_TYPE = "item_type"
        /**
         * The type is stored as a parcelable under ITEM_TYPE, which getItemType reads back.
         */
        fun newInstance(itemType: BookshelfItemType): BookshelfHistoryListFragment {
            val fragment = BookshelfHistoryListFragment()
            fragment.arguments = bundleOf(Pair(ITEM_TYPE, itemType))
            return fragment
        }
    }

    private lateinit var binding: FragmentBookshelfHistoryListBinding

    /**
     * Resolved through Koin on first access, which happens in onCreateView when the binding
     * receives it.
     */
    private val historyViewModel: BookshelfHistoryListViewModel by lazy {
        getViewModel<BookshelfHistoryListViewModel>()
    }
    override fun getViewModel(): BaseViewModel = historyViewModel

    /**
     * Created with the fragment rather than the view, so it outlives view recreation while
     * setupRecyclerView registers a new binder each time.
     */
    private val multiTypeAdapter = MultiTypeAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentBookshelfHistoryListBinding.inflate(inflater, container, false)
        binding.apply {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            lifecycleOwner = viewLifecycleOwner
            viewModel = historyViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initViews()
    }

    private fun FragmentBookshelfHistoryListBinding.initViews() {
        setupRecyclerView()
        btnGoToComic.setOnClickListener {
            navigateTo(MainComicNavigateAction)
        }
        btnGotoNovel.setOnClickListener {
            navigateTo(MainNovelNavigateAction)
        }
        // Runs on every view creation, including a return from the back stack.
        historyViewModel.initData(type = getItemType())
    }

    /**
     * Falls back to WEB_COMIC when arguments are missing or lack the key.
     */
    private fun getItemType() = (arguments?.getParcelable<BookshelfItemType>(ITEM_TYPE))
        .default(BookshelfItemType.WEB_COMIC)

    private fun FragmentBookshelfHistoryListBinding.setupRecyclerView() {
        recyclerViewHistoryList.layoutManager = LinearLayoutManager(context)
        recyclerViewHistoryList.applyVerticalDecorator()
        recyclerViewHistoryList.adapter = multiTypeAdapter
        val viewBinder = BookshelfHistoryViewBinder()
        // Tied to the view lifecycle so the observer goes away with the view; navigation uses the
        // view model's bookshelfType at click time.
        viewBinder.historyItemClickLiveData.observe(viewLifecycleOwner) {
            val currentBookshelfType = historyViewModel.bookshelfType
            val action = currentBookshelfType.toChapterNavigateAction(it)
            navigateTo(action)
        }
        multiTypeAdapter.register(BookshelfHistoryItem::class.java, viewBinder)
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("items")
        fun setItems(
            recyclerView: RecyclerView,
            historyListModel: BookshelfHistoryListViewModel.HistoryListModel
        ) {
            // The old list is empty when the adapter is absent or not a MultiTypeAdapter, and then
            // the notify call below does nothing.
            val diffCallback = HistoryListDiffCallback(
                oldList =
                (recyclerView.adapter as? MultiTypeAdapter)?.items.defaultEmpty(),
                newList = historyListModel.historyItems
            )
            (recyclerView.adapter as? MultiTypeAdapter)?.notifyWithDiffUtil(
                newItems = historyListModel.historyItems,
                diffCallback = diffCallback
            )
        }
    }

    object MainComicNavigateAction : NavigateAction.ToAction()
    object MainNovelNavigateAction : NavigateAction.ToAction()
}
