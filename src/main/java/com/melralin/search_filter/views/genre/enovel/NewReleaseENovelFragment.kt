/*
 * Shows a vertical list of new-release e-novel titles and opens a title's screen when one is
 * tapped. The fragment binds the activity-scoped NewReleaseSharedViewModel to its layout but makes
 * no load call of its own. RectangleNewReleaseBinder reports taps back through onTitleClick, which
 * hands them to AppNavigator.
 */
package com.melralin.search_filter.views.genre.enovel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.AppNavigator
import com.melralin.search_filter.databinding.FragmentENovelNewReleaseBinding
import com.melralin.search_filter.models.NewReleaseRectangleTitle
import com.melralin.search_filter.views.TitleClickEvent
import com.melralin.search_filter.views.newrelease.NewReleaseSharedViewModel
import com.melralin.search_filter.views.newrelease.RectangleNewReleaseBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NewReleaseENovelFragment : BaseFragment(), TitleClickEvent {
    private lateinit var mENovelNewReleaseBinding: FragmentENovelNewReleaseBinding
    private val mENovelNewReleaseAdapter = MultiTypeAdapter()
    private val appNavigator: AppNavigator by inject()
    /**
     * Koin's sharedViewModel takes this from the host activity, so every fragment there that asks
     * for it sees one instance.
     */
    private val mSharedViewModel: NewReleaseSharedViewModel by sharedViewModel()

    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mENovelNewReleaseBinding =
            FragmentENovelNewReleaseBinding.inflate(inflater, container, false)
        mENovelNewReleaseBinding.viewModel = mSharedViewModel
        // Binding to the view's lifecycle ends observation when the view is destroyed, even if the
        // fragment itself is kept.
        mENovelNewReleaseBinding.lifecycleOwner = viewLifecycleOwner
        return mENovelNewReleaseBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the genre fragment, nothing is requested here, so what the list shows depends on
        // the state of the shared view model.
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mENovelNewReleaseBinding.rvENovelNewRelease.layoutManager = LinearLayoutManager(activity)
        mENovelNewReleaseBinding.rvENovelNewRelease.setHasFixedSize(true)
        // Only NewReleaseRectangleTitle is registered, and the binder gets this fragment as its
        // click receiver.
        mENovelNewReleaseAdapter.register(
            NewReleaseRectangleTitle::class.java,
            RectangleNewReleaseBinder(
                this
            )
        )
        mENovelNewReleaseBinding.rvENovelNewRelease.adapter = mENovelNewReleaseAdapter
    }

    override fun onTitleClick(id: Int, contentType: String) {
        // Taps are ignored while the fragment is detached, because the context is null then.
        context?.let { appNavigator.goToTitleScreen(it, id, contentType) }
    }

    companion object {
        fun newInstance() =
            NewReleaseENovelFragment().apply {
                // An empty Bundle is attached because this screen takes no arguments.
                arguments = Bundle()
            }
    }
}
