/*
 * Lists the e-novel Top 50 as vertical Top50RectangleTitle rows on a view model shared with the
 * host activity. The binding is built in onCreateView, and only then does onViewCreated use it to
 * attach the adapter and the filter listener. Selecting a row calls onTitleClick, which opens the
 * title screen through AppNavigator, and the filter icon posts the e-novel content type for
 * whatever observes isShowFilter.
 */
package com.melralin.search_filter.views.top50.enovel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.domain.enums.EnumContentType
import com.melralin.navigation.AppNavigator
import com.melralin.search_filter.databinding.FragmentENovelTop50Binding
import com.melralin.search_filter.models.Top50RectangleTitle
import com.melralin.search_filter.views.TitleClickEvent
import com.melralin.search_filter.views.genre.RectangleTop50ViewBinder
import com.melralin.search_filter.views.top50.Top50SharedViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class Top50ENovelFragment : BaseFragment(), TitleClickEvent {

    private lateinit var mENovelTop50Binding: FragmentENovelTop50Binding

    private val mENovelTop50Adapter = MultiTypeAdapter()

    private val appNavigator: AppNavigator by inject()

    companion object {
        // The bundle is created empty, so no arguments are passed.
        fun newInstance(): Top50ENovelFragment {
            return Top50ENovelFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    private val mSharedViewModel: Top50SharedViewModel by sharedViewModel()
    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }

    override fun onTitleClick(id: Int, contentType: String) {
        context?.apply {
                appNavigator.goToTitleScreen(this, id, contentType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mENovelTop50Binding = FragmentENovelTop50Binding.inflate(inflater, container, false)
        mENovelTop50Binding.viewModel = mSharedViewModel
        mENovelTop50Binding.lifecycleOwner = viewLifecycleOwner
        return mENovelTop50Binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupEvent()
    }

    private fun setupEvent() {
        mENovelTop50Binding.layoutFilter.imgFilter.setOnClickListener {
            // Sends the e-novel value rather than a flag, so one shared LiveData can serve both
            // Top 50 lists.
            mSharedViewModel.isShowFilter.postValue(EnumContentType.ENOVEL.value)
        }
    }

    private fun setupRecyclerView() {
        // Setup recyclerview Top50 ENovel
        mENovelTop50Binding.rvENovelTop50.layoutManager = LinearLayoutManager(activity)
        // Item changes will not make the RecyclerView recalculate its own size.
        mENovelTop50Binding.rvENovelTop50.setHasFixedSize(true)
        // Passing this makes the binder report row taps to onTitleClick; items of any other class
        // have no registered binder.
        mENovelTop50Adapter.register(
            Top50RectangleTitle::class.java,
            RectangleTop50ViewBinder(this)
        ) // this is Click Event
        mENovelTop50Binding.rvENovelTop50.adapter = mENovelTop50Adapter
    }
}
