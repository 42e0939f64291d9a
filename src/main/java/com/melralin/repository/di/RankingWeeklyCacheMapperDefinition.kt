/*
 * Koin definition that creates a new FilterWeeklyCacheMapper without resolving any dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.comic.mapper.FilterWeeklyCacheMapper
import org.koin.core.definition.Definition

val rankingWeeklyCacheMapperDefinition: Definition<FilterWeeklyCacheMapper> = {
	FilterWeeklyCacheMapper()
}
