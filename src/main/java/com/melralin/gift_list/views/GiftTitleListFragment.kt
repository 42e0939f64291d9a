/*
 * Shows the list of titles belonging to one gift and opens a chapter screen when a title is
 * tapped. onCreate rebuilds the gift data from the fragment arguments. onCreateView inflates the
 * data-binding layout and attaches the view model. onViewCreated first sets up the RecyclerView
 * and its adapter, then hands the data to the view model. The "items" binding adapter maps the
 * titles to row items and pushes them into that adapter, so the adapter has to exist before any
 * items arrive.
 */
package com.melralin.gift_list.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.domain.entities.TitleLevel
import com.melralin.gift_list.R
import com.melralin.gift_list.databinding.FragmentGiftTitleListBinding
import com.melralin.gift_list.models.GiftTitle
import com.melralin.gift_list.viewbinder.ItemGiftTitleViewBinder
import com.melralin.gift_list.viewmodel.GiftTitleListViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class GiftTitleListFragment : BaseFragment() {

    private val giftTitleViewModel: GiftTitleListViewModel by viewModel()

    private lateinit var giftTitleListBinding: FragmentGiftTitleListBinding

    /**
     * Stays null when the fragment has no arguments; in that case onViewCreated leaves both the
     * name label and the view model untouched.
     */
    private var data: GiftTitleListBundle.Data? = null


    override fun getViewModel(): BaseViewModel = giftTitleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.let {
            GiftTitleListBundle().getBundle(it)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        giftTitleListBinding = FragmentGiftTitleListBinding.inflate(
            inflater,
            container,
            false
        )

        giftTitleListBinding.giftTitleViewModel = giftTitleViewModel
        // Using the view's lifecycle stops LiveData bound in the layout from updating views after
        // onDestroyView while the fragment itself lives on.
        giftTitleListBinding.lifecycleOwner = viewLifecycleOwner
        return giftTitleListBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setGiftTitleList, because Binding.setItems casts the RecyclerView's
        // adapter and fails if none has been set yet.
        initView()
        data?.apply {
            giftTitleListBinding.txtGiftTitleName.text = this.giftName
            giftTitleViewModel.setGiftTitleList(this)
        }
    }


    private fun initView() {
        setupRecyclerView()
        giftTitleListBinding.imgGiftTitleBack.setOnClickListener{ navigateBack() }
    }

    private fun setupRecyclerView() {
        giftTitleListBinding.rvGiftTitle.layoutManager = LinearLayoutManager(activity)
        giftTitleListBinding.rvGiftTitle.setHasFixedSize(true)

        adDecoration()

        val giftTitleAdapter = MultiTypeAdapter()

        val itemGiftTitleViewBinder = ItemGiftTitleViewBinder()
        // Each tapped title emitted by the binder becomes a ChapterNavigateAction carrying its id
        // and level; observing with viewLifecycleOwner drops the observer when the view is
        // destroyed.
        itemGiftTitleViewBinder.itemClickLiveData.observe(viewLifecycleOwner) {
            val title = it
            navigateTo(
                ChapterNavigateAction(
                    titleId = title.titleId,
                    titleLevel = title.titleLevel
                )
            )
        }
        // Only ItemGiftTitle has a binder registered, so the items given to this adapter must be
        // of that class.
        giftTitleAdapter.register(
            ItemGiftTitleViewBinder.ItemGiftTitle::class.java,
            itemGiftTitleViewBinder
        )

        giftTitleListBinding.rvGiftTitle.adapter = giftTitleAdapter


    }

    private fun adDecoration() {
        val itemDivider =
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // When the drawable lookup returns null, the divider keeps its default drawable instead of
        // being skipped.
        ContextCompat.getDrawable(
            giftTitleListBinding.rvGiftTitle.context,
            R.drawable.divider_list_main
        )?.let {
            itemDivider.setDrawable(it)
        }
        giftTitleListBinding.rvGiftTitle.addItemDecoration(itemDivider)
    }


    companion object {
        fun newInstance(titles: List<GiftTitle>, nameGift: String) =
            GiftTitleListFragment().apply {
                // The titles and name go into arguments so that onCreate can rebuild the same Data
                // after the fragment is recreated.
                arguments = GiftTitleListBundle().createBundle(titles, nameGift)
            }
    }

    object Binding {
        @JvmStatic
        @BindingAdapter("items")
        fun setItems(
            recyclerView: RecyclerView,
            giftTitle: GiftTitleListBundle.Data
        ) {
            // Each GiftTitle becomes one row item with the same five fields; an empty titles list
            // gives an empty item list.
            val items = giftTitle.titles.map {
                ItemGiftTitleViewBinder.ItemGiftTitle(
                    it.thumbnail,
                    it.titleName,
                    it.author,
                    it.titleId,
                    it.titleLevel
                )
            }
            (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(items)
        }
    }

    /**
     * Carries what the chapter screen needs: the tapped title's id and level.
     */
    data class ChapterNavigateAction(
        val titleId: Int,
        val titleLevel: TitleLevel
    ) : NavigateAction.ToAction()

}
