/*
 * Koin definition that creates a new EComicRankingResponseMapper without resolving any
 * dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.comic.mapper.EComicRankingResponseMapper
import org.koin.core.definition.Definition

val eComicRankingResponseMapperDefinition: Definition<EComicRankingResponseMapper> = {
	EComicRankingResponseMapper()
}
