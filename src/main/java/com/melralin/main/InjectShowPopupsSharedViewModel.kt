/*
 * Obtains the ShowPopupsSharedViewModel through Koin's ViewModel support for the given
 * LifecycleOwner, rather than from the root scope like the other providers.
 */
package com.melralin.main

import androidx.lifecycle.LifecycleOwner
import com.melralin.popups.viewmodel.ShowPopupsSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectShowPopupsSharedViewModel(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> ShowPopupsSharedViewModel {
    
    override fun invoke(): ShowPopupsSharedViewModel {
        // The instance is bound to the owner's ViewModel store, so callers sharing that owner
        // share the same view model.
        return owner.getViewModel(ShowPopupsSharedViewModel::class, qualifier, parameters)
        
    }
}
