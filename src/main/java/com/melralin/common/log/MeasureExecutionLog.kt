package com.melralin.common.log

import android.util.Log
import kotlin.system.measureTimeMillis

object MeasureExecutionLog {
    private const val TAG = "MeasureExecution"

    /**
     * Runs block and logs how long it took, under the given name.
     */
    @JvmStatic
    fun measureTimeMillisVoid(name: String, block: () -> Unit) {
        val time = measureTimeMillis(block)
        Log.d(TAG, "$name $time ms")
    }
}
