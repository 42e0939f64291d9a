/*
 * Plays one video chapter in an embedded YouTube player, with an app-drawn overlay of seek bar,
 * time labels, play and full-mode buttons. The companion builds a single player view once, using
 * the Application context, and keeps it across activity instances. initView attaches that view to
 * rltVideoChapter and registers this activity's listener. Each chapter posted by the view model
 * then runs initCustomPlayerView and loadVideo. Player callbacks keep the overlay in step, and the
 * view model's full-mode flag drives header and footer visibility, system UI and fullscreen
 * orientation. The companion also keeps a separate pool of three player views, indexed 0 to 2.
 */
package com.melralin.stories.views

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.melralin.common.BaseActivity
import com.melralin.common.bus.FavoriteTitleBus
import com.melralin.common.extension.ToastDuration
import com.melralin.common.extension.showToast
import com.melralin.common.ui.common.view.SilapakonTextView
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.navigation.ShareDialogNavigator
import com.melralin.navigation.title_detail.TitleContentType
import com.melralin.stories.R
import com.melralin.stories.databinding.ActivityVideoChapterViewBinding
import com.melralin.stories.model.StorySound
import com.melralin.stories.model.VideoChapterViewItem.VideoType
import com.melralin.stories.viewmodel.VideoChapterViewModel
import com.melralin.stories.viewmodel.VideoChapterViewModel.VideoChapterModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoChapterViewActivity : BaseActivity() {

    private lateinit var videoChapterViewBinding: ActivityVideoChapterViewBinding
    private var videoChapterViewBundle: VideoChapterViewBundle? = null
    private val videoChapterViewModel: VideoChapterViewModel by viewModel()
    /**
     * Starts with the shared player that the companion listener stored when the player became
     * ready. onReady below fills this only when it is still null, so its loadVideo call runs only
     * in that case.
     */
    private var initializedYouTubePlayer: YouTubePlayer? = youPlayer
    var youtubePlayerView: YouTubePlayerView? = null
    var customPlayerUi: View? = null
    /**
     * Whole seconds from onVideoDuration. The seek bar math and the ENDED labels use it as the
     * total length.
     */
    var videoDuration: Int = 0
    /**
     * True from the start of a seek-bar drag until the player next reports PLAYING. While it is
     * set, onCurrentSecond leaves the thumb and label alone, so they do not jump under the user's
     * finger.
     */
    private var seekBarTouchStarted = false

    private val youTubePlayerListener: AbstractYouTubePlayerListener =
        object : AbstractYouTubePlayerListener() {

            // With a player already known, this does nothing. Loading is then driven by
            // initCustomPlayerView when chapter data arrives.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                if (initializedYouTubePlayer == null) {
                    initializedYouTubePlayer = youTubePlayer
                    loadVideo()
                }
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                super.onError(youTubePlayer, error)
                Log.d("VideoChapterView", "->error $error")
            }

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                super.onVideoDuration(youTubePlayer, duration)
                Log.d("VideoChapterView", "->onVideoDuration $duration")
                setDurationView(duration.toInt())
                videoDuration = duration.toInt()
                // The spinner is cleared here once the player knows the length. The BUFFERING
                // branch below clears it too.
                videoChapterViewModel.isLoading.set(false)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                if (seekBarTouchStarted) {
                    return
                }

                // Progress is stored as a percentage. For example, second 30 of a 120-second video
                // gives 0.25, so progress 25.
                val timerSecond = second / videoDuration

                setCurrentView(second.toInt())
                getSeekBarView()?.progress = (timerSecond * 100).toInt()
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
                super.onStateChange(youTubePlayer, state)
                when (state) {
                    PlayerState.PLAYING -> {
                        // While playing, the play button is hidden and the panel is made
                        // transparent so the video shows through.
                        getPlayView()?.setVisibility(View.GONE)
                        getPanelView()?.setBackgroundColor(
                            ContextCompat.getColor(
                                this@VideoChapterViewActivity,
                                R.color.transparent
                            )
                        )

                        // The first PLAYING after a seek ends the drag state, so progress updates
                        // resume.
                        if (seekBarTouchStarted) {
                            seekBarTouchStarted = false
                        }
                    }
                    PlayerState.PAUSED -> {
                        getPlayView()?.setVisibility(View.VISIBLE)
                    }
                    PlayerState.BUFFERING -> {
                        getPlayView()?.setVisibility(View.GONE)
                        getPanelView()?.setBackgroundColor(
                            ContextCompat.getColor(
                                this@VideoChapterViewActivity,
                                R.color.transparent
                            )
                        )
                        videoChapterViewModel.isLoading.set(false)
                    }
                    // Sets the bar to 100 and both labels to the full length, so a finished video
                    // shows as complete even if the last second callback fell short.
                    PlayerState.ENDED -> {
                        getPlayView()?.setVisibility(View.VISIBLE)
                        getSeekBarView()?.progress = 100
                        setDurationView(videoDuration)
                        setCurrentView(videoDuration)
                    }
                    // When loadOrCueVideo cues the video instead of loading it, this starts
                    // playback anyway.
                    PlayerState.VIDEO_CUED -> {
                        youTubePlayer.play()
                    }
                    else -> {
                    }
                }
            }
        }

    /**
     * The player view is static and outlives this activity. Removing it from the container and
     * dropping this activity's listeners stops the shared view from calling back into a destroyed
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoChapterViewBinding.rltVideoChapter.removeAllViews()
        youtubePlayerView?.removeFullScreenListener(fullScreenListener)
        youtubePlayerView?.removeYouTubePlayerListener(youTubePlayerListener)
        youtubePlayerView = null
        customPlayerUi = null
    }

    /**
     * The binding must exist before initView, because initView wires every click listener and
     * observer through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoChapterViewBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_video_chapter_view
        )
        videoChapterViewBinding.videoChapterViewModel = videoChapterViewModel
        videoChapterViewBinding.lifecycleOwner = this

        fullScreenHelper.showSystemUi(window.decorView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.c_Black)
        }

        initView()
    }

    companion object {
        // The player view and its custom UI are shared between activity instances
        private var playerView: YouTubePlayerView? = null
        /**
         * Inflated once together with the shared player view. Activities can read it but only the
         * companion sets it.
         */
        var playerUi: View? = null
            private set
        /**
         * Written by the companion listener's onReady and read when each activity is constructed.
         */
        var youPlayer: YouTubePlayer? = null
        /**
         * Attached to the shared player when it is ready. The activity reads its state to decide
         * whether the full-mode button should also start playback.
         */
        val tracker = YouTubePlayerTracker()
        private val listener: AbstractYouTubePlayerListener =
            object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    youTubePlayer.addListener(tracker)
                    youPlayer = youTubePlayer
                }

                override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                    super.onVideoDuration(youTubePlayer, duration)
                }

                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    super.onCurrentSecond(youTubePlayer, second)
                }
            }

        /**
         * Size of the parallel arrays below. Slot i of trackers, youPlayers, listeners and views
         * all belong to the same pooled player.
         */
        const val length = 3
        val trackers = arrayOf(
            YouTubePlayerTracker(),
            YouTubePlayerTracker(),
            YouTubePlayerTracker()
        )
        val youPlayers = arrayOfNulls<YouTubePlayer>(length)
        val listeners = arrayOfNulls<AbstractYouTubePlayerListener?>(length)
        val views = arrayOfNulls<YouTubePlayerView>(length)

        /**
         * Returns null when the extra is missing or holds some other Parcelable type.
         */
        fun getData(activity: VideoChapterViewActivity): VideoChapterViewBundle? {
            return if (activity.intent.hasExtra(EXTRA_DATA)) {
                val data = activity.intent.getParcelableExtra<Parcelable?>(EXTRA_DATA)
                if (data is VideoChapterViewBundle) {
                    return data
                }
                return null
            } else {
                null
            }
        }

        /**
         * Builds the launch intent. The three values travel as one parcelized bundle under
         * EXTRA_DATA.
         */
        fun newInstance(
            context: Context,
            titleId: Int,
            videoChapterId: Int,
            titleContentType: TitleContentType,
        ): Intent {
            return Intent(context, VideoChapterViewActivity::class.java).apply {
                putExtra(EXTRA_DATA, VideoChapterViewBundle(titleId, videoChapterId, titleContentType))
            }
        }

        /**
         * Creates the shared view on first call only, with automatic initialization turned off and
         * the custom overlay inflated into it. Later calls return the same instance.
         */
        fun getPlayerView(context: Application): YouTubePlayerView {
            if (playerView == null) {
                val mYouTubePlayerView = YouTubePlayerView(context)
                mYouTubePlayerView.enableAutomaticInitialization = false
                // The player view of this library version carries no default controls to hide.
                mYouTubePlayerView.initialize(listener)

                playerUi =
                    mYouTubePlayerView.inflateCustomPlayerUi(R.layout.custom_video_chapter_view)

                playerView = mYouTubePlayerView
            }
            // A view can have only one parent, so it is detached from the previous activity's
            // container before being returned. A null parent makes the cast throw, which is
            // caught.
            try {
                (playerView?.parent as ViewGroup).removeView(playerView)
            } catch (e: Exception) {
                // The view is not attached to a parent yet
            }
            // The reused overlay may still show the last chapter's progress, so the bar is reset
            // to 0 for the new screen.
            playerUi?.findViewById<AppCompatSeekBar>(R.id.sbVideoChapter)?.progress = 0
            return playerView!!
        }

        /**
         * Stops at the first slot that throws, so later slots stay uninitialized.
         */
        fun initPlayers(context: Application) {
            for (i in 0 until length) {
                try {
                    initOne(context, i)
                } catch (e: Exception) {
                    e.printStackTrace()
                    break
                }
            }
        }

        /**
         * youPlayers[i] is filled only when that player reports ready. Until then this call builds
         * a new view and listener for slot i.
         */
        fun initOne(context: Application, i: Int) {
            if (youPlayers[i] == null) {
                listeners[i] = getNewListener(i)
                initPlayer(context, i)
            }
        }

        /**
         * Detaches pooled view i from whatever holds it. A missing parent makes the cast throw,
         * and the exception is swallowed.
         */
        fun reset(i: Int) {
            try {
                (views[i]?.parent as ViewGroup).removeView(views[i])
            } catch (e: Exception) {
                // The view is not attached to a parent
            }
        }

        /**
         * Each pooled view gets its slot's listener and has background playback turned off. The
         * view is stored in views[i] before it is ready.
         */
        private fun initPlayer(context: Application, i: Int) {
            YouTubePlayerView(context).also {
                it.enableAutomaticInitialization = false
                it.initialize(listeners[i]!!)
                it.enableBackgroundPlayback(false)
                views[i] = it

                // Hide the library's own controls
                (it as ViewGroup).also {
                    // Alpha 0 hides these library views but leaves them laid out; a view that
                    // this library version does not build is skipped.
                    it.findViewById<ProgressBar>(com.pierfrancescosoffritti.androidyoutubeplayer.R.id.progress)?.setAlpha(0f)
                    it.findViewById<View>(com.pierfrancescosoffritti.androidyoutubeplayer.R.id.play_pause_button)?.setAlpha(0f)
                    it.findViewById<View>(com.pierfrancescosoffritti.androidyoutubeplayer.R.id.panel)?.setAlpha(0f)
                }
            }
        }


        /**
         * The returned listener captures i, so readiness is recorded in the matching slots of
         * trackers and youPlayers.
         */
        private fun getNewListener(i: Int): AbstractYouTubePlayerListener {
            return object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    youTubePlayer.addListener(trackers[i])
                    youPlayers[i] = youTubePlayer
                }

                override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                    super.onVideoDuration(youTubePlayer, duration)
                }

                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    super.onCurrentSecond(youTubePlayer, second)
                }
            }
        }

        /**
         * Only the last slot is checked. Slots 0 and 1 may still be null when this returns true.
         */
        fun isReady(): Boolean {
            return youPlayers[length - 1] != null
        }

        /**
         * Key shared by newInstance and getData.
         */
        private val EXTRA_DATA = "data"

        @Parcelize
        data class VideoChapterViewBundle(
            val titleId: Int,
            val videoChapterId: Int,
            val titleContentType: TitleContentType,
        ) : Parcelable
    }

    /**
     * Shows or hides the system bars around the decor view, both at creation and whenever full
     * mode changes.
     */
    private val fullScreenHelper: FullScreenHelper = FullScreenHelper()

    /**
     * Reads the launch bundle, wires the header, footer and overlay controls, subscribes to the
     * view model, requests the first chapter, then attaches the shared player view.
     */
    private fun initView() {
        videoChapterViewBundle = getData(this)

        videoChapterViewBinding.imgVideoChapterViewBack.setOnClickListener {
            onBackPressed()
        }

        videoChapterViewBinding.linearVideoChapterPrev.setOnClickListener {
            val videoChapterId = videoChapterViewModel.getVideoChapterViewItem()
                ?.previousVideoChapterId
            videoChapterId?.let {
                // The current video is paused and this activity's listener is detached, so
                // callbacks from the old video do not move the reset bar while the next chapter
                // loads. initCustomPlayerView adds the listener back.
                initializedYouTubePlayer?.pause()
                getSeekBarView()?.progress = 0
                initializedYouTubePlayer?.removeListener(youTubePlayerListener)
                requestApiVideoChapterView(it)
            }
        }

        // Same sequence as the previous-chapter button, using the next chapter id. It does nothing
        // when there is no next chapter.
        videoChapterViewBinding.linearVideoChapterNext.setOnClickListener {
            val videoChapterId =
                videoChapterViewModel.getVideoChapterViewItem()?.nextVideoChapterId
            videoChapterId?.let {
                initializedYouTubePlayer?.pause()
                getSeekBarView()?.progress = 0
                initializedYouTubePlayer?.removeListener(youTubePlayerListener)
                requestApiVideoChapterView(it)
            }
        }

        videoChapterViewBinding.imgVideoChapterViewShare.setOnClickListener {
            videoChapterViewModel.getVideoChapterViewItem()?.let {
                // The navigator is injected only when share is tapped, and nothing happens until
                // chapter data has loaded.
                val shareDialogNavigator: ShareDialogNavigator by inject()
                shareDialogNavigator.shareDialog(
                    this,
                    it.thumbnail,
                    it.titleContentType,
                    it.author,
                    it.videoChapterName,
                    it.titleId,
                    it.videoChapterId
                )
            }
        }

        // Favoriting works on the chapter's title. Success is reported through
        // favoriteTitleLiveDataSuccess below.
        videoChapterViewBinding.linearVideoChapterFavorite.setOnClickListener {
            videoChapterViewModel.getVideoChapterViewItem()?.let {
                videoChapterViewModel.favoriteVideoChapterView(it.titleId, it.titleContentType)
            }
        }

        // Each posted chapter reconfigures the player. An empty item leaves the player untouched
        // but still disables both navigation arrows.
        videoChapterViewModel.videoChapterLiveData.observe(
            this, Observer<VideoChapterModel> {
                it.item?.let { item ->
                    initCustomPlayerView(item.videoType)

                    if (item.videoType == VideoType.HORIZONTAL) {
                        videoChapterViewModel.showFullMode()
                    }
                }

                videoChapterViewBinding.imgVideoChapterNext.setEnabled(
                    it.item?.nextVideoChapterId != null
                )
                videoChapterViewBinding.imgVideoChapterPrev.setEnabled(
                    it.item?.previousVideoChapterId != null
                )
            }
        )

        // Hides the header and footer and the system bars in full mode. Only horizontal videos
        // also switch player fullscreen, which rotates the screen through fullScreenListener.
        videoChapterViewModel.isFullModeLiveData.observe(this)
        { isFullMode ->
            toggle(isFullMode)

            if (isFullMode) {
                fullScreenHelper.hideSystemUi(window.decorView)
            } else {
                fullScreenHelper.showSystemUi(window.decorView)
            }

            if (videoChapterViewModel.getVideoChapterViewItem()?.videoType == VideoType.HORIZONTAL) {
                if (isFullMode) {
                    youtubePlayerView?.enterFullScreen()
                } else {
                    youtubePlayerView?.exitFullScreen()
                }
            }
        }

        // Updates the icon and the player volume every time the sound value changes. A toast is
        // shown only when sound is turned off.
        videoChapterViewModel.soundVideoChapterLiveData.observe(this) {
            if (it == StorySound.SOUND_OFF) {
                showToast(R.string.msg_story_sound_off, ToastDuration.SHORT)
            }
            turnOnOffSoundUI(it)
        }

        videoChapterViewBinding.imgVideoChapterSound.setOnClickListener {
            // Any value other than SOUND_ON, null included, switches sound on.
            if (videoChapterViewModel.soundVideoChapterLiveData.value == StorySound.SOUND_ON) {
                videoChapterViewModel.setSound(StorySound.SOUND_OFF)
            } else {
                videoChapterViewModel.setSound(StorySound.SOUND_ON)
            }
        }

        // Without a launch bundle no chapter is requested, and the screen stays empty.
        videoChapterViewBundle?.let {
            videoChapterViewModel.requestVideoChapterView(
                it.videoChapterId,
                it.titleContentType
            )
        }
        // After a successful favorite, the favorited chapter is broadcast so other screens can
        // update.
        videoChapterViewModel.favoriteTitleLiveDataSuccess.observe(this) {
            if (it) {
                favoriteTitleBus.sendFavoriteTitle(
                    videoChapterViewModel.favoriteVideoChapter.get()
                )
            }
        }

        // Fills the container and centers the shared player view inside it.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        youtubePlayerView = getPlayerView(application)
        videoChapterViewBinding.rltVideoChapter.addView(youtubePlayerView, params)
        youtubePlayerView?.addYouTubePlayerListener(youTubePlayerListener)
        // The overlay belongs to the shared view, so every getter below searches this same
        // instance.
        customPlayerUi = playerUi
        setCurrentView(0)
        setDurationView(0)

        // Horizontal padding of dp_6 on each side of the seek bar.
        customPlayerUi?.findViewById<AppCompatSeekBar>(R.id.sbVideoChapter)?.also {
            it.setPadding(
                resources.getDimension(R.dimen.dp_6).toInt(), 0,
                resources.getDimension(R.dimen.dp_6).toInt(), 0
            )
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                }

                // Pauses the video while the user drags the thumb.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    seekBarTouchStarted = true
                    initializedYouTubePlayer?.pause()
                }

                // Converts the percentage back to seconds. For example, progress 40 of a
                // 150-second video seeks to 60. At 100, play is not called, so the drag flag stays
                // set until the player next reports PLAYING.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    val seekPercentage = seekBar?.progress.defaultZero().toFloat()
                    val seekTime = (seekPercentage * videoDuration) / 100
                    initializedYouTubePlayer?.seekTo(seekTime)
                    if (seekPercentage < 100) {
                        initializedYouTubePlayer?.play()
                    }
                }
            })
        }

        getPlayView()?.setOnClickListener {
            initializedYouTubePlayer?.play()
        }

        // Toggles full mode. Entering full mode also starts the video if the shared tracker shows
        // it is not already playing.
        getFullModeView()?.setOnClickListener {
            if (videoChapterViewModel.isFullModeLiveData.value == true) {
                videoChapterViewModel.exitFullMode()
            } else {
                videoChapterViewModel.showFullMode()

                if (youTubePlayerTracker.state != PlayerState.PLAYING) {
                    initializedYouTubePlayer?.play()
                }
            }
        }
    }

    /**
     * Back leaves full mode first; only a second press closes the screen.
     */
    override fun onBackPressed() {
        if (videoChapterViewModel.isFullModeLiveData.value.defaultFalse()) {
            videoChapterViewModel.exitFullMode()
            return
        }

        super.onBackPressed()
    }

    /**
     * Keeps the content type from the launch bundle and swaps only the chapter id. Without a
     * bundle, no request is made.
     */
    private fun requestApiVideoChapterView(videoChapterId: Int) {
        videoChapterViewBundle?.let {
            videoChapterViewModel.requestVideoChapterView(videoChapterId, it.titleContentType)
        }
    }

    fun setDurationView(max: Int) {
        getDurationView()?.text = formatHoursAndMinutesChapterView(max)
    }

    fun setCurrentView(current: Int) {
        getCurrentView()?.text = formatHoursAndMinutesChapterView(current)
    }

    /**
     * Anything other than SOUND_ON, null included, mutes the player and shows the sound-off icon.
     */
    private fun turnOnOffSoundUI(storySound: StorySound?) {
        when (storySound) {
            StorySound.SOUND_ON -> {
                initializedYouTubePlayer?.setVolume(100)
                videoChapterViewBinding.imgVideoChapterSound.setImageResource(
                    R.drawable.ic_player_sound_on
                )
            }
            else -> {
                initializedYouTubePlayer?.setVolume(0)
                videoChapterViewBinding.imgVideoChapterSound.setImageResource(
                    R.drawable.ic_player_sound_off
                )
            }
        }
    }

    /**
     * Rewinds the player, reattaches the listener removed by the prev and next buttons, and zeroes
     * both labels before loading.
     */
    private fun initCustomPlayerView(videoType: VideoType) {
        initializedYouTubePlayer?.seekTo(0f)
        initializedYouTubePlayer?.addListener(youTubePlayerListener)
        setCurrentView(0)
        setDurationView(0)

        // A horizontal video gets the orientation listener, and exiting then entering full mode
        // leaves the flag true. A vertical video goes fullscreen with that listener removed, so
        // the orientation is not changed.
        if (videoType == VideoType.HORIZONTAL) {
            youtubePlayerView?.addFullScreenListener(fullScreenListener)
            videoChapterViewModel.exitFullMode()
            videoChapterViewModel.showFullMode()
        } else {
            youtubePlayerView?.removeFullScreenListener(fullScreenListener)
            youtubePlayerView?.enterFullScreen()
        }

        loadVideo()
    }

    /**
     * True means full mode, so the header and footer are hidden.
     */
    private fun toggle(visible: Boolean) {
        videoChapterViewBinding.linearVideoChapterHeader
            .setVisibility(if (visible) View.GONE else View.VISIBLE)
        videoChapterViewBinding.linearStoryItemFooter
            .setVisibility(if (visible) View.GONE else View.VISIBLE)
    }

    /**
     * Sets the sound to its current value so the sound observer applies it to the player's volume;
     * a null value becomes SOUND_OFF.
     */
    private fun loadVideo() {
        if (videoChapterViewModel.soundVideoChapterLiveData.value == StorySound.SOUND_ON) {
            videoChapterViewModel.setSound(StorySound.SOUND_ON)
        } else {
            videoChapterViewModel.setSound(StorySound.SOUND_OFF)
        }

        // Records a history entry on every load, then loads or cues the chapter's video from 0
        // seconds.
        videoChapterViewModel.getVideoChapterViewItem()?.apply {
            videoChapterViewModel.addVideoChapterViewHistory(
                this.videoChapterId,
                this.titleContentType
            )

            initializedYouTubePlayer?.let {
                it.loadOrCueVideo(
                    lifecycle,
                    this.videoId,
                    0f
                )
            }
        }
    }

    /**
     * Formats seconds as minutes and seconds with no hours field. For example, 3725 gives 62
     * minutes and 5 seconds, so "62:05".
     */
    fun formatHoursAndMinutesChapterView(time: Int): String {
        var minutes = (time / 60).toString()
        if (minutes.length == 1) {
            minutes = "0$minutes"
        }
        var seconds = (time % 60).toString()
        if (seconds.length == 1) {
            seconds = "0$seconds"
        }
        return "$minutes:$seconds"
    }

    /**
     * Returns null until customPlayerUi is set in initView.
     */
    fun getDurationView(): TextView? {
        return customPlayerUi?.findViewById<SilapakonTextView>(R.id.txtVideoChapterDuration)
    }

    fun getCurrentView(): TextView? {
        return customPlayerUi?.findViewById<SilapakonTextView>(R.id.txtVideoChapterCurrent)
    }

    fun getPlayView(): ImageView? {
        return customPlayerUi?.findViewById(R.id.imgVideoChapterPlay)
    }

    /**
     * Looks up the panel inside the app's custom overlay, not the library's panel.
     */
    fun getPanelView(): View? {
        return customPlayerUi?.findViewById(R.id.panel)
    }

    fun getSeekBarView(): AppCompatSeekBar? {
        return customPlayerUi?.findViewById(R.id.sbVideoChapter)
    }

    fun getFullModeView(): ImageView? {
        return customPlayerUi?.findViewById(R.id.imgVideoChapterFullMode)
    }

    private val favoriteTitleBus: FavoriteTitleBus.Sender by inject()
    /**
     * Attached only for horizontal videos. Entering player fullscreen locks landscape and exiting
     * locks portrait.
     */
    private val fullScreenListener = object : YouTubePlayerFullScreenListener {
        override fun onYouTubePlayerEnterFullScreen() {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        override fun onYouTubePlayerExitFullScreen() {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
    /**
     * The same tracker the companion adds to the shared player when it becomes ready.
     */
    private val youTubePlayerTracker: YouTubePlayerTracker = tracker
}
