/*
 * Koin definition that creates a new ENovelTitleGroupResponseMapper each time it runs, with no
 * dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.novel.mapper.ENovelTitleGroupResponseMapper
import org.koin.core.definition.Definition

val eBookTitleGroupResponseMapperDefinition: Definition<ENovelTitleGroupResponseMapper> = {
	ENovelTitleGroupResponseMapper()
}
