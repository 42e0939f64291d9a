/*
 * Shows favorite hashtags in a vertical list with dividers and opens a hashtag's screen when a row
 * is tapped. The view model is attached to the layout binding and reloads favorites in onResume.
 * Its hashtagsLiveData decides whether the empty view shows. Rows come from
 * HashTagFavoriteViewBinder, which calls back into this fragment as its HashTagClickListener, and
 * the tapped item's id goes to AppNavigator.
 */
package com.melralin.search_filter.views.main.hashtag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.navigation.AppNavigator
import com.melralin.search_filter.R
import com.melralin.search_filter.databinding.FragmentFavoriteHashtagBinding
import com.melralin.search_filter.models.HashTagItem
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HashTagFavoriteFragment : BaseFragment(), HashTagClickListener {

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mHashTagFavoriteBinding: FragmentFavoriteHashtagBinding
    private val mHashTagFavoritesAdapter = MultiTypeAdapter()
    private val appNavigator: AppNavigator by inject()

    private val mHashTagFavoriteViewModel: HashTagFavoriteViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = mHashTagFavoriteViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        mHashTagFavoriteBinding = FragmentFavoriteHashtagBinding.inflate(inflater, container, false)
        mHashTagFavoriteBinding.viewModel = mHashTagFavoriteViewModel
        // Lets LiveData used in the layout's bindings update while the view is alive and stop when
        // the view is destroyed.
        mHashTagFavoriteBinding.lifecycleOwner = viewLifecycleOwner

        initView()
        return mHashTagFavoriteBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        // A null list and an empty list both show the empty view; any non-empty list hides it.
        mHashTagFavoriteViewModel.hashtagsLiveData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) mHashTagFavoriteBinding.root.findViewById<View>(R.id.mEmptyView).gone()
            else mHashTagFavoriteBinding.root.findViewById<View>(R.id.mEmptyView).visible()
        }

        mHashTagFavoriteBinding.toolbarHashTag.imgHashTagFavoriteBack.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than once means that returning from another screen refreshes the
        // list.
        mHashTagFavoriteViewModel.getHashTagFavorites()
    }

    private fun setupRecyclerView() {
        mHashTagFavoriteBinding.recyclerHashtagFavorite.apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    activity,
                    DividerItemDecoration.VERTICAL
                )
            )

            // Maps HashTagItem to its row binder, with this fragment as the click listener;
            // without this mapping the adapter cannot render these items.
            mHashTagFavoritesAdapter.register(
                HashTagItem::class.java,
                HashTagFavoriteViewBinder( this@HashTagFavoriteFragment)
            )
            adapter = mHashTagFavoritesAdapter
        }
    }

    private fun initView() {

    }

    override fun onHashTagItemClick(hashtag: HashTagItem) {
        // context is null once the fragment is detached, so a late click then does nothing.
        context?.let { appNavigator.goToHashTagScreen(it, hashtag.id) }
    }
}
