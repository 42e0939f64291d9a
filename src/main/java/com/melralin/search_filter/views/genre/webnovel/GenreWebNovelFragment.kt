/*
 * Shows the web novels of one genre as a vertical list and opens a title's screen when a row is
 * tapped. The genre id goes from newInstance into the fragment arguments, and onCreate copies it
 * into mGenreId. onViewCreated then passes it to the activity-scoped GenreSharedViewModel so the
 * list can load. SquareGenreBinder draws each GenreSquareTitle row and gets this fragment as its
 * TitleClickEvent, so taps come back to onTitleClick and go on to AppNavigator.
 */
package com.melralin.search_filter.views.genre.webnovel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.AppNavigator
import com.melralin.search_filter.databinding.FragmentWebNovelGenreBinding
import com.melralin.search_filter.models.GenreSquareTitle
import com.melralin.search_filter.views.TitleClickEvent
import com.melralin.search_filter.views.genre.GenreSharedViewModel
import com.melralin.search_filter.views.genre.SquareGenreBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GenreWebNovelFragment : BaseFragment(), TitleClickEvent {


    private lateinit var mWebNovelGenreBinding: FragmentWebNovelGenreBinding

    /**
     * Stays empty until onCreate reads the arguments, and also stays empty if the GENRE_ID key is
     * absent.
     */
    private var mGenreId = ""

    private val mWebNovelGenreAdapter = MultiTypeAdapter()

    private val appNavigator: AppNavigator by inject()

    /**
     * Does nothing when context is null, meaning the fragment was detached before the tap arrived.
     */
    override fun onTitleClick(id: Int, contentType: String) {
        context?.let {
            appNavigator.goToTitleScreen(it,id, contentType)
        }
    }

    // Scoped to the host activity so sibling genre tabs share one instance
    private val mSharedViewModel: GenreSharedViewModel by sharedViewModel()

    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }

    companion object {
        /**
         * This is the only place the GENRE_ID key is written. onCreate reads the same key, so both
         * must change together.
         */
        fun newInstance(genreId: String) = GenreWebNovelFragment().apply {
            arguments = Bundle().apply {
                putString("GENRE_ID",genreId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires arguments to be set, as newInstance does; a fragment built without them throws
        // here.
        mGenreId = arguments!!.getString("GENRE_ID","")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mWebNovelGenreBinding = FragmentWebNovelGenreBinding.inflate(inflater,container,false)
        mWebNovelGenreBinding.viewModel = mSharedViewModel
        // Uses the view's lifecycle, so bound observers stop when the view is destroyed even if
        // the fragment stays alive.
        mWebNovelGenreBinding.lifecycleOwner = viewLifecycleOwner
        return mWebNovelGenreBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Runs after the adapter is attached. It fires again each time the view is recreated, for
        // example on return from the back stack.
        mSharedViewModel.getWebNovels(mGenreId)
    }

    private fun setupRecyclerView() {
        mWebNovelGenreBinding.rvWebNovelGenre.layoutManager = LinearLayoutManager(activity)
        mWebNovelGenreBinding.rvWebNovelGenre.setHasFixedSize(true)

        // Passing this makes the fragment the click target for every genre row.
        mWebNovelGenreAdapter.register(
            GenreSquareTitle::class.java,
            SquareGenreBinder(this)
        )

        mWebNovelGenreBinding.rvWebNovelGenre.adapter = mWebNovelGenreAdapter

    }

}
