/*
 * Constructs a new NewReleaseEComicEntityMapper each time Koin runs this definition; it takes no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.NewReleaseEComicEntityMapper

import org.koin.core.definition.Definition

internal val newReleaseEComicEntityMapperFactory: Definition<NewReleaseEComicEntityMapper> = { parameters ->
    NewReleaseEComicEntityMapper()
}
