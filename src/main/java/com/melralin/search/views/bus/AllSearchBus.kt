/*
 * Carries the search screen's user actions between views as typed bus events. Sender wraps each
 * action in a private event class and posts it. Receiver, built with a Lifecycle it hands to
 * EvenBusReceiver, registers one callback per event class. Because the event classes are private,
 * both sides must go through these paired methods, and a callback fires only for the class its
 * subscribe call names.
 */
package com.melralin.search.views.bus

import androidx.lifecycle.Lifecycle
import com.melralin.common.bus.EvenBusReceiver
import com.melralin.common.bus.EventBusSender
import com.melralin.search.models.RecentSearch

class AllSearchBus {
    /**
     * The five group events have no fields, so subscribers learn only which group was tapped.
     */
    private class GroupWebComicClickEvent

    private class GroupWebNovelClickEvent

    private class GroupEComicClickEvent

    private class GroupENovelClickEvent

    private class GroupHashTagClickEvent

    private class RecentSearchItemClickEvent(val recentSearch: RecentSearch)

    /**
     * RecommendSearchEvent and SearchEvent both hold a String but are separate classes, so a
     * subscriber to one never receives the other.
     */
    private class RecommendSearchEvent(val keySearch: String)

    private class SearchEvent(val keySearch: String)


    /**
     * Each subscribe method adapts a plain callback to the event class, hiding that class from
     * callers.
     */
    class Receiver(
        private val lifecycle: Lifecycle
    ) : EvenBusReceiver(lifecycle) {
        fun subscribeGroupWebComicClickEvent(consumer: () -> Unit) {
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
            // Unwraps the event, so the consumer gets the same RecentSearch object that was passed
            // to the sender.
            subscribeEvent<RecentSearchItemClickEvent> { consumer(it.recentSearch) }
        }

        fun subscribeRecommendSearchEvent(consumer: (String) -> Unit) {
            subscribeEvent<RecommendSearchEvent> { consumer(it.keySearch) }
        }

        fun subscribeSearchEvent(consumer: (String) -> Unit) {
            subscribeEvent<SearchEvent> { consumer(it.keySearch) }
        }

        // Listens for events of type T on the bus through the receiver's own subscribe, as the
        // other buses do: Kbus keeps it with this receiver's subscriptions, and a failing handler
        // is reported without ending it.
        private inline fun <reified T : Any> subscribeEvent(noinline consumer: (T) -> Unit) {
            subscribe<T>(consumer)
        }
    }

    /**
     * Each send builds a new event instance.
     */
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

        /**
         * Pairs with subscribeGroupHashTagClickEvent.
         */
        fun sendGroupHastagClickEvent() {
            sendEvent(GroupHashTagClickEvent())
        }

        fun sendRecentSearchItemClickEvent(recentSearch: RecentSearch) {
            sendEvent(RecentSearchItemClickEvent(recentSearch))
        }

        fun sendRecommendSearchEvent(keySearch: String) {
            sendEvent(RecommendSearchEvent(keySearch))
        }

        /**
         * For example, sendSearchEvent("abc") reaches every subscribeSearchEvent consumer as
         * "abc".
         */
        fun sendSearchEvent(keySearch: String) {
            sendEvent(SearchEvent(keySearch))
        }
    }
}
