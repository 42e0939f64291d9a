/*
 * A factory function that resolves a TypeFaceProvider from the Koin root scope of the given
 * component, with an optional qualifier and parameters.
 */
package com.melralin.home.views

import android.content.ComponentCallbacks
import com.melralin.common.ui.common.view.TypeFaceProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectTypeFaceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TypeFaceProvider {
    /**
     * Lookup happens on each invoke rather than at construction, so a missing definition fails
     * only when this is called.
     */
    override fun invoke(): TypeFaceProvider =
        callbacks.getKoin().rootScope.get(TypeFaceProvider::class, qualifier, parameters)
}
