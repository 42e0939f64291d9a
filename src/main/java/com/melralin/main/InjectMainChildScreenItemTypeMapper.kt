/*
 * Resolves the MainChildScreenItemTypeMapper from Koin's root scope when invoked, letting the
 * mapper be obtained at first use rather than construction.
 */
package com.melralin.main

import android.content.ComponentCallbacks
import com.melralin.main.mapper.MainChildScreenItemTypeMapper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectMainChildScreenItemTypeMapper(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> MainChildScreenItemTypeMapper {
    
    override fun invoke(): MainChildScreenItemTypeMapper {
        // The qualifier chooses among several mapper definitions of this type; null picks the one
        // declared without a qualifier.
        return callbacks.getKoin().rootScope.get(MainChildScreenItemTypeMapper::class, qualifier, parameters)
        
    }
}
