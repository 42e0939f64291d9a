package com.melralin.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Inflates layoutId against parent without attaching it, since RecyclerView attaches item views
 * itself.
 */
class BaseViewHolder(layoutId: Int, inflater: LayoutInflater, parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false))
