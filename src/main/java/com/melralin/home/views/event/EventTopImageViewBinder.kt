/*
 * Binds EventImage items in a MultiType list to full-width image rows whose height keeps the
 * image's aspect ratio. onBindViewHolder wraps each item with the binder's itemClickLiveData, so a
 * tap on the row posts that item to whoever observes it. When the item's width and height are both
 * positive, the holder sizes the image from them at once. Otherwise Glide loads the image and a
 * listener sets the height from the drawable's own size once it is ready.
 */
package com.melralin.home.views.event

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melralin.common.extension.pxToDp
import com.melralin.common.extension.loadImage
import com.melralin.common.utils.ScreenUtils
import com.melralin.domain.entities.home.EventImage
import com.melralin.home.databinding.EventTopImageBinding
import com.drakeet.multitype.ItemViewBinder

class EventTopImageViewBinder :
    ItemViewBinder<EventImage, EventTopImageViewBinder.EventTopImageViewHolder>() {

    /**
     * Pairs an item with the binder-wide click LiveData so that the holder can report taps without
     * a reference to the binder.
     */
    data class EventTopImage(
        val item: EventImage,
        private val itemClickData: MutableLiveData<EventImage>
    ) {

        fun onItemClick() {
            itemClickData.value = item
        }
    }

    val itemClickLiveData = MutableLiveData<EventImage>()

    override fun onBindViewHolder(holder: EventTopImageViewHolder, item: EventImage) {
        holder.bind(EventTopImage(item, itemClickLiveData))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EventTopImageViewHolder {
        val binding = EventTopImageBinding.inflate(inflater, parent, false)
        return EventTopImageViewHolder(binding)
    }

    class EventTopImageViewHolder(val itemBinding: EventTopImageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * URL last bound into this holder, compared on each bind to skip work when the same image
         * arrives again.
         */
        var url: String = ""

        fun bind(eventTopImage: EventTopImage) {
            val imageUrl = eventTopImage.item.imageUrl
            // A null URL, or the URL already shown, leaves the view, its size, its margins and its
            // click listener untouched.
            if (imageUrl != null && url != imageUrl) {
                url = imageUrl

                val width = eventTopImage.item.width
                val height = eventTopImage.item.height
                if (width != null && width > 0 && height != null && height > 0) {
                    itemBinding.eventTopImage.loadImage(url)
                    // Height scales by display width over image width: a 1080 px display and a
                    // 540×300 item give a factor of 2 and a height of 600.
                    val w = ScreenUtils.getDisplayWidth(itemBinding.eventTopImage.context).toFloat()
                    val mul = w / width.toFloat()
                    val newH = mul * height.toFloat()
                    itemBinding.eventTopImage.layoutParams.let {
                        (it as FrameLayout.LayoutParams).height = newH.toInt()

                        if (eventTopImage.item.marginBottom) {
                            // The bottom margin is 8 passed through pxToDp, and is reset to 0
                            // otherwise so a recycled holder does not keep it.
                            it.setMargins(0,0,0, 8.pxToDp)
                        } else {
                            it.setMargins(0, 0, 0, 0)
                        }

                        itemBinding.eventTopImage.layoutParams = it
                    }
                } else {
                    // Size unknown up front: resize once the drawable has loaded
                    itemBinding.eventTopImage.layoutParams.let {
                        (it as FrameLayout.LayoutParams).setMargins(
                            0, 0, 0, if (eventTopImage.item.marginBottom) 8.pxToDp else 0
                        )
                        itemBinding.eventTopImage.layoutParams = it
                    }
                    // The margin is applied before the load starts, while the height waits for the
                    // listener below.
                    Glide.with(itemBinding.eventTopImage.context)
                        .load(url)
                        .listener(object : RequestListener<Drawable> {
                            // Returning false leaves failure handling to Glide and leaves the
                            // height as it was.
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean = false

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Uses the same scaling as the known-size branch but with the
                                // drawable's intrinsic size: 400×300 on a 1080 px display gives a
                                // factor of 2.7 and a height of 810.
                                resource?.intrinsicWidth?.let { w ->
                                    resource?.intrinsicHeight?.let { h ->
                                        val newW = ScreenUtils.getDisplayWidth(
                                            itemBinding.eventTopImage.context
                                        )
                                        val mul = newW / w.toFloat()
                                        val newH = mul * h.toFloat()

                                        itemBinding.eventTopImage.layoutParams.let {
                                            it.height = newH.toInt()
                                            itemBinding.eventTopImage.layoutParams = it
                                        }
                                    }
                                }
                                // Returning false lets Glide still place the drawable into the
                                // view after the height has been set.
                                return false
                            }
                        })
                        .skipMemoryCache(false)
                        .into(itemBinding.eventTopImage)
                        .clearOnDetach()
                }

                // The listener is attached only on this changed-URL path, so a rebind with an
                // unchanged URL keeps the listener from the earlier binding.
                itemBinding.eventTopImage.setOnClickListener { eventTopImage.onItemClick() }
            }
        }
    }

}
