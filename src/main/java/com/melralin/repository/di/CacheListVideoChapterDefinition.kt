/*
 * Creates a CacheListVideoChapter with no dependencies; each invoke call yields a new instance, so
 * whether one copy is shared depends on how Koin registers it.
 */
package com.melralin.repository.di

import com.melralin.repository.story.CacheListVideoChapter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Expose CacheListVideoChapter as single()
 */
internal object CacheListVideoChapterDefinition : Function2<Scope, DefinitionParameters, CacheListVideoChapter> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): CacheListVideoChapter =
        CacheListVideoChapter()
}
