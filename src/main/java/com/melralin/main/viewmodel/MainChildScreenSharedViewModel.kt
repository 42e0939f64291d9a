/*
 * Holds the MainChildScreen to show, as LiveData that screens sharing this ViewModel post to and
 * observe.
 */
package com.melralin.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melralin.navigation.main.MainChildScreen

class MainChildScreenSharedViewModel : ViewModel() {
    val navigateChildScreenLiveData = MutableLiveData<MainChildScreen>()
}
