/*
 * Builds the search home screen: a genre grid, a recommendation grid and a hashtag list filtered
 * by two spinners, all fed by LiveData from HomeSearchViewModel. onCreateView inflates the binding
 * and wires the fixed click targets. onViewCreated then sets up the adapters before it starts
 * observing, so data that arrives early always has somewhere to go. The genre list is also cached
 * as JSON in preferences: the cached copy is shown first, and then a network refresh replaces it.
 * Taps either start activities directly or go through AppNavigator and SchemeManager, which are
 * injected with Koin.
 */
package com.melralin.search_filter.views.main

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.transition.Fade
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.applyVerticalDecorator
import com.melralin.common.extension.dpToPx
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.navigation.AppNavigator
import com.melralin.navigation.scheme.SchemeManager
import com.melralin.search_filter.GenreActivity
import com.melralin.search_filter.HashTagFavoriteActivity
import com.melralin.search_filter.NewReleaseActivity
import com.melralin.search_filter.R
import com.melralin.search_filter.Top50Activity
import com.melralin.search_filter.databinding.FragmentHomeSearchBinding
import com.melralin.search_filter.models.GenreItem
import com.melralin.search_filter.models.HashTagItem
import com.melralin.search_filter.views.main.genre.GenreClickListener
import com.melralin.search_filter.views.main.genre.GenreViewBinder
import com.melralin.search_filter.views.main.hashtag.HashTagClickListener
import com.melralin.search_filter.views.main.hashtag.HashTagViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeSearchFragment : BaseFragment(), GenreClickListener, HashTagClickListener {

    private val mHomeSearchViewModel: HomeSearchViewModel by viewModel()
    private lateinit var mHomeSearchBinding: FragmentHomeSearchBinding

    /**
     * The genre grid and the recommendation grid both hold GenreItem rows, but their binders get
     * different click listeners, so the same row type leads to different places.
     */
    private val mAllGenreAdapter = MultiTypeAdapter()
    private val recommendAdapter = MultiTypeAdapter()
    private val mHashTagsAdapter = MultiTypeAdapter()
    
    // DI
    private val appNavigator: AppNavigator by inject()
    private val schemeManager: SchemeManager by inject()

    /**
     * Assigned only inside initToolTip's context check. onDestroyView dismisses it
     * unconditionally, so it must exist by then.
     */
    private lateinit var popupWindow: PopupWindow
    private val gson = Gson()

    /**
     * Handles taps in the recommendation grid. Ids 1 to 6 each map to a fixed deep link that is
     * handed to SchemeManager with the host activity. Any other id does nothing, and so does a tap
     * while the fragment is detached from its activity.
     */
    private val recommendListener = object : GenreClickListener {
        override fun onGenreItemClick(genreItem: GenreItem) {
            System.out.println(genreItem.id)
            when (genreItem.id) {
                1 -> activity?.let { schemeManager.process(it, "lezhinth://contentslist/-199") }
                2 -> activity?.let { schemeManager.process(it, "lezhinth://titles/weekly") }
                3 -> activity?.let { schemeManager.process(it, "lezhinth://contentslist/-198") }
                4 -> activity?.let { schemeManager.process(it, "lezhinth://completed") }
                5 -> activity?.let { schemeManager.process(it, "lezhinth://contentslist/186") }
                6 -> activity?.let { schemeManager.process(it, "lezhinth://contentslist/228") }
            }
        }
    }

    override fun getViewModel(): BaseViewModel = mHomeSearchViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mHomeSearchBinding = FragmentHomeSearchBinding.inflate(inflater, container, false)
        mHomeSearchBinding.viewModel = mHomeSearchViewModel
        // Binding the view lifecycle rather than the fragment's lifecycle stops data-binding
        // observers when the view is torn down, even if the fragment itself survives on the back
        // stack.
        mHomeSearchBinding.lifecycleOwner = viewLifecycleOwner
        // Click listeners are attached here, before the view is returned, so they are in place as
        // soon as the layout exists.
        initView()
        return mHomeSearchBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the adapters and binders first, because the observers below assign items
        // directly to these adapters.
        setupRecyclerView()
        setupHashTagView()

        mHomeSearchViewModel.genresLiveData.observe(viewLifecycleOwner, {
            // Null or empty lists are ignored. An empty or failed response therefore leaves the
            // current grid and the cached JSON untouched.
            if(!it.isNullOrEmpty()) {
                mAllGenreAdapter.items = it
                mAllGenreAdapter.notifyDataSetChanged()

                // Each non-empty list is written back to the "home_search" preferences under
                // "search_genres". The next launch can then show genres before the network
                // answers.
                context?.let { context ->
                    BasePreference(context, "home_search").put("search_genres", gson.toJson(it))
                }
            }
        })

        // Restores the cached genre JSON into the same LiveData, so the observer above shows it
        // through its usual path. The observer then re-saves the same list, which only rewrites
        // identical content.
        context?.let {
            val listGenre = BasePreference(it, "home_search").get(
                "search_genres", ""
            )
            if(listGenre.isNotEmpty()) {
                // A TypeToken keeps the List element type that generics erase at runtime. Without
                // it, Gson could not rebuild GenreItem objects.
                val genreListType = object : TypeToken<List<GenreItem?>?>() {}.type
                val listGenres = gson.fromJson<List<GenreItem>>(listGenre, genreListType)
                mHomeSearchViewModel.genresLiveData.value = listGenres
            }
        }
        // The fetch is started after the cached value is set, so fresh data arriving later
        // replaces the cached grid.
        mHomeSearchViewModel.getAllGenres()


        mHomeSearchViewModel.recommendLiveData.observe(viewLifecycleOwner, {
            if(!it.isNullOrEmpty()) {
                recommendAdapter.items = it
                recommendAdapter.notifyDataSetChanged()
            }
        })
        mHomeSearchViewModel.getRecommend()


        mHomeSearchViewModel.hashtagsLiveData.observe(viewLifecycleOwner, {
            if(!it.isNullOrEmpty()) {
                mHashTagsAdapter.items = it
                mHashTagsAdapter.notifyDataSetChanged()
            }
        })

        // Swaps the heart icon between full and empty to match whether the user has any favorited
        // hashtag.
        mHomeSearchViewModel.isHasFavoritedHashTag.observe(viewLifecycleOwner, { isFavorited ->
            context?.let {
                mHomeSearchBinding.searchHomeImgFavorite.setImageDrawable(ContextCompat.getDrawable(it,
                    if (isFavorited) R.drawable.ic_heart_full
                    else R.drawable.ic_heart_empty))
            }
        })
        // First hashtag load, using whatever the spinners currently report as their selected
        // indices.
        getHashTagData()
    }

    /**
     * The order of setItems matters: getHashTagData passes the raw selected index, so index 0 is
     * the first string listed here. Any change of selection in either spinner reloads the hashtags
     * with both current indices.
     */
    private fun setupHashTagView() {
        initToolTip()

        // Spinner
        mHomeSearchBinding.searchHomeSpinnerGenre.setItems(
            getString(R.string.genre_all),
            getString(R.string.genre_male),
            getString(R.string.genre_female)
        )
        mHomeSearchBinding.searchHomeSpinnerAge.setItems(
            getString(R.string.age_all),
            getString(R.string.age_student),
            getString(R.string.age_working)
        )
        mHomeSearchBinding.searchHomeSpinnerAge.setOnItemSelectedListener { _, _, _, _ ->
            getHashTagData()
        }
        mHomeSearchBinding.searchHomeSpinnerGenre.setOnItemSelectedListener { _, _, _, _ ->
            getHashTagData()
        }
    }

    /**
     * Builds the tooltip popup from its own layout with wrap-content size. Elevation is set only
     * on API 21 and above, and the fade enter transition only on API 23 and above. If no context
     * is attached, popupWindow stays unassigned.
     */
    private fun initToolTip() {
        context?.let {
            val inflater = it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val inflatedView: View = inflater.inflate(R.layout.layout_hashtag_tooltip, null)
            popupWindow = PopupWindow(inflatedView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if(SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                popupWindow.elevation = 10f
            }
            if(SDK_INT >= Build.VERSION_CODES.M) {
                val fade = Fade()
                popupWindow.enterTransition = fade
            }
        }
    }

    private fun showToolTip() {
        val xOffset = - ((resources.getDimensionPixelSize(R.dimen.dp_80) / 2) - resources.getDimensionPixelSize(R.dimen.dp_12))
        val yOffset = 0
        mHomeSearchViewModel.viewModelScope.launch(Dispatchers.Main) {
            delay(500L)
            activity?.let {
                if (!it.isFinishing) PopupWindowCompat.showAsDropDown(popupWindow, mHomeSearchBinding.searchHomeImgFavorite, xOffset, yOffset, Gravity.CENTER)
            }
            delay(TimeUnit.SECONDS.toMillis(3L))
            popupWindow.dismiss()
        }
    }

    /**
     * Sends the current genre and age spinner positions, in that order, to the view model.
     */
    private fun getHashTagData() {
        mHomeSearchViewModel.getHashTags(
            mHomeSearchBinding.searchHomeSpinnerGenre.selectedIndex,
            mHomeSearchBinding.searchHomeSpinnerAge.selectedIndex
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the tooltip with the view so that no popup window outlives the fragment's
        // view.
        popupWindow.dismiss()
    }

    /**
     * Runs on every resume, not just once. The favorite-hashtag state and the "for you" row
     * therefore reflect changes made while the fragment was in the background.
     */
    override fun onResume() {
        super.onResume()
        context?.let {
            mHomeSearchViewModel.getStatusFavoriteHashTag()

            val pref = it.getSharedPreferences("PREFERENCE_KEY_FOR_YOU", Context.MODE_PRIVATE)
            val titleId: Long = pref.getLong("PREFERENCE_KEY_FOR_YOU_TITLE_ID", 0L)
            val forYouType: String = pref.getString("PREFERENCE_KEY_FOR_YOU_TYPE", "").defaultEmpty()
            // The "for you" row and its separator are shown only when both a positive title id and
            // a non-empty type are stored. For example, titleId 0 with type "x" hides both, and so
            // does titleId 5 with an empty type.
            if (titleId > 0 && forYouType.isNotEmpty()) {
                mHomeSearchBinding.linearForYou.visible()
                mHomeSearchBinding.forYouBefore.visible()
            } else {
                mHomeSearchBinding.linearForYou.gone()
                mHomeSearchBinding.forYouBefore.gone()
            }
        }
    }

    override fun onHashTagItemClick(hashtag: HashTagItem) {
        context?.let { appNavigator.goToHashTagScreen(it, hashtag.id) }
    }

    /**
     * Handles taps in the genre grid by opening GenreActivity. The id is sent as a String extra,
     * so GENRE_ID must be read back as a string.
     */
    override fun onGenreItemClick(genreItem: GenreItem) {
        context?.let {
            val intent = Intent(it, GenreActivity::class.java)
            intent.putExtra("GENRE_NAME", genreItem.name)
            intent.putExtra("GENRE_ID", genreItem.id.toString())
            it.startActivity(intent)
        }
    }

    private fun initView() {
        mHomeSearchBinding.linearTop50.setOnClickListener {
            context?.let {
                val intent = Intent(it, Top50Activity::class.java)
                it.startActivity(intent)
            }
        }

        mHomeSearchBinding.linearNewRelease.setOnClickListener {
            context?.let {
                val intent = Intent(it, NewReleaseActivity::class.java)
                it.startActivity(intent)
            }
        }

        mHomeSearchBinding.linearForYou.setOnClickListener {
            context?.let {
                appNavigator.gotoForYouScreen(it)
            }
        }

        mHomeSearchBinding.searchHomeImgFavorite.setOnClickListener {
            val intent = Intent(context, HashTagFavoriteActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Both grids use a two-column vertical GridLayoutManager with the same
     * SearchGridItemDecoration. setHasFixedSize tells RecyclerView that content changes will not
     * resize the list itself.
     */
    private fun setupRecyclerView() {
        // Genres
        val layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = false
        mHomeSearchBinding.layoutGenre.searchHomeRecyclerGenre.layoutManager = layoutManager
        mHomeSearchBinding.layoutGenre.searchHomeRecyclerGenre.setHasFixedSize(true)
        mHomeSearchBinding.layoutGenre.searchHomeRecyclerGenre.addItemDecoration(SearchGridItemDecoration(2, 8.dpToPx))
        mAllGenreAdapter.register(GenreItem::class.java, GenreViewBinder(this))
        mHomeSearchBinding.layoutGenre.searchHomeRecyclerGenre.adapter = mAllGenreAdapter

        // Recommend
        val layoutManagerRecommend = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        layoutManagerRecommend.isSmoothScrollbarEnabled = false
        mHomeSearchBinding.layoutRecommend.searchHomeRecyclerRecommend.layoutManager = layoutManagerRecommend
        mHomeSearchBinding.layoutRecommend.searchHomeRecyclerRecommend.setHasFixedSize(true)
        mHomeSearchBinding.layoutRecommend.searchHomeRecyclerRecommend.addItemDecoration(SearchGridItemDecoration(2, 8.dpToPx))
        // Passing recommendListener instead of this sends recommendation taps to the deep links
        // rather than to GenreActivity.
        recommendAdapter.register(GenreItem::class.java, GenreViewBinder(recommendListener))
        mHomeSearchBinding.layoutRecommend.searchHomeRecyclerRecommend.adapter = recommendAdapter

        // HashTags
        mHomeSearchBinding.searchHomeRecyclerHashtag.layoutManager = LinearLayoutManager(activity)
        mHomeSearchBinding.searchHomeRecyclerHashtag.setHasFixedSize(true)
        mHomeSearchBinding.searchHomeRecyclerHashtag.applyVerticalDecorator()
        // Hashtag rows report clicks back to this fragment, which opens the hashtag screen through
        // AppNavigator with the tapped id.
        mHashTagsAdapter.register(HashTagItem::class.java, HashTagViewBinder(this))
        mHomeSearchBinding.searchHomeRecyclerHashtag.adapter = mHashTagsAdapter
    }
}
