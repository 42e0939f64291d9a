/*
 * Shows a vertical list of e-comic titles for one genre; the genre id reaches the fragment only
 * through the arguments set by newInstance. onCreate reads the id, and onCreateView binds the
 * layout to the activity-scoped GenreSharedViewModel. onViewCreated then installs the list adapter
 * and asks that view model for the genre's e-comics. Row clicks come back through onTitleClick and
 * go to AppNavigator.
 */
package com.melralin.search_filter.views.genre.ecomic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.navigation.AppNavigator
import com.melralin.search_filter.databinding.FragmentEComicGenreBinding
import com.melralin.search_filter.models.GenreRectangleTitle
import com.melralin.search_filter.views.TitleClickEvent
import com.melralin.search_filter.views.genre.GenreSharedViewModel
import com.melralin.search_filter.views.genre.RectangleGenreBinder
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GenreEComicFragment : BaseFragment(), TitleClickEvent {
    companion object {
        /**
         * The "GENRE_ID" key written here must match the key read in onCreate.
         */
        fun newInstance(genreId: String): GenreEComicFragment {
            val bundle = Bundle()
            bundle.putString("GENRE_ID", genreId)
            val fragment = GenreEComicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mGenreId: String = ""
    private lateinit var mEComicGenreBinding: FragmentEComicGenreBinding
    private val mEComicGenreAdapter = MultiTypeAdapter()
    private val appNavigator: AppNavigator by inject()
    override fun getViewModel(): BaseViewModel {
        return mSharedViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without an arguments bundle; a bundle lacking the key
        // yields an empty id.
        mGenreId = arguments!!.getString("GENRE_ID", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mEComicGenreBinding = FragmentEComicGenreBinding.inflate(inflater, container, false)
        // This first access resolves the view model from the activity's store, so the fragment
        // must be attached by now or the cast in the delegate fails.
        mEComicGenreBinding.viewModel = mSharedViewModel
        // Using the view's lifecycle stops layout observers when the view is destroyed, even
        // though the fragment itself lives on.
        mEComicGenreBinding.lifecycleOwner = viewLifecycleOwner
        return mEComicGenreBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Runs after setupRecyclerView, so the adapter is in place before the load is requested.
        mSharedViewModel.getEComics(mGenreId)
    }

    override fun onTitleClick(id: Int, contentType: String) {
        // A click that arrives after the fragment is detached has no context and is dropped.
        context?.let {
            appNavigator.goToTitleScreen(it, id, contentType)
        }
    }

    // Shared with the host activity's other genre screens
    private val mSharedViewModel: GenreSharedViewModel by sharedViewModel(from = {
        activity as ViewModelStoreOwner
    })

    private fun setupRecyclerView() {
        mEComicGenreBinding.rvEComicGenre.layoutManager = LinearLayoutManager(activity)
        mEComicGenreBinding.rvEComicGenre.setHasFixedSize(true)
        // Items of type GenreRectangleTitle are drawn by RectangleGenreBinder, which gets this
        // fragment as its TitleClickEvent.
        mEComicGenreAdapter.register(GenreRectangleTitle::class.java, RectangleGenreBinder(this))
        mEComicGenreBinding.rvEComicGenre.adapter = mEComicGenreAdapter
    }
}
