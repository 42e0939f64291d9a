/*
 * Constructs a new Top50ENovelEntityMapper whenever Koin runs this definition, needing no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.Top50ENovelEntityMapper

import org.koin.core.definition.Definition

internal val top50ENovelEntityMapperFactory: Definition<Top50ENovelEntityMapper> = { parameters ->
    Top50ENovelEntityMapper()
}
