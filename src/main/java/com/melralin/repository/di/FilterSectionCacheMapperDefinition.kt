/*
 * Koin definition that creates a new FilterSectionCacheMapper without resolving any dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.comic.mapper.FilterSectionCacheMapper
import org.koin.core.definition.Definition

val filterSectionCacheMapperDefinition: Definition<FilterSectionCacheMapper> = {
	FilterSectionCacheMapper()
}
