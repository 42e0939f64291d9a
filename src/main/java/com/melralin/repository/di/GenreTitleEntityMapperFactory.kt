/*
 * Constructs a new GenreTitleEntityMapper whenever Koin runs this definition, needing no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.GenreTitleEntityMapper

import org.koin.core.definition.Definition

internal val genreTitleEntityMapperFactory: Definition<GenreTitleEntityMapper> = { parameters ->
    GenreTitleEntityMapper()
}
