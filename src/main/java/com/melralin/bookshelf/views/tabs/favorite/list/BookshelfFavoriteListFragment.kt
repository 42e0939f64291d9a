/*
 * Shows one bookshelf favorites list for a single item type, and lets the user edit, select and
 * delete entries and switch chapter notifications per title. The layout is data-bound to
 * BookshelfFavoriteListViewModel, and the observers in initViews turn its events into toasts,
 * dialogs, navigation, opening of system notification settings and deletion of cached title
 * details. The "CHAPTER" flag in the "notification" BasePreference is shared across several
 * observers and decides whether a confirmation dialog is needed. Whether the list is empty is
 * pushed to the activity-scoped shared view model on every list emission and again on resume.
 */
package com.melralin.bookshelf.views.tabs.favorite.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.bookshelf.R
import com.melralin.bookshelf.databinding.FragmentBookshelfFavoriteListBinding
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.bookshelf.model.toChapterNavigateAction
import com.melralin.bookshelf.views.tabs.favorite.BookshelfFavoriteSharedViewModel
import com.melralin.bookshelf.views.tabs.favorite.model.BookshelfFavoriteItem
import com.melralin.comicobaselib.preference.BasePreference
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.extension.DialogNegativeCallback
import com.melralin.common.extension.DialogPositiveCallback
import com.melralin.common.extension.goToNotificationSetting
import com.melralin.common.extension.isNotificationsEnabled
import com.melralin.common.extension.showAlertDialog
import com.melralin.common.extension.showToast
import com.melralin.common.extension.applyVerticalDecorator
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common_jvm.extension.nullable.default
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.navigation.title_detail.ContentRepositoryProvider
import com.melralin.navigation.title_detail.TitleContentType
import com.drakeet.multitype.MultiTypeAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookshelfFavoriteListFragment : BaseFragment() {

    /**
     * Hands the list view model to BaseFragment, so the base class works with the same instance
     * the layout is bound to.
     */
    override fun getViewModel(): BaseViewModel =
        favoriteListViewModel

    private lateinit var binding: FragmentBookshelfFavoriteListBinding

    /**
     * Koin scopes this view model to this fragment, so each tab fragment keeps its own list state.
     */
    private val favoriteListViewModel: BookshelfFavoriteListViewModel by viewModel()

    private val contentRepositoryProvider: ContentRepositoryProvider by inject()

    /**
     * Created once per fragment instance and reattached whenever the view is recreated;
     * setupRecyclerView registers a fresh binder on it each time.
     */
    private val multiTypeAdapter = MultiTypeAdapter()

    /**
     * Koin's sharedViewModel resolves this from the activity, so every favorites tab writes its
     * empty state into the same object.
     */
    private val bookshelfFavoriteSharedViewModel: BookshelfFavoriteSharedViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Using viewLifecycleOwner stops LiveData-driven bindings when the view is destroyed,
        // while the fragment itself may live on. The viewModel variable feeds the layout's "items"
        // and "favoriteListModel" binding adapters.
        binding = FragmentBookshelfFavoriteListBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = favoriteListViewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The adapter is attached before data is requested, because setItems skips the update
        // while the RecyclerView has no MultiTypeAdapter.
        setupRecyclerView()

        binding.btnEditFavoriteList.setOnClickListener {
            favoriteListViewModel.editFavoriteList()
        }
        binding.btnCancelFavoriteListEditing.setOnClickListener {
            favoriteListViewModel.cancelFavoriteListEditing()
        }
        binding.btnDeleteFavoriteList.setOnClickListener {
            favoriteListViewModel.removeFavoriteList()
        }
        binding.cbSelectAll.setOnClickListener {
            favoriteListViewModel.selectAll()
        }
        // The item type comes from the fragment arguments; a null activity counts as notifications
        // disabled.
        favoriteListViewModel.initData(itemType, activity?.isNotificationsEnabled().defaultFalse())

        with(favoriteListViewModel) {
            favoriteListModelLiveData.observe(viewLifecycleOwner) {
                bookshelfFavoriteSharedViewModel.setCurrentFavoriteListEmpty(it.favoriteItems.isEmpty())
            }
            removeFavoriteListErrorLiveData.observe(viewLifecycleOwner) {
                showToast(R.string.bookshelf_error_default)
            }
            goToNotificationSetting.observe(viewLifecycleOwner) {
                activity?.goToNotificationSetting()
            }
            chapterToServerResult.observe(viewLifecycleOwner) {
                // Records locally that chapter notifications are on, then, if notifications are
                // off system-wide, emits goToNotificationSetting, which the observer above turns
                // into opening the settings screen.
                context?.let { context -> BasePreference(context, "notification")}?.apply {
                    put("CHAPTER", true)
                }

                if(!activity?.isNotificationsEnabled().defaultFalse()) {
                    goToNotificationSetting.value = Unit
                }
            }
            checkGoToNotificationChapterSettingShadow.observe(viewLifecycleOwner) {

                // With no context this is null, and null != false holds, so the first branch runs
                // and no dialog is shown.
                val notificationPreference = context?.let { BasePreference(it, "notification")}

                // A missing key reads as true, so only an explicitly stored false leads to the
                // confirmation dialog.
                if(notificationPreference?.get("CHAPTER", true) != false) {
                    if(!activity?.isNotificationsEnabled().defaultFalse())
                        goToNotificationSetting.value = Unit
                } else if (context != null) {
                    showAlertDialog(
                        context!!.getString(R.string.dialog_chapter_message),
                        context!!.getString(R.string.accept),
                        context!!.getString(R.string.cancel),
                        object : DialogPositiveCallback{
                            override fun onPositiveClicked() {
                                // In this "Shadow" variant, accepting sends false; the dialog's
                                // negative choice does nothing.
                                setChapterToServer(false)
                            }
                        },
                        object : DialogNegativeCallback{
                            override fun onNegativeCallback() {
                            }
                        }
                    )
                }
            }
            checkGoToNotificationChapterSetting.observe(viewLifecycleOwner) {

                val notificationPreference = context?.let { BasePreference(it, "notification")}

                // Same preference check as the observer above, except that the allowed branch also
                // calls alarmOn() first and accepting the dialog sends true.
                if(notificationPreference?.get("CHAPTER", true) != false) {
                    alarmOn()

                    if(!activity?.isNotificationsEnabled().defaultFalse())
                        goToNotificationSetting.value = Unit
                } else if (context != null) {
                    showAlertDialog(
                        context!!.getString(R.string.dialog_chapter_message),
                        context!!.getString(R.string.accept),
                        context!!.getString(R.string.cancel),
                        object : DialogPositiveCallback{
                            override fun onPositiveClicked() {
                                setChapterToServer(true)
                            }
                        },
                        object : DialogNegativeCallback{
                            override fun onNegativeCallback() {
                            }
                        }
                    )
                }
            }
            alarmStatusChanged.observe(viewLifecycleOwner) { isAlarmOn ->
                if (isAlarmOn) {
                    showToast(R.string.favorite_bell_toast_on)
                } else {
                    showToast(R.string.favorite_bell_toast_off)
                }
            }
            // Receives the removed items; cached title details are cleared only when at least one
            // was removed, but the toast is shown even for an empty list.
            deletedFavoriteSuccess.observe(viewLifecycleOwner) {
                if (it.isNotEmpty()) {
                    contentRepositoryProvider.deleteFavoriteTitleDetailCached(
                        it.map { item -> item.titleId },
                        mapToTitleContentType()
                    )
                }
                // WEB_COMIC and E_COMIC share the comic toast; WEB_NOVEL and E_NOVEL share the
                // novel toast.
                when (bookshelfType) {
                    BookshelfItemType.WEB_COMIC,
                    BookshelfItemType.E_COMIC -> {
                        showToast(R.string.bookshelf_favorite_toast_removed_comic)
                    }

                    BookshelfItemType.WEB_NOVEL,
                    BookshelfItemType.E_NOVEL -> {
                        showToast(R.string.bookshelf_favorite_toast_removed_novel)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the notification state on resume, because the user may come back from the
        // system settings screen that goToNotificationSetting opened.
        favoriteListViewModel.setAppNotificationEnabled(activity?.isNotificationsEnabled().defaultFalse())

        // Before any list has been emitted, the value is null and this reports the list as not
        // empty.
        bookshelfFavoriteSharedViewModel.setCurrentFavoriteListEmpty(
            favoriteListViewModel.favoriteListModelLiveData.value?.favoriteItems?.isEmpty().defaultFalse()
        )

    }

    private fun setupRecyclerView() {
        binding.recyclerViewFavoriteList.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewFavoriteList.applyVerticalDecorator()
        binding.recyclerViewFavoriteList.adapter = multiTypeAdapter

        // A new binder is created for each view, and its click LiveData is tied to the view
        // lifecycle so old observers are dropped with the old view.
        val favoriteViewBinder = BookshelfFavoriteViewBinder().apply {
            favoriteItemClickLiveData.observe(viewLifecycleOwner) { titleId ->
                // Click item
                if (favoriteListViewModel.isEditing()) {
                    favoriteListViewModel.select(titleId)
                } else {
                    navigateTo(favoriteListViewModel.bookshelfType.toChapterNavigateAction(titleId))
                }
            }
            favoriteNotificationClickLiveData.observe(viewLifecycleOwner) {
                // Forwards the bell toggle value from the row; the resulting state change comes
                // back through alarmStatusChanged as a toast.
                favoriteListViewModel.setAlarmOn(it)
            }
        }
        multiTypeAdapter.register(BookshelfFavoriteItem::class.java, favoriteViewBinder)
    }

    /**
     * One-to-one mapping used only to tell the cache which content type the deleted title IDs
     * belong to.
     */
    private fun mapToTitleContentType() = when (favoriteListViewModel.bookshelfType) {
        BookshelfItemType.WEB_COMIC -> TitleContentType.WEB_COMIC
        BookshelfItemType.E_COMIC -> TitleContentType.E_COMIC
        BookshelfItemType.WEB_NOVEL -> TitleContentType.WEB_NOVEL
        BookshelfItemType.E_NOVEL -> TitleContentType.E_NOVEL
    }

    private val itemType: BookshelfItemType
        get() = (arguments?.getParcelable(ITEM_TYPE) as? BookshelfItemType).default(BookshelfItemType.WEB_COMIC)

    companion object {

        private const val ITEM_TYPE = "item_type"

        fun newInstance(itemType: BookshelfItemType): BookshelfFavoriteListFragment {
            val fragment = BookshelfFavoriteListFragment()
            // BookshelfItemType is stored as a Parcelable, which itemType reads back; a fragment
            // created without this factory falls back to WEB_COMIC.
            fragment.arguments = bundleOf(ITEM_TYPE to itemType)
            return fragment
        }
    }

    /**
     * Reached only through layout binding attributes, so no Kotlin code calls these methods
     * directly.
     */
    @Suppress("unused")
    object Binding {
        @BindingAdapter("items")
        @JvmStatic
        fun setItems(recyclerView: RecyclerView, favoriteListModel: BookshelfFavoriteListViewModel.FavoriteListModel) {
            // If the adapter is missing or of another type, the diff runs against an empty list
            // and the notify call is skipped.
            val multiTypeAdapter = recyclerView.adapter as? MultiTypeAdapter
            // Compares the adapter's current items with the new list, so only changed rows are
            // rebound.
            val diffCallback = FavoriteListDiffCallback(
                multiTypeAdapter?.items.defaultEmpty(),
                favoriteListModel.favoriteItems
            )
            multiTypeAdapter?.notifyWithDiffUtil(favoriteListModel.favoriteItems, diffCallback)
        }

        @BindingAdapter("favoriteListModel")
        @JvmStatic
        fun setFavoriteListModel(textView: TextView, favoriteListModel: BookshelfFavoriteListViewModel.FavoriteListModel) {
            // For example, 0 selected gives alpha 0.5 and a disabled view; 1 or more gives full
            // opacity and enables it.
            if (favoriteListModel.numberSelected > 0) {
                textView.alpha = 1f
                textView.isEnabled = true
            } else {
                textView.alpha = 0.5f
                textView.isEnabled = false
            }
        }
    }
}
