/*
 * Constructs a new ElasticENovelEntityMapper whenever Koin runs this definition, needing no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.ElasticENovelEntityMapper

import org.koin.core.definition.Definition

internal val elasticENovelEntityMapperFactory: Definition<ElasticENovelEntityMapper> = { parameters ->
    ElasticENovelEntityMapper()
}
