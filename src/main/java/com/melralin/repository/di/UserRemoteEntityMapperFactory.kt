/*
 * Constructs a new UserRemoteEntityMapper whenever Koin runs this definition, needing no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.sample.mapper.UserRemoteEntityMapper

import org.koin.core.definition.Definition

internal val userRemoteEntityMapperFactory: Definition<UserRemoteEntityMapper> = { parameters ->
    UserRemoteEntityMapper()
}
