package com.melralin.search.views.bus

import androidx.lifecycle.Lifecycle
import com.melralin.common.bus.EvenBusReceiver
import com.melralin.common.bus.EventBusSender
import com.melralin.common.bus.Kbus
import com.melralin.search.models.RecentSearch
import io.reactivex.disposables.CompositeDisposable

class AllSearchBus {
    /**
     * Event classes are private, so only this file's Sender can publish them and only Receiver can
     * subscribe to them. Each class acts as its own channel on the shared bus.
     */
    private class GroupWebComicClickEvent

    private class GroupWebNovelClickEvent

    private class GroupEComicClickEvent

    private class GroupENovelClickEvent

    private class GroupHashTagClickEvent

    private class RecentSearchItemClickEvent(val recentSearch: RecentSearch)

    private class RecommendSearchEvent(val keySearch: String)

    private class SearchEvent(val keySearch: String)


    class Receiver(
        private val lifecycle: Lifecycle
    ) : EvenBusReceiver(lifecycle) {
        fun subscribeGroupWebComicClickEvent(consumer: () -> Unit) {
            // Each call adds a new subscription, so subscribing twice runs the consumer twice per
            // event.
            subscribeEvent<GroupWebComicClickEvent> { consumer.invoke() }
        }

        fun subscribeGroupWebNovelClickEvent(consumer: () -> Unit) {
            subscribeEvent<GroupWebNovelClickEvent> { consumer.invoke() }
        }

        fun subscribeGroupEComicClickEvent(consumer: () -> Unit) {
            subscribeEvent<GroupEComicClickEvent> { consumer() }
        }

        fun subscribeGroupENovelClickEvent(consumer: () -> Unit) {
            subscribeEvent<GroupENovelClickEvent> { consumer() }
        }

        fun subscribeGroupHashTagClickEvent(consumer: () -> Unit) {
            subscribeEvent<GroupHashTagClickEvent> { consumer() }
        }

        fun subscribeRecentSearchItemClickEvent(consumer: (RecentSearch) -> Unit) {
            subscribeEvent<RecentSearchItemClickEvent> { consumer(it.recentSearch) }
        }

        fun subscribeRecommendSearchEvent(consumer: (String) -> Unit) {
            subscribeEvent<RecommendSearchEvent> { consumer(it.keySearch) }
        }

        fun subscribeSearchEvent(consumer: (String) -> Unit) {
            subscribeEvent<SearchEvent> { consumer(it.keySearch) }
        }

        // Listens for events of type T on the bus, ignoring errors, and keeps the
        // subscription in the per-receiver CompositeDisposable held by Kbus.
        private inline fun <reified T : Any> subscribeEvent(noinline consumer: (T) -> Unit) {
            val disposable = Kbus.publishSubject.ofType(T::class.java)
                .subscribe({
                    // A failing handler is reported and keeps receiving later events.
                    try {
                        consumer(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {})
            // One CompositeDisposable per receiver, created on its first subscription and reused
            // afterwards, so all of its subscriptions can be disposed together.
            var disposables = Kbus.disposables[this]
            if (disposables == null) {
                disposables = CompositeDisposable()
                Kbus.disposables[this] = disposables
            }
            disposables.add(disposable)
        }
    }

    class Sender : EventBusSender() {
        fun sendGroupWebComicClickEvent() {
            sendEvent(GroupWebComicClickEvent())
        }

        fun sendGroupWebNovelClickEvent() {
            sendEvent(GroupWebNovelClickEvent())
        }

        fun sendGroupEComicClickEvent() {
            sendEvent(GroupEComicClickEvent())
        }

        fun sendGroupENovelClickEvent() {
            sendEvent(GroupENovelClickEvent())
        }

        fun sendGroupHastagClickEvent() {
            sendEvent(GroupHashTagClickEvent())
        }

        fun sendRecentSearchItemClickEvent(recentSearch: RecentSearch) {
            sendEvent(RecentSearchItemClickEvent(recentSearch))
        }

        fun sendRecommendSearchEvent(keySearch: String) {
            sendEvent(RecommendSearchEvent(keySearch))
        }

        fun sendSearchEvent(keySearch: String) {
            sendEvent(SearchEvent(keySearch))
        }
    }
}
