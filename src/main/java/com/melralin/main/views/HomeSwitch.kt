package com.melralin.main.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The header's plus (mature content) switch: a plain two-state switch whose checked state and
 * OnCheckedChangeListener MainActivity reads and sets.
 */
class HomeSwitch : SwitchCompat {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
}
