/*
 * Shows the e-comic Top 50 as a vertical list of Top50RectangleTitle rows, bound to a
 * Top50SharedViewModel taken from the host activity. onCreateView must run first, since it creates
 * the binding that both setup steps in onViewCreated use. Row taps come back through onTitleClick
 * and go to AppNavigator, and the filter icon posts the e-comic content type to the shared view
 * model.
 */
package com.melralin.search_filter.views.top50.ecomic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.domain.enums.EnumContentType
import com.melralin.navigation.AppNavigator
import com.melralin.search_filter.databinding.FragmentEComicTop50Binding
import com.melralin.search_filter.models.Top50RectangleTitle
import com.melralin.search_filter.views.TitleClickEvent
import com.melralin.search_filter.views.genre.RectangleTop50ViewBinder
import com.melralin.search_filter.views.top50.Top50SharedViewModel
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class Top50EComicFragment : BaseFragment(), TitleClickEvent {

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mEComicTop50Binding: FragmentEComicTop50Binding

    private val mEComicTop50Adapter = MultiTypeAdapter()

    private val appNavigator: AppNavigator by inject()

    companion object {
        fun newInstance(): Top50EComicFragment {
            return Top50EComicFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    /**
     * Koin's sharedViewModel takes this from the host activity, so fragments in that activity
     * share its isShowFilter.
     */
    private val mSharedViewModel: Top50SharedViewModel by sharedViewModel()
    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }

    override fun onTitleClick(id: Int, contentType: String) {
        // context is null once the fragment is detached, and the click is then dropped.
        context?.apply {
                appNavigator.goToTitleScreen(this, id, contentType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mEComicTop50Binding = FragmentEComicTop50Binding.inflate(inflater, container, false)
        mEComicTop50Binding.viewModel = mSharedViewModel
        // Ties data-binding observation to the view's lifetime, not the fragment's, so it stops
        // when the view is destroyed.
        mEComicTop50Binding.lifecycleOwner = viewLifecycleOwner
        return mEComicTop50Binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupEvent()
    }

    private fun setupEvent() {
        mEComicTop50Binding.layoutFilter.imgFilter.setOnClickListener {
            // postValue delivers later on the main thread; the content-type value tells the
            // observer which list asked for the filter.
            mSharedViewModel.isShowFilter.postValue(EnumContentType.ECOMIC.value)
        }
    }

    private fun setupRecyclerView() {
        // Setup recyclerview Top50 EComic
        mEComicTop50Binding.rvEComicTop50.layoutManager = LinearLayoutManager(activity)
        mEComicTop50Binding.rvEComicTop50.setHasFixedSize(true)
        mEComicTop50Adapter.register(
            Top50RectangleTitle::class.java,
            RectangleTop50ViewBinder(this)
        ) // this is Click Event
        mEComicTop50Binding.rvEComicTop50.adapter = mEComicTop50Adapter
    }
}
