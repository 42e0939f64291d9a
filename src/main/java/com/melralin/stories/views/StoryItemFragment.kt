/*
 * Fragment that plays one title's video chapters in a pager page. onViewCreated wires the taps and
 * observers, then asks StoryItemViewModel for the chapters; when they arrive, the chapter observer
 * picks the first unwatched one. onResume borrows this slot's player and player view from
 * VideoChapterViewActivity's static arrays, registers playerListener, applies the shared sound
 * state and plays currentIndex. onPause unregisters and pauses, and onDestroyView detaches the
 * view again. Taps, chapter ends and the end of the last chapter either move currentIndex or ask
 * StorySharedViewModel to switch to the neighbouring title.
 */
package com.melralin.stories.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.melralin.common.BaseFragment
import com.melralin.common.BaseViewModel
import com.melralin.common.bus.FavoriteTitleBus
import com.melralin.common.extension.gone
import com.melralin.common.extension.visible
import com.melralin.common.navigation.NavigateAction
import com.melralin.domain.entities.story.VideoTitleStatusEntity
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.stories.R
import com.melralin.stories.databinding.FragmentStoryItemBinding
import com.melralin.stories.model.StoryItemChapter
import com.melralin.stories.model.StorySound
import com.melralin.stories.viewmodel.StoryItemViewModel
import com.melralin.stories.viewmodel.StorySharedViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One title of the stories pager: plays the title's video chapters one after another on the
 * shared player of its slot, and hands the swipe to the next or previous title to StoriesFragment.
 */
class StoryItemFragment : BaseFragment() {

    companion object {
        private const val EXTRA_TITLE_ID = "titleId"
        private const val EXTRA_TITLE_CONTENT_TYPE = "titleContentType"
        private const val EXTRA_POSITION = "position"

        /**
         * The content type is stored as a Serializable, which the cast in titleContentType relies
         * on; position is used only to compute slot.
         */
        fun newInstance(titleId: Int, titleContentType: TitleContentType, position: Int) =
            StoryItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_TITLE_ID, titleId)
                    putSerializable(EXTRA_TITLE_CONTENT_TYPE, titleContentType)
                    putInt(EXTRA_POSITION, position)
                }
            }
    }

    private lateinit var binding: FragmentStoryItemBinding
    private val storyItemViewModel: StoryItemViewModel by viewModel()
    private val storySharedViewModel by sharedViewModel<StorySharedViewModel>()
    private val favoriteTitleBus: FavoriteTitleBus.Sender by inject()

    /**
     * Read lazily because arguments are only available after newInstance fills them;
     * requireArguments throws if the fragment was built without them.
     */
    private val titleId by lazy { requireArguments().getInt(EXTRA_TITLE_ID) }
    private val titleContentType by lazy {
        requireArguments().getSerializable(EXTRA_TITLE_CONTENT_TYPE) as TitleContentType
    }

    /**
     * Pages next to each other never share a slot: the pager keeps at most three pages alive,
     * one for each of the players that VideoChapterViewActivity.initPlayers prepared.
     */
    private val slot by lazy { requireArguments().getInt(EXTRA_POSITION) % VideoChapterViewActivity.length }
    /**
     * Looked up on each access, so it is null while the activity holds no player for the slot. The
     * slot is position modulo VideoChapterViewActivity.length: for example, with a length of 3,
     * positions 1, 4 and 7 all use slot 1.
     */
    private val player: YouTubePlayer? get() = VideoChapterViewActivity.youPlayers[slot]
    /**
     * Index into getStories(). It is set by the chapter observer and by playChapter, and kept
     * across pauses so that onResume restarts the same chapter.
     */
    private var currentIndex = 0

    /**
     * Registered in onResume and removed in onPause, so it only hears the slot's player while this
     * page is resumed and its view exists.
     */
    private val playerListener = object : AbstractYouTubePlayerListener() {
        override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
            // The duration and the current second together drive the page's progress bar.
            binding.storyCustomProgress.setStoryDuration(duration)
        }

        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
            binding.storyCustomProgress.setStoryProgress(second)
        }

        override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
            // Every state is published to the shared model before this page reacts to it.
            storySharedViewModel.playerState.value = state
            when (state) {
                // Hides the shadow that playChapter shows, once the new video is actually playing.
                PlayerState.PLAYING -> binding.shadow.gone()
                // A cued video only starts when the page was not resumed at load time.
                PlayerState.VIDEO_CUED -> youTubePlayer.play()
                // ENDED moves on to the next chapter or title through onChapterEnded.
                PlayerState.ENDED -> onChapterEnded()
                else -> {
                }
            }
        }
    }

    override fun getViewModel(): BaseViewModel = storyItemViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the view's lifecycle owner, so LiveData used by the layout stops updating when the
        // view is destroyed.
        binding = FragmentStoryItemBinding.inflate(inflater, container, false).apply {
            storyIemViewModel = storyItemViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requestStories runs last, once the taps and observers are in place; its results reach
        // the page only through setUpObserver.
        setUpEvent()
        setUpObserver()
        storyItemViewModel.requestStories(titleId, titleContentType)
    }

    override fun onResume() {
        super.onResume()
        // Only the page on screen is resumed, so only it holds the player of its slot.
        attachPlayerView()
        // The listener is added after the view is attached and before playChapter, so the new
        // video's duration and state callbacks reach this page.
        player?.addListener(playerListener)
        // Sets this slot's volume and icon from the shared sound state before the chapter starts.
        applySound(storySharedViewModel.soundStory.value)
        // On the first resume the chapters may not have loaded, so getOrNull makes this return
        // early; the chapter observer then starts playback because the page is resumed.
        playChapter(currentIndex)
    }

    override fun onPause() {
        // The listener is removed before pausing, so the pause does not reach this page's state
        // handling.
        player?.removeListener(playerListener)
        player?.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // A view can have only one parent, so the shared player view is removed here, leaving it
        // free to be added to another page's layout.
        binding.rltStoryItem.removeView(VideoChapterViewActivity.views[slot])
        super.onDestroyView()
    }

    private fun attachPlayerView() {
        // Nothing is attached when the activity holds no view for this slot.
        val playerView = VideoChapterViewActivity.views[slot] ?: return
        VideoChapterViewActivity.reset(slot)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Full width, with its height from the player's content, centred in the page.
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        // Index 0 keeps the header, the tap areas and the footer above the video.
        binding.rltStoryItem.addView(playerView, 0, params)
    }

    private fun setUpEvent() {
        binding.vStoryItemLeft.setOnClickListener {
            // Steps back one chapter; on chapter 0 it asks the shared model to move to the
            // previous title instead.
            if (currentIndex > 0) {
                playChapter(currentIndex - 1)
            } else {
                storySharedViewModel.navigateLeftRight(StorySharedViewModel.StoryNavigation.StoryLeft(titleId))
            }
        }
        binding.vStoryItemRight.setOnClickListener {
            // With 3 chapters, indexes 0 and 1 advance and index 2 moves to the next title. With
            // no chapters loaded the bound is -1, so the tap always navigates right.
            if (currentIndex < storyItemViewModel.getStories().size - 1) {
                playChapter(currentIndex + 1)
            } else {
                storySharedViewModel.navigateLeftRight(StorySharedViewModel.StoryNavigation.StoryRight(titleId))
            }
        }
        // The centre tap lets the view model decide about showing the header and footer;
        // isShowViewArea applies the result.
        binding.vStoryItemCenter.setOnClickListener { storyItemViewModel.showViewArea() }
        binding.imgStoryItemClose.setOnClickListener { navigateBack() }
        // Only flips the shared value, and the soundStory observer then calls applySound. A null
        // value counts as off, so the first tap turns the sound on.
        binding.imgStoryItemSound.setOnClickListener {
            storySharedViewModel.setStorySound(
                if (storySharedViewModel.soundStory.value == StorySound.SOUND_ON) StorySound.SOUND_OFF
                else StorySound.SOUND_ON
            )
        }
        binding.imgStoryItemFavorite.setOnClickListener {
            // The bus is only notified later, when favoriteTitleSuccessLiveData fires.
            storyItemViewModel.favoriteTitle(titleId, titleContentType)
        }
        binding.imgStoryItemDescription.setOnClickListener {
            navigateTo(TitleDescriptionNavigateAction(titleId, titleContentType))
        }
        binding.btnStoryItemReadChapter.setOnClickListener {
            // firstChapterId is read from storyTitleModel at tap time.
            navigateTo(
                ChapterDetailNavigateAction(
                    titleId,
                    titleContentType,
                    storyItemViewModel.storyTitleModel.firstChapterId
                )
            )
        }
    }

    private fun setUpObserver() {
        storyItemViewModel.storyChapterLiveData.observe(viewLifecycleOwner) { chapters ->
            binding.linearStoryItemError.gone()
            // The bar gets one segment per chapter before the starting index is chosen.
            binding.storyCustomProgress.setStoriesCount(chapters.size)
            // Watching resumes at the first chapter not yet watched, or from the start once all are.
            val watched = storyItemViewModel.itemChapterVideoWatched.videos.map { it.videoChapterId }
            // Example: with chapters 10, 11 and 12 and watched ids 10 and 11, this gives index 2.
            // When all three are watched, indexOfFirst returns -1 and playback restarts at 0.
            currentIndex = chapters.indexOfFirst { it.videoChapterId !in watched }.takeIf { it != -1 } ?: 0
            // A page that is not resumed only records the index; onResume plays it later.
            if (isResumed) playChapter(currentIndex)
        }
        storyItemViewModel.storyChapterErrorLiveData.observe(viewLifecycleOwner) {
            // The error view stays visible until the next chapter list arrives and hides it.
            binding.linearStoryItemError.visible()
        }
        storyItemViewModel.storyTitleModelLiveData.observe(viewLifecycleOwner) {
            binding.txtStoryItemTitle.text = it.titleName
            binding.imgStoryItemFavorite.setImageResource(
                if (it.favorite) R.drawable.ic_video_chapter_favorite else R.drawable.ic_video_chapter_un_favorite
            )
        }
        storyItemViewModel.favoriteTitleSuccessLiveData.observe(viewLifecycleOwner) {
            // Sends storyTitleModel.favorite as read when the success event arrives, not a value
            // carried by the event.
            favoriteTitleBus.sendFavoriteTitle(storyItemViewModel.storyTitleModel.favorite)
        }
        storyItemViewModel.isShowViewArea.observe(viewLifecycleOwner) { show ->
            val visibility = if (show) View.VISIBLE else View.GONE
            // The header and footer are shown or hidden together.
            binding.linearStoryItemHeader.visibility = visibility
            binding.linearStoryItemFooter.visibility = visibility
        }
        // Any later change to the shared sound state, from any page, updates this page's volume
        // and icon.
        storySharedViewModel.soundStory.observe(viewLifecycleOwner) { applySound(it) }
    }

    private fun playChapter(index: Int) {
        // An index outside the list, including any index while the chapters are still loading,
        // returns without touching currentIndex.
        val chapter: StoryItemChapter = storyItemViewModel.getStories().getOrNull(index) ?: return
        currentIndex = index
        // The index and the progress bar move even while paused, so the bar matches the chapter
        // that onResume will start.
        binding.storyCustomProgress.setCurrentItem(index)
        if (!isResumed) return
        binding.shadow.visible()
        // Each chapter start records WATCHING for the whole title; onChapterEnded records WATCHED
        // after the last chapter.
        storyItemViewModel.insertVideoTitleStatus(titleId, titleContentType, VideoTitleStatusEntity.Status.WATCHING)
        // Vertical videos fill the page; horizontal ones keep the player's 16:9 frame.
        if (chapter.videoType == StoryItemChapter.VideoType.VERTICAL) {
            VideoChapterViewActivity.views[slot]?.enterFullScreen()
        } else {
            VideoChapterViewActivity.views[slot]?.exitFullScreen()
        }
        // Starts at second 0. The lifecycle decides whether the video is loaded or only cued; a
        // cued video is started by the VIDEO_CUED branch.
        player?.loadOrCueVideo(viewLifecycleOwner.lifecycle, chapter.videoId, 0f)
    }

    private fun onChapterEnded() {
        val stories = storyItemViewModel.getStories()
        // Returns without acting if currentIndex no longer points into the list.
        val chapter = stories.getOrNull(currentIndex) ?: return
        // Moving the bar to currentIndex + 1 marks the finished chapter complete. Example: with 3
        // chapters, ending index 2 sets the bar to 3, records WATCHED and moves to the next title.
        binding.storyCustomProgress.setCurrentItem(currentIndex + 1)
        // Recording the chapter as watched lets the chapter observer skip it the next time the
        // list loads.
        storyItemViewModel.insertVideoChapterWatched(titleId, titleContentType, chapter.videoChapterId)
        if (currentIndex < stories.size - 1) {
            playChapter(currentIndex + 1)
        } else {
            storyItemViewModel.insertVideoTitleStatus(titleId, titleContentType, VideoTitleStatusEntity.Status.WATCHED)
            storySharedViewModel.navigateLeftRight(StorySharedViewModel.StoryNavigation.StoryRight(titleId))
        }
    }

    private fun applySound(storySound: StorySound?) {
        if (storySound == StorySound.SOUND_ON) {
            // Volume 100 is full sound. Any value other than SOUND_ON, including null, mutes the
            // player with 0.
            player?.setVolume(100)
            binding.imgStoryItemSound.setImageResource(R.drawable.ic_player_sound_on)
        } else {
            player?.setVolume(0)
            binding.imgStoryItemSound.setImageResource(R.drawable.ic_player_sound_off)
        }
    }

    /**
     * Carries the ids the description screen needs; navigateTo routes it.
     */
    data class TitleDescriptionNavigateAction(
        val titleId: Int,
        val titleContentType: TitleContentType
    ) : NavigateAction.ToAction()

    /**
     * Carries the chapter to open, taken from storyTitleModel when the read button is tapped.
     */
    data class ChapterDetailNavigateAction(
        val titleId: Int,
        val titleContentType: TitleContentType,
        val chapterId: Int
    ) : NavigateAction.ToAction()
}
