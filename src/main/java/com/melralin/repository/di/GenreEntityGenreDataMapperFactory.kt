/*
 * Constructs a new GenreEntityGenreDataMapper whenever Koin runs this definition, needing no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.GenreEntityGenreDataMapper

import org.koin.core.definition.Definition

internal val genreEntityGenreDataMapperFactory: Definition<GenreEntityGenreDataMapper> = { parameters ->
    GenreEntityGenreDataMapper()
}
