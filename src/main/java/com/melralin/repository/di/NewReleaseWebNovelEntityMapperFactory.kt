/*
 * Constructs a new NewReleaseWebNovelEntityMapper each time Koin runs this definition; it takes no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.NewReleaseWebNovelEntityMapper

import org.koin.core.definition.Definition

internal val newReleaseWebNovelEntityMapperFactory: Definition<NewReleaseWebNovelEntityMapper> = { parameters ->
    NewReleaseWebNovelEntityMapper()
}
