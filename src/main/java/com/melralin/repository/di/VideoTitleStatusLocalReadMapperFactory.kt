/*
 * Constructs a new VideoTitleStatusLocalReadMapper each time Koin runs this definition; it takes
 * no dependencies or parameters.
 */
package com.melralin.repository.di

import com.melralin.repository.story.mapper.VideoTitleStatusLocalReadMapper

import org.koin.core.definition.Definition

internal val videoTitleStatusLocalReadMapperFactory: Definition<VideoTitleStatusLocalReadMapper> = { parameters ->
    VideoTitleStatusLocalReadMapper()
}
