/*
 * Koin definition that creates a new EComicGroupResponseMapper without resolving any dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.comic.mapper.EComicGroupResponseMapper
import org.koin.core.definition.Definition

val eComicGroupResponseMapperDefinition: Definition<EComicGroupResponseMapper> = {
	EComicGroupResponseMapper()
}
