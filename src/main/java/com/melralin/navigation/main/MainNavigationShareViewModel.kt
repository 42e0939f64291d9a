/*
 * ViewModel exposing the selected ItemType as LiveData, starting at Home and accepting null.
 */
package com.melralin.navigation.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainNavigationShareViewModel : ViewModel() {
    val itemType = MutableLiveData<ItemType?>(ItemType.Home)
}
