/*
 * Provides data-binding adapters for the recommend search screen. One pushes a list of
 * recommendation models into a RecyclerView's MultiTypeAdapter with a diff update. One loads or
 * clears a row's avatar image, and one builds the author and type caption.
 */
package com.melralin.search.views.recommendsearch

import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melralin.common.extension.loadImage
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.domain.enums.EnumContentType
import com.melralin.search.R
import com.melralin.search.models.RecommendSearchModel
import com.drakeet.multitype.MultiTypeAdapter

object RecommendSearchBinding {

    @BindingAdapter("itemRecommendSearches")
    @JvmStatic
    fun setItemRecommendSearches(
        recyclerView: RecyclerView,
        recommendSearches: List<RecommendSearchModel>?
    ) {
        // The cast requires the RecyclerView's adapter to already be a MultiTypeAdapter. Otherwise
        // it throws ClassCastException.
        val adapter = recyclerView.adapter as MultiTypeAdapter
        // The layout animation is reassigned on every list update, so each new batch of rows
        // animates in again.
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            recyclerView.context,
            R.anim.layout_animation_right_left
        )
        // A null list leaves the adapter's current contents untouched.
        recommendSearches?.let { adapter.notifyWithDiffUtil(it) }
    }

    @BindingAdapter("avatarUrl")
    @JvmStatic
    fun setAvatarUrl(imageView: AppCompatImageView, avatarUrl: String) {
        // An empty URL clears the image and cancels any load still running for it, so a recycled
        // row does not carry over the previous one.
        if (avatarUrl.isNotEmpty()) imageView.loadImage(avatarUrl) else Glide.with(imageView.context).clear(imageView)
    }

    @BindingAdapter("author", "type")
    @JvmStatic
    fun setTextWithType(
        textView: TextView,
        author: String,
        type: String
    ) {
        // The caption is the author, a dash, then the Thai label of the content type that
        // findTypeByValue resolves from the raw type string. For example, author "Nim" produces
        // "Nim - " followed by that label.
        textView.text =
            "$author - ${EnumContentType.findTypeByValue(type).thaiText}"
    }
}
