/*
 * Handles a tap on a video title by logging its id and content type under the "video" source when
 * the id is positive, then passing it to the fragment's video click handler.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.video_title.HomeVideoTitleItemViewBinder

class VideoTitleClickCallback(private val videoTitle: HomeVideoTitleItemViewBinder.VideoTitleItemModel, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (videoTitle.titleId > 0)
            fragment.sendHomeGa4Event(
                videoTitle.titleId.toString(),
                fragment.getTitleTypeString(videoTitle.contentType),
                "",
                "video"
            )
        fragment.homeVideoTitleClick(videoTitle)
    }
}
