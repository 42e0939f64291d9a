/*
 * Constructs a new NewReleaseENovelEntityMapper each time Koin runs this definition; it takes no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.NewReleaseENovelEntityMapper

import org.koin.core.definition.Definition

internal val newReleaseENovelEntityMapperFactory: Definition<NewReleaseENovelEntityMapper> = { parameters ->
    NewReleaseENovelEntityMapper()
}
