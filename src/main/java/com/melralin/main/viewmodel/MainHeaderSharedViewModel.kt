/*
 * Shares the selected ItemType as observable LiveData, starting at ItemType.Home until something
 * sets it.
 */
package com.melralin.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melralin.navigation.main.ItemType

class MainHeaderSharedViewModel : ViewModel() {

    val itemType: MutableLiveData<ItemType> = MutableLiveData(ItemType.Home)
}
