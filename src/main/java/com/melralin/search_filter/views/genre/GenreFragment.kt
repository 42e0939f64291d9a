/*
 * Shows one genre screen: a toolbar titled with the genre name, a back button that finishes the
 * host activity, and a tab strip tied to a view pager of per-format lists for one genre id.
 * newInstance stores the name and id as arguments, and onCreate reads them back. onCreateView
 * inflates the binding, then sets up the toolbar, then the pager, then the tabs. The tabs must
 * come last because setupWithViewPager builds them from the pager's adapter.
 */
package com.melralin.search_filter.views.genre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.search_filter.R
import com.melralin.search_filter.databinding.FragmentGenreBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class GenreFragment : BaseFragment() {

    companion object {
        fun newInstance(genreName: String, genreId: String): GenreFragment {
            val bundle = Bundle()
            bundle.putString("GENRE_NAME", genreName)
            bundle.putString("GENRE_ID", genreId)

            val genreFragment = GenreFragment()
            genreFragment.arguments = bundle

            return genreFragment
        }
    }

    private val mGenreViewModel by lazy {
        getViewModel(GenreViewModel::class)
    }
    private lateinit var mGenreBinding: FragmentGenreBinding
    private var mGenrePageAdapter: GenrePageAdapter? = null
    private var mGenreName = ""
    private var mGenreId = ""

    override fun getViewModel(): BaseViewModel {
        return mGenreViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs arguments set, as newInstance does; a missing key yields the empty string, which
        // then flows to the toolbar title and the adapter.
        mGenreName = arguments!!.getString("GENRE_NAME", "")
        mGenreId = arguments!!.getString("GENRE_ID", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mGenreBinding = FragmentGenreBinding.inflate(inflater, container, false)
        mGenreBinding.lifecycleOwner = viewLifecycleOwner
        initView()

        return mGenreBinding.root
    }

    private fun initView() {
        val layoutToolbar = mGenreBinding.layoutToolbar.root
        layoutToolbar.findViewById<TextView>(R.id.title_genre).text = mGenreName
        mGenreBinding.layoutToolbar.imgBack.setOnClickListener {
            activity?.finish()
        }

        setUpViewPager()
        initTabLayout()
    }

    private fun setUpViewPager() {
        // With no attached context the adapter stays null, so the pager gets no pages and the tab
        // loop below finds no tabs.
        mGenrePageAdapter = context?.let { GenrePageAdapter(it, mGenreId, childFragmentManager) }

        mGenreBinding.vpGenre.adapter = mGenrePageAdapter
        // Keeps every page alive off screen: four pages give a limit of 4. It falls back to 1 when
        // the adapter is null.
        mGenreBinding.vpGenre.offscreenPageLimit = mGenrePageAdapter?.count ?: 1
    }

    private fun initTabLayout() {
        mGenreBinding.tlGenre.setupWithViewPager(mGenreBinding.vpGenre)

        // Replace each tab's default view with the custom tab layout
        for (i in 0 until mGenreBinding.tlGenre.tabCount) {
            // Custom views are set after setupWithViewPager, which rebuilds the tabs from the
            // adapter. Setting them earlier would lose them.
            val tabAt = mGenreBinding.tlGenre.getTabAt(i)
            tabAt?.let {
                val tabTextView = LayoutInflater.from(activity)
                    .inflate(R.layout.item_tab, null) as TextView
                // Reads the title for the same index the pager uses, so tab text and page stay in
                // step.
                tabTextView.text = mGenrePageAdapter?.getPageTitle(i)
                tabAt.customView = tabTextView
            }
        }
    }
}
