/*
 * Shows downloaded chapters grouped under title headers, where a chapter can be opened or, in edit
 * mode, selected and deleted. The fragment routes button and row clicks to the view model from
 * Koin. It calls initData once its views are set up. Data binding passes the view model's
 * DownloadListModel to the Binding adapters, which flatten it into header and chapter rows and
 * diff those rows into the fragment's MultiTypeAdapter. Row clicks arrive through the chapter
 * binder's LiveData and either toggle a selection or mark the chapter read and navigate.
 */
package com.melralin.bookshelf.views.tabs.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.bookshelf.R
import com.melralin.bookshelf.databinding.FragmentBookshelfDownloadBinding
import com.melralin.bookshelf.views.tabs.download.BookshelfDownloadViewModel.DownloadListModel
import com.melralin.bookshelf.views.tabs.download.model.BookshelfTitleDownloadItem
import com.melralin.bookshelf.views.widgets.HeaderItemDecoration
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.DialogPositiveCallback
import com.melralin.common.extension.applyVerticalDecorator
import com.melralin.common.extension.showAlertDialog
import com.melralin.common.extension.showToast
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.navigation.title_detail.TitleContentType
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel

class BookshelfDownloadFragment : BaseFragment() {
    private lateinit var binding: FragmentBookshelfDownloadBinding
    /**
     * Resolved on first access rather than at construction, then reused by getViewModel and the
     * click handlers.
     */
    private val bookshelfViewModel by lazy { getKoinViewModel<BookshelfDownloadViewModel>() }
    /**
     * The header decoration's lambda reads this adapter's item list, and setItems diffs into the
     * same list through recyclerView.adapter.
     */
    private val multiTypeAdapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun getViewModel(): BaseViewModel {
        return bookshelfViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentBookshelfDownloadBinding.inflate(inflater, container, false).also {
            binding = it
            // Binding expressions backed by LiveData only refresh with a lifecycle owner; using
            // the view's owner stops updates once the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = bookshelfViewModel
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        setupRecyclerView()
        binding.btnEditDownloadList.setOnClickListener {
            bookshelfViewModel.editDownloadList()
        }
        binding.btnCancelDownloadListEditing.setOnClickListener {
            bookshelfViewModel.cancelDownloadListEditing()
        }
        binding.btnDeleteDownloadList.setOnClickListener {
            activity?.showAlertDialog(
                getString(R.string.msg_confirm_delete_download),
                getString(R.string.download_delete_yes),
                getString(R.string.download_delete_no),
                object : DialogPositiveCallback {
                    override fun onPositiveClicked() {
                        bookshelfViewModel.deleteDownloadList()
                    }
                },
                null
            )
        }
        binding.cbSelectAll.setOnClickListener {
            bookshelfViewModel.selectAll()
        }
        bookshelfViewModel.deleteDownloadSuccess.observe(viewLifecycleOwner) {
            showToast(R.string.toast_download_deleted)
        }
        // Runs after every click listener and the delete observer are registered.
        bookshelfViewModel.initData()
    }

    private fun setupRecyclerView() {
        binding.recyclerViewDownloadList.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewDownloadList.applyVerticalDecorator()
        // The lambda marks a position as a header only when its row is a
        // BookshelfTitleDownloadItem; getOrNull makes positions past the end count as non-headers.
        binding.recyclerViewDownloadList.addItemDecoration(HeaderItemDecoration(
            binding.recyclerViewDownloadList
        ) { position ->
            multiTypeAdapter.items.defaultEmpty().getOrNull(position) is BookshelfTitleDownloadItem
        })
        binding.recyclerViewDownloadList.adapter = multiTypeAdapter
        BookshelfDownloadViewBinder().also {
            multiTypeAdapter.register(BookshelfDownloadViewBinder.Item::class.java, it)
            it.itemClickLiveData.observe(viewLifecycleOwner) { item ->
                if (bookshelfViewModel.isEditing()) {
                    bookshelfViewModel.select(item.titleId, item.chapterId)
                    return@observe
                }
                bookshelfViewModel.markWasRead(item.titleId, item.chapterId, item.contentType)
                // contentType 0 opens as WEB_COMIC and 1 as E_COMIC; any other value, such as 2,
                // falls back to WEB_COMIC.
                navigateTo(
                    action = ChapterDetailNavigateAction(
                        titleId = item.titleId,
                        chapterId = item.chapterId,
                        titleContentType = when(item.contentType) {
                            0 -> TitleContentType.WEB_COMIC
                            1 -> TitleContentType.E_COMIC
                            else -> TitleContentType.WEB_COMIC
                        }
                    )
                )
            }
        }
        BookshelfDownloadHeaderViewBinder().also {
            multiTypeAdapter.register(BookshelfTitleDownloadItem::class.java, it)
        }
    }

    /**
     * Carries the ids and content type handed to navigateTo when a chapter row is opened outside
     * edit mode.
     */
    data class ChapterDetailNavigateAction(
        val titleId: Int,
        val chapterId: Int,
        val titleContentType: TitleContentType
    ): NavigateAction.ToAction()

    object Binding {
        @BindingAdapter("items")
        @JvmStatic
        fun setItems(recyclerView: RecyclerView, downloadListModel: DownloadListModel) {
            // Flattens titles into one list: each title with chapters adds its header and then one
            // row per chapter, while titles with no chapters are dropped. For example, title A
            // with 2 chapters and title B with none give [A, A-ch1, A-ch2].
            val dataItems = mutableListOf<Any>()
            // If no MultiTypeAdapter is attached yet, this is null, the diff compares against an
            // empty list, and the update is skipped.
            val currentAdapter = recyclerView.adapter as? MultiTypeAdapter
            downloadListModel.downloadItems.forEach {
                if (it.chapterDownloadItems.isNotEmpty()) {
                    dataItems.add(it)
                    dataItems.addAll(it.chapterDownloadItems.map { chapterItem ->
                        BookshelfDownloadViewBinder.Item(
                            it.titleId, contentType = it.contentType, chapterDownloadItem = chapterItem
                        )
                    })
                }
            }
            // Compares the rows now shown with the new rows, so only the rows that changed are
            // notified.
            val callback = DownloadListDiffCallback(
                oldList = currentAdapter?.items.defaultEmpty(),
                newList = dataItems
            )
            currentAdapter?.notifyWithDiffUtil(dataItems, callback)
        }

        @BindingAdapter("downloadListModel")
        @JvmStatic
        fun setDownloadListModel(textView: TextView, downloadListModel: DownloadListModel) {
            // The button is usable only when at least one chapter is selected; otherwise it is
            // half transparent and disabled.
            if (downloadListModel.getNumberSelected() > 0) {
                textView.alpha = 1f
                textView.isEnabled = true
            } else {
                textView.alpha = 0.5f
                textView.isEnabled = false
            }
        }
    }

    companion object {
        fun newInstance() = BookshelfDownloadFragment()
    }
}
