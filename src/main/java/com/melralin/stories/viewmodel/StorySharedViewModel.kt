/*
 * Holds LiveData state shared between story screens: the player state starts as UNKNOWN, the sound
 * starts as SOUND_OFF, and the navigation request starts with no value. The setters assign value,
 * so they must be called on the main thread.
 */
package com.melralin.stories.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melralin.common.BaseViewModel
import com.melralin.stories.model.StorySound
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants

class StorySharedViewModel : BaseViewModel() {
    val playerState: MutableLiveData<PlayerConstants.PlayerState> =
        MutableLiveData(PlayerConstants.PlayerState.UNKNOWN)
    val navigationStory: MutableLiveData<StoryNavigation> = MutableLiveData()
    val soundStory: MutableLiveData<StorySound> = MutableLiveData(StorySound.SOUND_OFF)

    /**
     * Both subclasses pass titleId up as id, so observers can read id without checking the
     * direction.
     */
    sealed class StoryNavigation(val id: Int) {
        data class StoryLeft(val titleId: Int) : StoryNavigation(titleId)
        data class StoryRight(val titleId: Int) : StoryNavigation(titleId)
    }

    fun setStorySound(storySound: StorySound) {
        this.soundStory.value = storySound
    }

    fun navigateLeftRight(storyNavigation: StoryNavigation) {
        this.navigationStory.value = storyNavigation
    }

}
