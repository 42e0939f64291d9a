/*
 * A two-state enum for story audio, either off or on.
 */
package com.melralin.stories.model

enum class StorySound{
    SOUND_OFF,
    SOUND_ON
}
