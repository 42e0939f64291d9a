/*
 * Koin definition that creates a new SaleComicResponseMapper without resolving any dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.comic.mapper.SaleComicResponseMapper
import org.koin.core.definition.Definition

val saleComicResponseMapperDefinition: Definition<SaleComicResponseMapper> = {
	SaleComicResponseMapper()
}
