/*
 * Declares getters for Typeface instances covering bold and regular styles; each implementation
 * chooses the actual fonts.
 */
package com.melralin.common.ui.common.view

import android.graphics.Typeface

interface TypeFaceProvider {

    fun getBoldOdudaTypeface(): Typeface
    fun getBoldOmyimTypeface(): Typeface

    fun getOmyimTypeface(): Typeface

    fun getBoldTypeface(): Typeface

    fun getTypeface(): Typeface
}
