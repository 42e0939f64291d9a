/*
 * Constructs a new VideoChapterResponseMapper whenever Koin runs this definition, needing no
 * dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.story.mapper.VideoChapterResponseMapper

import org.koin.core.definition.Definition

internal val videoChapterResponseMapperFactory: Definition<VideoChapterResponseMapper> = { parameters ->
    VideoChapterResponseMapper()
}
