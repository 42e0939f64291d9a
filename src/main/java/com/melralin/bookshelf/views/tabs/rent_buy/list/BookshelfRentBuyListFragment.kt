/*
 * Shows the rent/buy items of one item type in a RecyclerView that is filled through data binding.
 * The fragment reads its type from the arguments, attaches the adapter and the click-to-navigation
 * observer, then passes the type to the view model. The "items" binding adapter diffs each new
 * list against the adapter's current items.
 */
package com.melralin.bookshelf.views.tabs.rent_buy.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralin.bookshelf.databinding.FragmentBookshelfRentBuyListBinding
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.model.toChapterNavigateAction
import com.melralin.bookshelf.views.tabs.rent_buy.model.BookshelfRentBuyItem
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.applyVerticalDecorator
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.drakeet.multitype.MultiTypeAdapter

import kotlin.jvm.JvmStatic

import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel

class BookshelfRentBuyListFragment : BaseFragment() {
  companion object {
    private val ITEM_TYPE = "item_type"

    /**
     * The type goes into the argument bundle so a fragment recreated through the no-argument
     * constructor still finds it in getItemType.
     */
    fun newInstance(itemType: BookshelfItemType) = BookshelfRentBuyListFragment().apply {
      arguments = bundleOf(ITEM_TYPE to itemType)
    }
  }

  private lateinit var binding: FragmentBookshelfRentBuyListBinding
  private val bookshelfViewModel: BookshelfRentBuyListViewModel by lazy {
    getKoinViewModel<BookshelfRentBuyListViewModel>()
  }
  private val multiTypeAdapter: MultiTypeAdapter = MultiTypeAdapter()

  override fun getViewModel(): BaseViewModel =
    bookshelfViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Setting lifecycleOwner lets LiveData in the layout expressions update the views while the
    // view lifecycle is active.
    binding = FragmentBookshelfRentBuyListBinding.inflate(inflater, container, false).apply {
      lifecycleOwner = viewLifecycleOwner
      viewModel = bookshelfViewModel
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initViews()
  }

  private fun initViews() {
    setupRecyclerView()

    // This runs after setupRecyclerView, so the adapter is already attached when the binding
    // adapter receives items.
    bookshelfViewModel.initData(getItemType())
  }

  private fun getItemType(): BookshelfItemType {
    // Missing arguments or a missing entry fall back to WEB_COMIC.
    return arguments?.getParcelable<BookshelfItemType>(ITEM_TYPE) ?: BookshelfItemType.WEB_COMIC
  }

  private fun setupRecyclerView() {
    binding.recyclerViewRentBuyList.apply {
      layoutManager = LinearLayoutManager(this@BookshelfRentBuyListFragment.context)
      applyVerticalDecorator()
    }
    binding.recyclerViewRentBuyList.adapter = multiTypeAdapter

    val viewBinder = BookshelfRentBuyViewBinder()
    // Each click emits a title id, which is combined with the view model's bookshelf type to build
    // the navigation action. Observing on viewLifecycleOwner ends delivery when the view is
    // destroyed.
    viewBinder.rentBuyItemClickLiveData.observe(viewLifecycleOwner) { titleId ->
      navigateTo(bookshelfViewModel.getBookshelfType().toChapterNavigateAction(titleId))
    }
    multiTypeAdapter.register(BookshelfRentBuyItem::class.java, viewBinder)
  }

  object Binding {
    @BindingAdapter("items")
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, rentBuyListModel: BookshelfRentBuyListViewModel.RentBuyListModel) {
      // If the RecyclerView has no MultiTypeAdapter yet, prevAdapter is null and this update is
      // silently dropped.
      val prevAdapter = recyclerView.adapter as? MultiTypeAdapter

      // The old list defaults to empty, so on the first delivery every item is reported as
      // inserted.
      val diffCallback = RentBuyListDiffCallback(
        prevAdapter?.items.defaultEmpty(),
        rentBuyListModel.rentBuyItems
      )
      prevAdapter?.notifyWithDiffUtil(rentBuyListModel.rentBuyItems, diffCallback)
    }
  }
}
