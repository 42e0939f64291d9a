/*
 * Constructs a new Top50WebNovelEntityMapper whenever Koin runs this definition, needing no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.Top50WebNovelEntityMapper

import org.koin.core.definition.Definition

internal val top50WebNovelEntityMapperFactory: Definition<Top50WebNovelEntityMapper> = { parameters ->
    Top50WebNovelEntityMapper()
}
