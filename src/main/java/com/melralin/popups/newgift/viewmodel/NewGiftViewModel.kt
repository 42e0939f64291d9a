/*
 * Queues gifts in list order and publishes them one at a time through showNextPopup; init enqueues
 * and shows the first, and each showNextGift call shows the next.
 */
package com.melralin.popups.newgift.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import java.util.LinkedList
import java.util.Queue

class NewGiftViewModel(private val appDispatchers: AppDispatchers) : BaseViewModel() {

    val showNextPopup = MutableLiveData<Gift?>()

    private var giftQueue: Queue<Gift> = LinkedList()

    fun init(gifts: List<Gift>) {
        mapGiftList(gifts)
        showNextGift()
    }

    private fun mapGiftList(gifts: List<Gift>) {
        giftQueue.addAll(gifts)
    }

    /**
     * Emits null once the queue is empty, so with three gifts the fourth call yields null; setting
     * value requires the main thread.
     */
    fun showNextGift() {
        val gift = giftQueue.poll()
        if (gift != null)
            showNextPopup.value = gift
        else showNextPopup.value = null
    }
}
