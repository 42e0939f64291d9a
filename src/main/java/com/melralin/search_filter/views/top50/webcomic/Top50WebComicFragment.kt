/*
 * Shows the webnovel Top 50 list in a vertical RecyclerView and sends title taps to AppNavigator.
 * The layout binding and the filter button both use a Top50SharedViewModel from Koin's
 * sharedViewModel, which is scoped to the host activity and so shared with sibling fragments
 * there. The lateinit binding is set in onCreateView, so onViewCreated's setup steps depend on
 * that call coming first.
 */
package com.melralin.search_filter.views.top50.webcomic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.domain.enums.EnumContentType
import com.melralin.navigation.AppNavigator
import com.melralin.search_filter.databinding.FragmentWebComicTop50Binding
import com.melralin.search_filter.models.Top50SquareTitle
import com.melralin.search_filter.views.TitleClickEvent
import com.melralin.search_filter.views.genre.SquareTop50ViewBinder
import com.melralin.search_filter.views.top50.Top50SharedViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class Top50WebComicFragment : BaseFragment(), TitleClickEvent {

    private lateinit var mWebComicTop50Binding: FragmentWebComicTop50Binding
    /**
     * The adapter is created with the fragment, not its view, so the same instance is reattached
     * each time a new view is built.
     */
    private val mWebComicTop50Adapter = MultiTypeAdapter()
    private val appNavigator: AppNavigator by inject()
    private val mSharedViewModel: Top50SharedViewModel by sharedViewModel()

    companion object {
        fun newInstance(): Top50WebComicFragment {
            val args = Bundle()
            val fragment = Top50WebComicFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onTitleClick(id: Int, contentType: String) {
        // context is null once the fragment is detached, so a late click is dropped instead of
        // navigating.
        context?.let { appNavigator.goToTitleScreen(it, id, contentType) }
    }

    override fun getViewModel(): BaseViewModel? = mSharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mWebComicTop50Binding = FragmentWebComicTop50Binding.inflate(inflater, container, false).apply {
            viewModel = mSharedViewModel
            // The view's lifecycle stops LiveData observers in the layout when the view is
            // destroyed, even if the fragment instance survives.
            lifecycleOwner = viewLifecycleOwner
        }
        return mWebComicTop50Binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupEvent()
    }

    private fun setupEvent() {
        mWebComicTop50Binding.layoutFilter.imgFilter.setOnClickListener {
            // postValue delivers the value later on the main thread, so observers see the webcomic
            // content type after this listener returns.
            mSharedViewModel.isShowFilter.postValue(EnumContentType.WEBCOMIC.value)
        }
    }

    private fun setupRecyclerView() {
        mWebComicTop50Binding.rvWebComicTop50.layoutManager = LinearLayoutManager(activity)
        mWebComicTop50Binding.rvWebComicTop50.setHasFixedSize(true)
        // Only Top50SquareTitle items get a binder, and it holds this fragment as its
        // TitleClickEvent so row taps reach onTitleClick.
        mWebComicTop50Adapter.register(Top50SquareTitle::class.java, SquareTop50ViewBinder(this))
        mWebComicTop50Binding.rvWebComicTop50.adapter = mWebComicTop50Adapter
    }

}
