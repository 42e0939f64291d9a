/*
 * Hosts three child screens (recent searches, recommendations and results) in stacked frames and
 * keeps exactly one of them visible, driven by the text in the search box. Typing is debounced on
 * the main thread: each change cancels the pending job, and only the last one switches to the
 * recent screen (empty text) or the recommend screen (non-empty text). The action button or the
 * keyboard's done key saves the query through the recent-search view model and shows results. Keys
 * reach the child screens through the bus sender, and a recent-item event from the bus fills the
 * box without going through the watcher.
 */
package com.melralin.search.views

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.addFragment
import com.melralin.common.extension.hideKeyBoard
import com.melralin.common.extension.invisible
import com.melralin.common.extension.visible
import com.melralin.search.databinding.FragmentSearchBinding
import com.melralin.search.views.bus.AllSearchBus
import com.melralin.search.views.recentsearch.RecentSearchFragment
import com.melralin.search.views.recentsearch.RecentSearchViewModel
import com.melralin.search.views.recentsearch.RecentSharedViewModel
import com.melralin.search.views.recommendsearch.RecommendSearchFragment
import com.melralin.search.views.searchresult.SearchResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own coroutine scope on the main dispatcher, so launched jobs can touch views
 * directly; the context holds no Job, so pending work is stopped only through searchJob.
 */
class SearchFragment : BaseFragment(), CoroutineScope {
    private lateinit var mSearchBinding: FragmentSearchBinding

    companion object {
        private const val KEY_SEARCH = "key_search"

        @JvmStatic
        fun newInstance(keySearch: String): SearchFragment {
            return SearchFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_SEARCH, keySearch)
                arguments = bundle
            }
        }
    }

    /**
     * Holds the pending debounce. Typing "a" then "b" within 300 ms cancels the "a" job, so only
     * "ab" switches screens.
     */
    private var searchJob: Job? = null

    // ViewModel
    private val mSearchViewModel: SearchViewModel by viewModel()
    /**
     * Both are obtained with sharedViewModel, so they are scoped to the host activity and shared
     * with the child fragments.
     */
    private val mRecentSharedViewModel: RecentSharedViewModel by sharedViewModel()
    private val mRecentViewModel: RecentSearchViewModel by sharedViewModel()

    // Bus
    private val allSearchBusReceiver: AllSearchBus.Receiver by inject { parametersOf(lifecycle) }
    private val allSearchBusSender: AllSearchBus.Sender by inject()

    override val coroutineContext: CoroutineContext = Dispatchers.Main

    override fun getViewModel(): BaseViewModel {
        return mSearchViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding to the view lifecycle lets data binding observe LiveData only while this view
        // exists.
        mSearchBinding = FragmentSearchBinding.inflate(inflater, container, false).apply {
            searchViewModel = mSearchViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return mSearchBinding.root
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away so a pending job does not reach the binding
        // afterwards.
        searchJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //add frag
        addFragment(
            fragment = RecentSearchFragment(),
            frameId = com.melralin.search.R.id.frameSearchRecent
        )
        addFragment(
            fragment = RecommendSearchFragment(),
            frameId = com.melralin.search.R.id.frameSearchRecommend
        )
        addFragment(
            fragment = SearchResultFragment(),
            frameId = com.melralin.search.R.id.frameSearchResult
        )

        setupAllSearchBusReceiverListeners()
        val keySearch = arguments?.getString(KEY_SEARCH) ?: ""
        setUpEvent(keySearch)
    }

    private fun setupAllSearchBusReceiverListeners() {
        // The watcher is detached around setText so the filled text does not schedule a recommend
        // switch; the result screen is shown directly instead.
        allSearchBusReceiver.subscribeRecentSearchItemClickEvent {
            mSearchBinding.toolbarSearch.edtSearchInput.hideKeyBoard()
            mSearchBinding.toolbarSearch.edtSearchInput.removeTextChangedListener(watcher)
            mSearchBinding.toolbarSearch.edtSearchInput.setText(it.keySearch)
            mSearchBinding.toolbarSearch.edtSearchInput.addTextChangedListener(watcher)
            // Shown here by hand because enableSearchIcon is never reached on this path.
            mSearchBinding.toolbarSearch.imgSearchClr.visible()
            mSearchBinding.toolbarSearch.edtSearchInput.setSelection(it.keySearch.length)
            showSearchResultScreen(it.keySearch)
        }
    }

    /**
     * The other frames are made invisible, not gone, so they keep their layout space.
     */
    private fun showSearchResultScreen(key: String) {
        allSearchBusSender.sendSearchEvent(key)
        mSearchBinding.frameSearchResult.visible()
        mSearchBinding.frameSearchRecent.invisible()
        mSearchBinding.frameSearchRecommend.invisible()
    }

    fun showRecentScreen() {
        // Posts the current time so the value differs on each call, which gives observers a change
        // to react to.
        mRecentSharedViewModel.updateData.postValue(Calendar.getInstance().timeInMillis)
        mSearchBinding.frameSearchRecent.visible()
        mSearchBinding.frameSearchRecommend.invisible()
        mSearchBinding.frameSearchResult.invisible()
    }

    fun showRecommendScreen(key: String) {
        allSearchBusSender.sendRecommendSearchEvent(key)
        mSearchBinding.frameSearchRecommend.visible()
        mSearchBinding.frameSearchRecent.invisible()
        mSearchBinding.frameSearchResult.invisible()
    }

    // Waits briefly after typing before switching between recent and recommend screens
    private fun searchFunction(searchText: String): Job {
        return launch {
            // The 300 ms wait is where the debounce comes from; a cancel during this delay stops
            // the job before any UI change.
            delay(300)
            Log.d("ABC", "searchFunction")
            // The text was already trimmed, so input made only of spaces goes to the recent
            // screen.
            if (searchText.isEmpty()) {
                enableSearchIcon(false)
                showRecentScreen()
            } else {
                enableSearchIcon(true)
                showRecommendScreen(searchText)
            }
        }
    }

    fun enableSearchIcon(isEnable: Boolean) {
        // Without a context the colour cannot be resolved, so nothing changes while detached.
        val ctx = context ?: return
        mSearchBinding.toolbarSearch.imgSearchAction.isEnabled = isEnable
        mSearchBinding.toolbarSearch.imgSearchAction.alpha = if (isEnable) 1f else 0.2f
        mSearchBinding.toolbarSearch.imgSearchAction.setColorFilter(
            ContextCompat.getColor(
                ctx,
                if (isEnable) com.melralin.search.R.color.color_f400 else com.melralin.search.R.color.color_4a4a
            ), PorterDuff.Mode.SRC_IN
        )
        // The clear button is only visible while there is text.
        mSearchBinding.toolbarSearch.imgSearchClr.visibility = if (isEnable) View.VISIBLE else View.GONE
    }

    private fun setUpEvent(keySearch: String) {
        watcher = object : TextWatcher {
            // Keeps the last trimmed text, so typing "ab" then "ab " trims to the same value and
            // returns early without restarting the debounce.
            private var searchFor = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString().trim()
                if (searchText == searchFor)
                    return
                searchFor = searchText
                searchJob?.cancel()


                searchJob = searchFunction(searchText)


            }

            override fun afterTextChanged(s: Editable?) {

            }
        }

        mSearchBinding.toolbarSearch.edtSearchInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mSearchBinding.toolbarSearch.imgSearchAction.performClick()
            }
            // Returning false leaves the keyboard's default handling of the action in place.
            false
        }

        mSearchBinding.toolbarSearch.edtSearchInput.addTextChangedListener(watcher)

        mSearchBinding.toolbarSearch.imgSearchClr.setOnClickListener {
            // Clearing fires the watcher, which after the delay disables the action icon and shows
            // the recent screen.
            mSearchBinding.toolbarSearch.edtSearchInput.setText("")
        }


        mSearchBinding.toolbarSearch.imgSearchBack.setOnClickListener {
            activity?.finish()
        }

        mSearchBinding.toolbarSearch.imgSearchAction.setOnClickListener {
            Log.d("ABC", "imgSearchAction onClick")
            mSearchBinding.toolbarSearch.edtSearchInput.hideKeyBoard()
            searchProcess(mSearchBinding.toolbarSearch.edtSearchInput.text.toString())
        }


        // setText fires the watcher and schedules a recommend switch. That job is cancelled, then
        // the click is posted so it runs after the current work on the UI thread, saving the key
        // and opening results.
        if (keySearch.isNotEmpty()) {
            Log.d("ABC", "keySearch.isNotEmpty")
            mSearchBinding.toolbarSearch.edtSearchInput.setText(keySearch)
            searchJob?.cancel()
            mSearchBinding.toolbarSearch.imgSearchAction.post {
                mSearchBinding.toolbarSearch.imgSearchAction.performClick()
            }
        } else {

            Log.d("ABC", "showRecentScreen")
            showRecentScreen()
        }

    }

    /**
     * Assigned in setUpEvent and also used by the recent-item bus callback, which removes and
     * re-adds it.
     */
    private lateinit var watcher: TextWatcher

    /**
     * Receives the raw, untrimmed box text.
     */
    private fun searchProcess(queryString: String) {
        // Blank input is ignored, so nothing is saved to recent searches and the screen stays as
        // it is.
        if (queryString.isNotBlank()) {
            Log.d("ABC", "searchProcess")
            mRecentViewModel.updateRecentSearches(queryString)
            showSearchResultScreen(queryString)
        }
    }

}
