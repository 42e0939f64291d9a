/*
 * Koin definition that creates a new ENovelLineBannerMapper with no dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.novel.mapper.ENovelLineBannerMapper
import org.koin.core.definition.Definition

val eBookLineBannerMapperDefinition: Definition<ENovelLineBannerMapper> = {
	ENovelLineBannerMapper()
}
