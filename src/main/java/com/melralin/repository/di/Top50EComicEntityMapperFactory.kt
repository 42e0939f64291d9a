/*
 * Constructs a new Top50EComicEntityMapper whenever Koin runs this definition, needing no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.Top50EComicEntityMapper

import org.koin.core.definition.Definition

internal val top50EComicEntityMapperFactory: Definition<Top50EComicEntityMapper> = { parameters ->
    Top50EComicEntityMapper()
}
