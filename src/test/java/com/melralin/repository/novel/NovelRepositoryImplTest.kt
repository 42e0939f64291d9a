/*
 * Checks how NovelRepositoryImpl pages and maps completed web novels, using real mappers and cache
 * services around a reflective NovelApiService proxy. The proxy logs each call's name and
 * arguments into calls. It answers every call with the same one-title list parsed by Gson, so the
 * test can compare both the request the repository builds and the title it maps back.
 */
package com.melralin.repository.novel

import com.google.gson.Gson
import com.melralin.local.dataservice.FilterENovelSectionPublisherCacheService
import com.melralin.local.dataservice.FilterSectionSortByCacheService
import com.melralin.local.dataservice.NovelCacheService
import com.melralin.remote.NovelApiService
import com.melralin.remote.entities.ApiResultHeader
import com.melralin.remote.entities.WrappedResponse
import com.melralin.remote.entities.novel.NovelCompletedResponse
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.comic.mapper.FilterSectionCacheMapper
import com.melralin.repository.novel.mapper.ENovelGroupResponseMapper
import com.melralin.repository.novel.mapper.ENovelLineBannerMapper
import com.melralin.repository.novel.mapper.ENovelRankingResponseMapper
import com.melralin.repository.novel.mapper.ENovelTitleGroupResponseMapper
import com.melralin.repository.novel.mapper.WebNovelCompletedResponseMapper
import com.melralin.repository.novel.mapper.WebNovelRankingResponseMapper
import com.melralin.repository.novel.mapper.WebNovelWeeklyResponseMapper
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NovelRepositoryImplTest {

  /**
   * The proxy fills this in call order, one entry per API call, so any further call shows up as an
   * extra entry.
   */
  private val calls = mutableListOf<String>()

  /** An API that records each call with its arguments and answers one completed title, as the backend sends it. */
  private val api = Proxy.newProxyInstance(
    NovelApiService::class.java.classLoader, arrayOf(NovelApiService::class.java)
  ) { _, method, args ->
    calls += method.name + args.dropLast(1).joinToString(",", "(", ")")
    val data = """{"list":[{"id":7,"name":"Night","author":"Ann","eventcoin":"Y","chargeType":"FREE"}]}"""
    WrappedResponse(Gson().fromJson(data, NovelCompletedResponse::class.java), ApiResultHeader(true, 200, ""))
  } as NovelApiService

  private val repository = NovelRepositoryImpl(
    RemoteExceptionInterceptor(), api, WebNovelRankingResponseMapper(), NovelCacheService(),
    WebNovelWeeklyResponseMapper(), WebNovelCompletedResponseMapper(), ENovelGroupResponseMapper(),
    ENovelTitleGroupResponseMapper(), FilterENovelSectionPublisherCacheService(), FilterSectionSortByCacheService(),
    FilterSectionCacheMapper(), ENovelRankingResponseMapper(), ENovelLineBannerMapper()
  )

  @Test
  fun completedPagesCountFromOneInBlocksOfAThousandAndMapEachTitle() = runBlocking {
    // Page 3 in blocks of 1000 starts at (3 - 1) × 1000 = 2000, which the next line expects as the
    // first recorded argument.
    val result = repository.getWebNovelCompleted(genre = "", page = 3).success!!
    assertEquals(listOf("getWebNovelCompleted(2000,1000)"), calls)
    val title = result.itemList.single()
    // The eventcoin flag "Y" in the response comes back as isRewardCoin true.
    assertEquals(listOf(7, "Night", "Ann", true), listOf(title.titleId, title.subject, title.author, title.isRewardCoin))
    assertEquals(1, result.totalCount)
  }
}
