/*
 * Checks which BookshelfRepository method the favorite use cases call for each BookshelfType. The
 * repository is a java.lang.reflect.Proxy that records "methodName:type" for each call and answers
 * Success with an empty list. The get test runs every type and compares the sorted records, so
 * call order does not matter. The remove test checks that an E_NOVEL removal reaches only the
 * novel list and reports success.
 */
package com.melralin.domain.usecases

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.bookshelf.BookshelfType
import com.melralin.domain.repositories.BookshelfRepository
import com.melralin.domain.usecases.bookshelf.favorite.GetBookshelfFavoriteListUseCase
import com.melralin.domain.usecases.bookshelf.favorite.RemoveBookshelfFavoriteUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetBookshelfFavoriteListUseCaseTest {

  private val calls = mutableListOf<String>()

  /** A repository that records which of its methods ran, with the type it was handed. */
  private val repository = Proxy.newProxyInstance(
    BookshelfRepository::class.java.classLoader, arrayOf(BookshelfRepository::class.java)
  ) { _, method, args ->
    calls += method.name + ":" + args?.firstOrNull { it is BookshelfType }
    Either.Success<Any>(emptyList<Any>())
  } as BookshelfRepository

  @Test
  fun comicTypesReadTheComicListAndNovelTypesTheNovelList() = runBlocking {
    val useCase = GetBookshelfFavoriteListUseCase(repository)
    // values() yields each BookshelfType once, so exactly one call per type is expected.
    BookshelfType.values().forEach { useCase.execute(GetBookshelfFavoriteListUseCase.Params(it)) }
    assertEquals(
      listOf(
        "getBookshelfComicFavoriteList:WEB_COMIC", "getBookshelfComicFavoriteList:E_COMIC",
        "getBookshelfNovelFavoriteList:WEB_NOVEL", "getBookshelfNovelFavoriteList:E_NOVEL"
      ).sorted(),
      calls.sorted()
    )
  }

  @Test
  fun removingANovelFavoriteGoesToTheNovelList() = runBlocking {
    val result: Either<Failure, Boolean> = RemoveBookshelfFavoriteUseCase(repository)
      .execute(RemoveBookshelfFavoriteUseCase.Params(BookshelfType.E_NOVEL, listOf(1, 2)))
    assertEquals(listOf("removeBookshelfNovelFavoriteList:E_NOVEL"), calls)
    assertEquals(true, result.isSuccess())
  }
}
