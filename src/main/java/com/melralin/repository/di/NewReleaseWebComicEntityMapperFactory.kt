/*
 * Constructs a new NewReleaseWebComicEntityMapper each time Koin runs this definition; it takes no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.NewReleaseWebComicEntityMapper

import org.koin.core.definition.Definition

internal val newReleaseWebComicEntityMapperFactory: Definition<NewReleaseWebComicEntityMapper> = { parameters ->
    NewReleaseWebComicEntityMapper()
}
