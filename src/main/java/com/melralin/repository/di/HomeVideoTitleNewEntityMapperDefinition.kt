/*
 * Koin definition that creates a new HomeVideoTitleNewEntityMapper each time it runs, with no
 * dependencies.
 */
package com.melralin.repository.di

import com.melralin.repository.home.mapper.HomeVideoTitleNewEntityMapper
import org.koin.core.definition.Definition

val homeVideoTitleNewEntityMapperDefinition: Definition<HomeVideoTitleNewEntityMapper> = {
    HomeVideoTitleNewEntityMapper()
}
