/*
 * Loads Top 50 ranking titles in four categories and keeps each category's filter selection.
 * getAllTitles reads the four filter lists held in FilterComicNovelConfig, passes them to the
 * remote fetch and maps the four returned lists into one entity. The filter lists are stored as
 * string ids, which are 1-based positions in the names list cached by
 * WebComicRankingFilterCacheService. updateSelectionFilters turns names into those ids and writes
 * them back to the config, and getSelectionFilters turns the stored ids back into names, so a
 * later fetch uses the updated filters. Each public call returns its result or failure wrapped in
 * Either.
 */
package com.melralin.repository.top50

import com.melralin.common.config.FilterComicNovelConfig
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.entities.AllTop50TitleEntity
import com.melralin.domain.repositories.Top50Repository
import com.melralin.local.dataservice.WebComicRankingFilterCacheService
import com.melralin.remote.ApiDataSource
import com.melralin.remote.entities.top50.AllTop50
import com.melralin.remote.exception_interceptor.RemoteExceptionInterceptor
import com.melralin.repository.sample.mapper.Top50EComicEntityMapper
import com.melralin.repository.sample.mapper.Top50ENovelEntityMapper
import com.melralin.repository.sample.mapper.Top50WebComicEntityMapper
import com.melralin.repository.sample.mapper.Top50WebNovelEntityMapper
import kotlinx.coroutines.CoroutineScope

class Top50RepositoryImpl(
    private val top50WebComicEntityMapper: Top50WebComicEntityMapper,
    private val top50EComicEntityMapper: Top50EComicEntityMapper,
    private val top50WebNovelEntityMapper: Top50WebNovelEntityMapper,
    private val top50ENovelEntityMapper: Top50ENovelEntityMapper,
    private val apiDataSource: ApiDataSource,
    private val remoteExceptionInterceptor: RemoteExceptionInterceptor,
    private val filterComicNovelConfig: FilterComicNovelConfig,
    private val filterCacheService: WebComicRankingFilterCacheService
) : Top50Repository {
    override suspend fun getAllTitles(
        scope: CoroutineScope,
        filterAllText: String
    ): Either<Failure, AllTop50TitleEntity> {
        // Only this call passes the remote exception interceptor to the error wrapper; the filter
        // methods below call it with no interceptors.
        return Either.runSuspendWithCatchError(listOf(remoteExceptionInterceptor)) {
            val filterWebComicRankingData =
                filterComicNovelConfig.filterWebComicRankingData
            val filterEComicRankingData =
                filterComicNovelConfig.filterEComicRankingData
            val filterWebNovelRankingData =
                filterComicNovelConfig.filterWebNovelRankingData
            val filterENovelRankingData =
                filterComicNovelConfig.filterENovelRankingData

            // The filters are read fresh on each call, so values saved by updateSelectionFilters
            // apply to the next fetch.
            val result = apiDataSource.fetchTop50Async(
                scope,
                filterWebComicRankingData,
                filterEComicRankingData,
                filterWebNovelRankingData,
                filterENovelRankingData
            )
            Either.Success(analyzeData(result))
        }
    }

    private fun analyzeData(data: AllTop50): AllTop50TitleEntity {
        return AllTop50TitleEntity(
            eComicTitleEntities = top50EComicEntityMapper.mapList(data.eComics),
            eNovelTitleEntities = top50ENovelEntityMapper.mapList(data.eNovels),
            webComicTitleEntities = top50WebComicEntityMapper.mapList(data.webComics),
            webNovelTitleEntities = top50WebNovelEntityMapper.mapList(data.webNovels)
        )
    }

    override suspend fun updateSelectionFilters(
        contentType: String,
        filters: List<String>
    ): Either<Failure, Boolean> {
        return Either.runSuspendWithCatchError {
            // Despite its name, this holds the full cached names list and serves as the position
            // lookup table, while filters holds the names to convert.
            val nameSelectedList = filterCacheService.items
            val result = mapNameToIdToCached(nameSelectedList, filters)
            // A contentType other than these four keys assigns nothing but still returns
            // Success(true).
            when (contentType) {
                "eComic" ->
                    filterComicNovelConfig.filterEComicRankingData = result

                "eNovel" ->
                    filterComicNovelConfig.filterENovelRankingData = result

                "webComic" ->
                    filterComicNovelConfig.filterWebComicRankingData = result

                "webNovel" ->
                    filterComicNovelConfig.filterWebNovelRankingData = result
            }
            Either.Success(true)
        }
    }

    override suspend fun getSelectionFilters(): Either<Failure, Map<String, List<String>>> {
        return Either.runSuspendWithCatchError {
            val nameSelectedList = filterCacheService.items
            val filterWebComicRankingData =
                filterComicNovelConfig.filterWebComicRankingData
            val filterEComicRankingData =
                filterComicNovelConfig.filterEComicRankingData
            val filterWebNovelRankingData =
                filterComicNovelConfig.filterWebNovelRankingData
            val filterENovelRankingData =
                filterComicNovelConfig.filterENovelRankingData
            // The keys match the contentType strings accepted by updateSelectionFilters, so each
            // entry can be passed back for its category.
            val result = hashMapOf<String, List<String>>()
            result["webComic"] =
                mapIdToName(nameSelectedList, filterWebComicRankingData)

            result["eComic"] =
                mapIdToName(nameSelectedList, filterEComicRankingData)

            result["webNovel"] =
                mapIdToName(nameSelectedList, filterWebNovelRankingData)

            result["eNovel"] =
                mapIdToName(nameSelectedList, filterENovelRankingData)
            Either.Success(result)
        }
    }

    // Cached ids are 1-based positions in the names list.
    fun mapIdToName(names: List<String>, idMap: List<String>): List<String> {
        return mutableListOf<String>().apply {
            idMap.forEach {
                // For example, names [A, B, C] with ids ["2", "5"] give indexes 1 and 4; only 1 is
                // in range, so the result is [B]. A non-numeric id makes toInt throw.
                val index = it.toInt() - 1
                if (index in names.indices) {
                    add(names[index])
                }
            }
        }
    }

    fun mapNameToIdToCached(
        names: List<String>,
        nameSelectedList: List<String>
    ): List<String> {
        return mutableListOf<String>().apply {
            nameSelectedList.forEach {
                // indexOf returns the first match, so a duplicated name always gets its first
                // position, and names not in the list are dropped. For example, names [A, B, C]
                // with selection [C, X] give ["3"], which mapIdToName turns back into [C].
                val index = names.indexOf(it)
                if (index != -1) {
                    add((index + 1).toString())
                }
            }
        }
    }
}
