/*
 * Constructs a new Top50WebComicEntityMapper whenever Koin runs this definition, needing no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.Top50WebComicEntityMapper

import org.koin.core.definition.Definition

internal val top50WebComicEntityMapperFactory: Definition<Top50WebComicEntityMapper> = { parameters ->
    Top50WebComicEntityMapper()
}
