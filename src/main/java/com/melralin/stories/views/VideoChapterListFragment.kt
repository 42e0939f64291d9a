/*
 * Shows a vertical list of video chapters for one title and opens a chapter when its row is
 * tapped. newInstance stores a parcelable bundle holding the title id and content type in the
 * fragment arguments. onViewCreated reads that bundle back, wires the back button and the
 * RecyclerView, then asks the view model to load the chapters. The layout's "items" binding passes
 * the loaded model to Binding.setItems, which turns each chapter into a row model and diffs the
 * rows into the adapter. Tapping a row builds a navigate action from the bundle plus that row's
 * chapter id.
 */
package com.melralin.stories.views

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.navigation.NavigateAction
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.stories.R
import com.melralin.stories.databinding.FragmentVideoChapterListBinding
import com.melralin.stories.viewbinder.VideoChapterItemViewBinder
import com.melralin.stories.viewmodel.VideoChapterListViewModel
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoChapterListFragment : BaseFragment() {

  private lateinit var fragmentVideoChapterListBinding: FragmentVideoChapterListBinding
  /**
   * Stays null when the arguments hold no bundle; then no load is requested and tapping a row does
   * nothing.
   */
  var videoChapterListBundle: VideoChapterListBundle?= null

  private val videoChapterListViewModel: VideoChapterListViewModel by viewModel()

  override fun getViewModel(): BaseViewModel = videoChapterListViewModel

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    val bindingView = FragmentVideoChapterListBinding.inflate(inflater, container, false)
    // Held in a lateinit field so initView and setupRecyclerView can reach the views; using it
    // before onCreateView throws.
    this.fragmentVideoChapterListBinding = bindingView
    fragmentVideoChapterListBinding.run {
      videoChapterListViewModel = this@VideoChapterListFragment.videoChapterListViewModel
      // Binding to the view lifecycle lets the layout observe view-model data only while this view
      // exists.
      lifecycleOwner = viewLifecycleOwner
    }

    return fragmentVideoChapterListBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    videoChapterListBundle = getBundle(this)
    // Runs before the load request so the adapter is already in place; setItems skips the update
    // when the RecyclerView has no MultiTypeAdapter.
    initView()
    videoChapterListBundle?.let {
      videoChapterListViewModel.requestListVideoChapter(it.titleId, it.titleContentType)
    }
  }

  private fun initView() {
    fragmentVideoChapterListBinding.run {
      imgVideoChapterListBack.setOnClickListener { navigateBack() }
    }
    setupRecyclerView()
  }

  private fun setupRecyclerView() {
    val adapter = MultiTypeAdapter()
    fragmentVideoChapterListBinding.rvVideoChapterList.layoutManager = LinearLayoutManager(
      fragmentVideoChapterListBinding.root.context,
      RecyclerView.VERTICAL, false
    )
    // Tells the RecyclerView that changes to its items never change its own size, so it can skip
    // measuring itself again.
    fragmentVideoChapterListBinding.rvVideoChapterList.setHasFixedSize(true)
    val binder = VideoChapterItemViewBinder()
    binder.itemClick = object : VideoChapterItemViewBinder.IVideoChapterItemClick{
      override fun onItemVideoChapter(videoChapterItemModel: VideoChapterItemViewBinder.VideoChapterItemModel) {
        videoChapterListBundle?.let {
          navigateTo(
            VideoChapterViewNavigateAction(
              titleId = it.titleId,
              videoChapterId = videoChapterItemModel.videoChapterId,
              titleContentType = it.titleContentType
            )
          )
        }
      }

    }
    // Only this row type is registered, so setItems must put nothing but VideoChapterItemModel
    // into the list.
    adapter.register(VideoChapterItemViewBinder.VideoChapterItemModel::class.java, binder)
    fragmentVideoChapterListBinding.rvVideoChapterList.adapter = adapter
  }

  object Binding{
    @JvmStatic
    @BindingAdapter("items")
    fun setItems(recyclerView : RecyclerView, videoChapterListModel : VideoChapterListViewModel.VideoChapterListModel){
      // An empty chapter list leaves this list empty, and diffing it clears every row.
      val items = mutableListOf<Any>()
      if(videoChapterListModel.videoChapters.isNotEmpty()){

        items.addAll(
          videoChapterListModel.videoChapters.map {
            // The views line combines the view count and the creation time through the
            // msg_video_chapter_views string resource.
            VideoChapterItemViewBinder.VideoChapterItemModel(
              videoChapterId = it.id,
              title = it.videoChapterSubject,
              thumbnail = it.thumbnail,
              duration = it.duration,
              views = recyclerView.context.resources.getString(R.string.msg_video_chapter_views, it.views, it.createAt)
            )
          }
        )
      }

      (recyclerView.adapter as? MultiTypeAdapter)?.notifyWithDiffUtil(items)
    }
  }

  companion object {

    private const val EXTRA_DATA = "data"

    /**
     * For example, newInstance(42, type) stores VideoChapterListBundle(42, type) under the key
     * "data".
     */
    fun newInstance(titleId: Int, titleContentType: TitleContentType) = VideoChapterListFragment().apply {
      arguments = Bundle().apply {
        putParcelable(EXTRA_DATA, VideoChapterListBundle(titleId, titleContentType))
      }
    }

    fun getBundle(videoChapterListFragment: VideoChapterListFragment): VideoChapterListBundle? {
      // Returns null when there are no arguments, and the safe cast also gives null when the
      // stored value has another type.
      return (videoChapterListFragment.arguments?.get(EXTRA_DATA) as? VideoChapterListBundle)
    }

    @Parcelize
    data class VideoChapterListBundle(
      val titleId: Int,
      val titleContentType : TitleContentType
    ) : Parcelable
  }

  /**
   * Passed to navigateTo on a row tap; it carries the bundle's title id and content type plus the
   * tapped chapter's id.
   */
  data class VideoChapterViewNavigateAction(
    val titleId: Int,
    val videoChapterId : Int,
    val titleContentType : TitleContentType
  ) : NavigateAction.ToAction()
}
