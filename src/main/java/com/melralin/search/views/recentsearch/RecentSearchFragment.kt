/*
 * Shows the stored recent searches, or an empty-state panel when there are none, and clears them
 * all after a confirmation dialog. The list comes from the view model as LiveData, and a shared
 * view model scoped to the activity can ask for a reload. Row taps pass from the item binder's
 * LiveData to the all-search bus.
 */
package com.melralin.search.views.recentsearch

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.search.R
import com.melralin.search.databinding.FragmentRecentSearchBinding
import com.melralin.search.models.RecentSearch
import com.melralin.search.views.bus.AllSearchBus
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecentSearchFragment : BaseFragment() {

    /**
     * Set in onCreateView; every other method reads it, so they may run only after the view
     * exists.
     */
    private lateinit var mRecentSearchBinding: FragmentRecentSearchBinding
    private val allSearchBusSender: AllSearchBus.Sender by inject()
    private val mRecentSearchViewModel: RecentSearchViewModel by viewModel()
    /**
     * Koin scopes this to the host activity, so other fragments there share this instance and its
     * updateData signal.
     */
    private val mRecentSharedViewModel: RecentSharedViewModel by sharedViewModel()
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again
     * whenever the view is rebuilt.
     */
    private val mRecentSearchAdapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mRecentSearchBinding = FragmentRecentSearchBinding.inflate(inflater, container, false).apply {
            recentSearchViewModel = mRecentSearchViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return mRecentSearchBinding.root
    }

    override fun getViewModel(): BaseViewModel = mRecentSearchViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is set up before any data is requested, so the first result has an adapter to
        // land in.
        setupRecyclerView()
        setupEvent()

        // A null or empty list shows the empty panel and hides the list container; any other list
        // does the reverse.
        mRecentSearchViewModel.recentSearchesLiveData.observe(viewLifecycleOwner) { recentSearches ->
            if (recentSearches.isNullOrEmpty()) {
                mRecentSearchBinding.linearRecentSearchResult.visibility = View.GONE
                mRecentSearchBinding.linearRecentSearchEmpty.visibility = View.VISIBLE
            } else {
                mRecentSearchBinding.linearRecentSearchResult.visibility = View.VISIBLE
                mRecentSearchBinding.linearRecentSearchEmpty.visibility = View.GONE
            }
        }
        mRecentSearchViewModel.getRecentSearches()
    }

    private fun setupEvent() {
        mRecentSearchBinding.txtRecentSearchAllDelete.setOnClickListener {
            // Skipped when the fragment has no context, so a tap that arrives while detached shows
            // no dialog.
            context?.let { contextSafe ->
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(contextSafe, R.style.AlertDialogTheme)
                builder.setMessage(
                    contextSafe.getString(R.string.confirm_delete_all_recent)
                )
                // Only the confirm button clears the history; cancel just closes the dialog and
                // leaves the data untouched.
                builder.setPositiveButton(contextSafe.getString(R.string.confirm))
                { dialog, _ ->
                    mRecentSearchViewModel.clearAllRecentSearches()
                    dialog.dismiss()
                }
                builder.setNegativeButton(contextSafe.getString(R.string.cancel))
                { dialog, _ -> dialog.cancel() }
                builder.create().show()
            }
        }

        // Any emission, whatever its value, starts a fresh load, which lets another screen in the
        // same activity request a refresh.
        mRecentSharedViewModel.updateData.observe(viewLifecycleOwner) {
            mRecentSearchViewModel.getRecentSearches()
        }
    }

    private fun setupRecyclerView() {
        mRecentSearchBinding.rvRecentSearch.layoutManager =
            LinearLayoutManager(activity)
        mRecentSearchBinding.rvRecentSearch.setHasFixedSize(true)
        mRecentSearchBinding.rvRecentSearch.addItemDecoration(
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        )

        val itemViewBinder = RecentSearchViewBinder()
        // A new binder is built for each view; its selections are observed only while this view
        // lives and are then forwarded to the bus.
        itemViewBinder.recentSearchSelectedLiveData.observe(viewLifecycleOwner) {
            Log.d("allSearchBusReceiver", "sendRecentSearchItemClickEvent $it")
            allSearchBusSender.sendRecentSearchItemClickEvent(it)
        }

        mRecentSearchAdapter.register(
            RecentSearch::class.java, itemViewBinder
        )
        mRecentSearchBinding.rvRecentSearch.adapter = mRecentSearchAdapter
    }
}
