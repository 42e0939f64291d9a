/*
 * Koin definition that creates a new ENovelRankingResponseMapper without resolving any
 * dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.novel.mapper.ENovelRankingResponseMapper
import org.koin.core.definition.Definition

val eBookRankingResponseMapperDefinition: Definition<ENovelRankingResponseMapper> = {
	ENovelRankingResponseMapper()
}
