/*
 * Does the same work for webnovel titles: a vertical list backed by a MultiTypeAdapter, with the
 * shared activity-scoped Top50SharedViewModel bound into the layout. A row tap comes back through
 * TitleClickEvent and opens the title screen. The filter icon posts the webnovel content type, so
 * whatever observes isShowFilter can tell which tab asked for the filter.
 */
package com.melralin.search_filter.views.top50.webnovel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.domain.enums.EnumContentType
import com.melralin.navigation.AppNavigator
import com.melralin.search_filter.databinding.FragmentWebNovelTop50Binding
import com.melralin.search_filter.models.Top50SquareTitle
import com.melralin.search_filter.views.TitleClickEvent
import com.melralin.search_filter.views.genre.SquareTop50ViewBinder
import com.melralin.search_filter.views.top50.Top50SharedViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class Top50WebNovelFragment : BaseFragment(), TitleClickEvent {

    private lateinit var mWebNovelTop50Binding: FragmentWebNovelTop50Binding
    private val mWebNovelTop50Adapter = MultiTypeAdapter()
    private val appNavigator: AppNavigator by inject()
    private val mSharedViewModel: Top50SharedViewModel by sharedViewModel()

    companion object {
        fun newInstance(): Top50WebNovelFragment {
            val args = Bundle()
            val fragment = Top50WebNovelFragment()
            // The arguments Bundle is empty, so the fragment takes no setup values from its
            // caller.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onTitleClick(id: Int, contentType: String) {
        // Without a context, for example after detaching, navigation is skipped rather than
        // failing.
        context?.let { appNavigator.goToTitleScreen(it, id, contentType) }
    }

    override fun getViewModel(): BaseViewModel? = mSharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mWebNovelTop50Binding = FragmentWebNovelTop50Binding.inflate(inflater, container, false).apply {
            viewModel = mSharedViewModel
            // Tying the binding to viewLifecycleOwner stops layout observers when the view is torn
            // down but the fragment is kept, such as on the back stack.
            lifecycleOwner = viewLifecycleOwner
        }
        return mWebNovelTop50Binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupEvent()
    }

    private fun setupEvent() {
        mWebNovelTop50Binding.layoutFilter.imgFilter.setOnClickListener {
            // postValue may be called from any thread, and its value reaches observers on the main
            // thread after this click handler has finished.
            mSharedViewModel.isShowFilter.postValue(EnumContentType.WEBNOVEL.value)
        }
    }

    private fun setupRecyclerView() {
        mWebNovelTop50Binding.rvWebNovelTop50.layoutManager = LinearLayoutManager(activity)
        // Fixed size means adapter changes do not resize the RecyclerView, so it can skip
        // re-measuring itself when items change.
        mWebNovelTop50Binding.rvWebNovelTop50.setHasFixedSize(true)
        mWebNovelTop50Adapter.register(Top50SquareTitle::class.java, SquareTop50ViewBinder(this))
        mWebNovelTop50Binding.rvWebNovelTop50.adapter = mWebNovelTop50Adapter
    }

}
