/*
 * Shows one genre's web comics in a vertical list. newInstance stores the genre id in the
 * arguments and onCreate reads it back. onViewCreated then builds the list and asks the
 * activity-scoped GenreSharedViewModel for that genre, so the id is always read before it is used.
 * Row taps return through onTitleClick.
 */
package com.melralin.search_filter.views.genre.webcomic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.AppNavigator
import com.melralin.search_filter.databinding.FragmentWebComicGenreBinding
import com.melralin.search_filter.models.GenreSquareTitle
import com.melralin.search_filter.views.TitleClickEvent
import com.melralin.search_filter.views.genre.GenreSharedViewModel
import com.melralin.search_filter.views.genre.SquareGenreBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GenreWebComicFragment : BaseFragment(), TitleClickEvent {
    private lateinit var mWebComicGenreBinding: FragmentWebComicGenreBinding
    private val mWebComicGenreAdapter = MultiTypeAdapter()
    private val appNavigator by inject<AppNavigator>()
    /**
     * Scoped to the host activity, so other fragments in the same activity get this same instance
     * and its state.
     */
    private val mSharedViewModel: GenreSharedViewModel by sharedViewModel(from = { activity as ViewModelStoreOwner })
    /**
     * Empty until onCreate runs, and stays empty if the arguments hold no genre id.
     */
    private var mGenreId: String = ""

    companion object {
        /**
         * Creating the fragment without this factory leaves arguments null, and the non-null
         * assertion in onCreate then throws.
         */
        fun newInstance(genreId: String): GenreWebComicFragment {
            val bundle = Bundle()
            bundle.putString("GENRE_ID", genreId)
            val fragment = GenreWebComicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onTitleClick(id: Int, contentType: String) {
        // When the fragment is detached, context is null and the tap is ignored.
        context?.let { appNavigator.goToTitleScreen(it, id, contentType) }
    }

    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mGenreId = arguments!!.getString("GENRE_ID", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mWebComicGenreBinding = FragmentWebComicGenreBinding.inflate(inflater, container, false)
        mWebComicGenreBinding.viewModel = mSharedViewModel
        mWebComicGenreBinding.lifecycleOwner = viewLifecycleOwner
        return mWebComicGenreBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Runs on every view creation, so coming back from the back stack requests the list again.
        mSharedViewModel.getWebComics(mGenreId)
    }

    private fun setupRecyclerView() {
        mWebComicGenreBinding.rvWebComicGenre.layoutManager = LinearLayoutManager(activity)
        mWebComicGenreBinding.rvWebComicGenre.setHasFixedSize(true)
        // The binder gets this fragment as its click listener and is registered before the adapter
        // is attached.
        mWebComicGenreAdapter.register(GenreSquareTitle::class.java, SquareGenreBinder(this))
        mWebComicGenreBinding.rvWebComicGenre.adapter = mWebComicGenreAdapter
    }
}
