/*
 * Exposes a mutable LiveData of Long values for observers of this view model to watch and post to.
 */
package com.melralin.search.views.recentsearch

import androidx.lifecycle.MutableLiveData

import com.melralin.common.BaseViewModel

class RecentSharedViewModel : BaseViewModel() {
    val updateData: MutableLiveData<Long> = MutableLiveData()
}
