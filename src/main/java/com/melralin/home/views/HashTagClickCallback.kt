/*
 * Forwards a hashtag tap to the fragment's hashtag handler, passing the item model this callback
 * was built with.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.hashtag.HomeHashTagListItemViewBinder

class HashTagClickCallback(private val fragment: HomeFragment, private val hashTag: HomeHashTagListItemViewBinder.HashTagItemModel) : () -> Unit {
    override fun invoke() {
        fragment.onHashTagClick(hashTag)
    }
}
