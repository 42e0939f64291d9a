/*
 * Process-wide event bus built on one RxJava PublishSubject. post pushes any object into it, and
 * subscribe attaches a handler filtered by event class. Each handler's Disposable is grouped under
 * its subscriber key, so unsubscribe can cancel all of that subscriber's handlers together. A
 * PublishSubject delivers only events posted after a handler subscribes.
 */
package com.melralin.common.bus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

object Kbus {
  val publishSubject: PublishSubject<Any> = PublishSubject.create()
  val disposables: MutableMap<Any, CompositeDisposable> = mutableMapOf()

  inline fun <reified T> subscribe(subscriber: Any, noinline consumer: (T) -> Unit) {
    // Errors from the stream are ignored.
    val disposable: Disposable = publishSubject.ofType<T>(
        T::class.java
    ).subscribe({ event ->
      // A failing handler is reported and keeps receiving later events.
      try {
        consumer(event)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }, {})
    // A subscriber with several handlers shares one CompositeDisposable.
    disposables.getOrPut(
        key = subscriber,
        defaultValue = { CompositeDisposable() }
    ).add(disposable)
  }

  fun unsubscribe(subscriber: Any): MutableMap<Any, CompositeDisposable> {
    val disposable: CompositeDisposable? = disposables[subscriber]
    disposable?.clear()
    disposables.remove(subscriber)
    return disposables
  }

  fun post(event: Any) {
    publishSubject.onNext(event)
  }
}
