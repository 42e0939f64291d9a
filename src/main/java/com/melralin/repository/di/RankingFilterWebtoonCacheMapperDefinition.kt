/*
 * Koin definition that creates a new WebComicRakingFilterCacheMapper each time it runs, with no
 * dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.comic.mapper.WebComicRakingFilterCacheMapper
import org.koin.core.definition.Definition

val rankingFilterWebtoonCacheMapperDefinition: Definition<WebComicRakingFilterCacheMapper> = {
	WebComicRakingFilterCacheMapper()
}
