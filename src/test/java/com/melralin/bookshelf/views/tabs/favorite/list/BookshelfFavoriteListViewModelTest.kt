/*
 * Builds the Koin graph with proxy repositories, loads the web-novel favorites, then drives
 * edit-and-remove and the alarm bell. Each test checks both the repository call made and the list
 * the view model shows afterwards. settle runs the main looper so the view model's results land
 * before the assertions.
 */
package com.melralin.bookshelf.views.tabs.favorite.list

import android.os.Looper
import com.melralin.bookshelf.di.bookshelfModule
import com.melralin.bookshelf.model.BookshelfItemType
import com.melralin.common.AppDispatchers
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.di.createDomainModule
import com.melralin.domain.entities.FreeChargeStatus
import com.melralin.domain.entities.StatusEntity
import com.melralin.domain.entities.ThumbnailUrlEntity
import com.melralin.domain.entities.bookshelf.BookshelfFavoriteEntity
import com.melralin.domain.entities.bookshelf.BookshelfType
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.repositories.UsersRepository
import java.lang.reflect.Proxy
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The favorite list's view model as bookshelfModule builds it, over a repository that records
 * what it is asked and holds three web-novel favorites (the first with its alarm on). The users
 * repository that the view model also takes is not asked here.
 */
@RunWith(RobolectricTestRunner::class)
class BookshelfFavoriteListViewModelTest {

    /**
     * Each call is kept as its method name and arguments, minus the Continuation a suspend
     * function gets, so assertions compare plain values.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val favorites = listOf(1, 2, 3).map { id ->
        BookshelfFavoriteEntity(
            id, "Title $id", "Author", Date(), id == 1, ThumbnailUrlEntity("", "", "", "", "", ""),
            StatusEntity(), FreeChargeStatus.FREE, false, BookshelfType.WEB_NOVEL
        )
    }
    private val repository = Proxy.newProxyInstance(
        BookshelfRepository::class.java.classLoader, arrayOf(BookshelfRepository::class.java)
    ) { _, method, args ->
        synchronized(calls) { calls += method.name to args.orEmpty().filter { it !is Continuation<*> } }
        // Every other method answers Either.Success(true), which covers the removal and
        // notification calls.
        if (method.name == "getBookshelfNovelFavoriteList") Either.Success(favorites) else Either.Success(true)
    } as BookshelfRepository

    private val viewModel = startKoin {
        modules(listOf(createDomainModule, bookshelfModule, module {
            single { repository }
            // Every UsersRepository method returns null.
            single { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UsersRepository::class.java)) { _, _, _ -> null } as UsersRepository }
            single { AppDispatchers(Dispatchers.Main, Dispatchers.IO) }
        }))
    }.koin.get<BookshelfFavoriteListViewModel>()

    @After
    fun stop() = stopKoin()

    /**
     * Throws if the LiveData has no value yet.
     */
    private val items get() = viewModel.favoriteListModelLiveData.value!!.favoriteItems

    /** Runs the main looper until the view model has taken the repository's answer in. */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        // Gives up after five seconds without failing, and the asserts that follow then report
        // what state was reached.
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
    }

    private fun loadWebNovels() {
        viewModel.initData(BookshelfItemType.WEB_NOVEL, true)
        settle { items.size == 3 }
    }

    @Test
    fun removingCheckedFavoritesSendsTheirIdsToTheNovelListAndDropsThem() {
        loadWebNovels()
        viewModel.editFavoriteList()
        viewModel.select(1)
        viewModel.select(3)
        viewModel.removeFavoriteList()
        settle { items.size == 1 }

        // The removal must be the last repository call, carrying the type and the ids 1 and 3 as a
        // list.
        assertEquals("removeBookshelfNovelFavoriteList" to listOf(BookshelfType.WEB_NOVEL, listOf(1, 3)), calls.last())
        assertEquals(listOf(2), items.map { it.titleId })
        assertFalse(viewModel.isEditing())
    }

    @Test
    fun theBellOfAnAlarmedFavoriteTurnsItsAlarmOff() {
        loadWebNovels()
        // Favorite 1 was built with its alarm on (id == 1), so this call turns it off.
        viewModel.setAlarmOn(1)
        settle { !items.first().isAlarmOn }

        assertEquals("enableBookshelfNovelFavoriteNotification" to listOf(BookshelfType.WEB_NOVEL, 1, false), calls.last())
        assertFalse(items.first().isAlarmOn)
        assertEquals(false, viewModel.alarmStatusChanged.value)
    }
}
