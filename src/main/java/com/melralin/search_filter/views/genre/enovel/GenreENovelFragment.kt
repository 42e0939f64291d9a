/*
 * Shows the e-novel titles of one genre in a vertical list and opens a title's screen when it is
 * tapped. The genre id travels from newInstance through the fragment arguments to onCreate, and
 * onViewCreated sends it to the activity-scoped GenreSharedViewModel after the list is set up.
 * RectangleGenreBinder reports taps back through onTitleClick, which hands them to AppNavigator.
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
import com.melralin.search_filter.databinding.FragmentENovelGenreBinding
import com.melralin.search_filter.models.GenreRectangleTitle
import com.melralin.search_filter.views.TitleClickEvent
import com.melralin.search_filter.views.genre.GenreSharedViewModel
import com.melralin.search_filter.views.genre.RectangleGenreBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GenreENovelFragment : BaseFragment(), TitleClickEvent {
    /**
     * Stays empty until onCreate reads it from the arguments, and stays empty if the "GENRE_ID"
     * key is absent.
     */
    private var mGenreId: String = ""
    private lateinit var mENovelGenreBinding: FragmentENovelGenreBinding
    private val mENovelGenreAdapter = MultiTypeAdapter()
    private val appNavigator: AppNavigator by inject()
    /**
     * Koin's sharedViewModel resolves this from the host activity, so other fragments in that
     * activity share the same instance and its state.
     */
    private val mSharedViewModel: GenreSharedViewModel by sharedViewModel()

    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was built without arguments, so instances should come from
        // newInstance, which always sets them.
        mGenreId = arguments!!.getString("GENRE_ID", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mENovelGenreBinding = FragmentENovelGenreBinding.inflate(inflater, container, false)
        mENovelGenreBinding.viewModel = mSharedViewModel
        // Binding to the view's lifecycle stops observation when the view is destroyed, even while
        // the fragment itself is kept.
        mENovelGenreBinding.lifecycleOwner = viewLifecycleOwner
        return mENovelGenreBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // This runs after the adapter is attached and again each time the view is recreated, so
        // the request is repeated on every new view.
        mSharedViewModel.getENovels(mGenreId)
    }

    private fun setupRecyclerView() {
        mENovelGenreBinding.rvENovelGenre.layoutManager = LinearLayoutManager(activity)
        mENovelGenreBinding.rvENovelGenre.setHasFixedSize(true)
        // Only GenreRectangleTitle is registered, and the binder gets this fragment so its taps
        // reach onTitleClick.
        mENovelGenreAdapter.register(
            GenreRectangleTitle::class.java,
            RectangleGenreBinder(
                this
            )
        )
        mENovelGenreBinding.rvENovelGenre.adapter = mENovelGenreAdapter
    }

    override fun onTitleClick(id: Int, contentType: String) {
        // A tap arriving while the fragment is detached has a null context and is dropped.
        context?.let { appNavigator.goToTitleScreen(it, id, contentType) }
    }

    companion object {
        fun newInstance(genreId: String) =
            GenreENovelFragment().apply {
                arguments = Bundle().apply {
                    putString("GENRE_ID", genreId)
                }
            }
    }
}
