/*
 * Koin definition that creates a new EComicLineBannerMapper with no dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.comic.mapper.EComicLineBannerMapper
import org.koin.core.definition.Definition

val eComicLineBannerMapperDefinition: Definition<EComicLineBannerMapper> = {
	EComicLineBannerMapper()
}
