/*
 * Koin definition that creates a new EComicTitleGroupResponseMapper each time it runs, with no
 * dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.comic.mapper.EComicTitleGroupResponseMapper
import org.koin.core.definition.Definition

val eComicTitleGroupResponseMapperDefinition: Definition<EComicTitleGroupResponseMapper> = {
	EComicTitleGroupResponseMapper()
}
