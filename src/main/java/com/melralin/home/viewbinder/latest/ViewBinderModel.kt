/*
 * Wraps one latest item for binding, and a click publishes that item to the shared click LiveData.
 */
package com.melralin.home.viewbinder.latest

import androidx.lifecycle.MutableLiveData

data class ViewBinderModel(
    val item: ItemLatestModel,
    private val itemClickLiveData: MutableLiveData<ItemLatestModel>,
) {

    fun onItemClick() {
        itemClickLiveData.value = item
    }

}
