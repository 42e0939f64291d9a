/*
 * Holds recommendation results returned by GetRecommendSearchUseCase, split into four title lists,
 * one for each content kind, plus a separate list of recommended hashtags.
 */
package com.melralin.domain.usecases.search

import com.melralin.domain.entities.RecommendHashTagEntity
import com.melralin.domain.entities.RecommendTitleEntity

data class RecommendSearchResult(
    val eComicTitleEntitys: List<RecommendTitleEntity>,
    val eNovelTitleEntitys: List<RecommendTitleEntity>,
    val webComicTitleEntitys: List<RecommendTitleEntity>,
    val webNovelTitleEntitys: List<RecommendTitleEntity>,
    val hashTagEntitys: List<RecommendHashTagEntity>
)
