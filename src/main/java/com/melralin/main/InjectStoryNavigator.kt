/*
 * Wraps a Koin root-scope lookup of StoryNavigator in a function object so it is fetched only when
 * invoked.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.navigation.StoryNavigator
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectStoryNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> StoryNavigator {
    
    override fun invoke(): StoryNavigator {
        // Each invocation repeats the lookup using the stored qualifier and optional parameters
        // without caching the result.
        return callbacks.getKoin().rootScope.get(StoryNavigator::class, qualifier, parameters)
        
    }
}
