/*
 * A CompoundButton that keeps its own on/off and enabled flags, softChecked and softEnable, and
 * shows one of four background drawables for their combination. A click flips softChecked only
 * while softEnable is true, then reports the new value through onStateChangeListener. Every write
 * to either flag redraws the background through resetBackground.
 */
package com.melralin.common.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import com.melralin.common.R
import kotlin.properties.Delegates

class SwitchView : CompoundButton {

    /**
     * Writing either flag reselects the background, even when the value does not change.
     */
    var softEnable : Boolean by Delegates.observable(true) { _, _, _ ->
        resetBackground()
    }

    var softChecked : Boolean by Delegates.observable(true) { _, _, _ ->
        resetBackground()
    }

    var onStateChangeListener: CompoundButton.OnCheckedChangeListener? = null

    /**
     * Only this constructor calls resetBackground directly; the attribute constructors reach it
     * through the flag setters in init(context, attrs).
     */
    constructor(context: Context) : super(context) {
        resetBackground()
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchView)
        softEnable = typedArray.getBoolean(R.styleable.SwitchView_softEnable, true)
        softChecked = typedArray.getBoolean(R.styleable.SwitchView_softChecked, true)
        typedArray.recycle()
        init()
    }

    fun init()  {
        setOnClickListener {
            // While soft-disabled, a click neither toggles softChecked nor calls the listener.
            if (!softEnable) return@setOnClickListener
            softChecked = !softChecked
            onStateChangeListener?.onCheckedChanged(this, softChecked)
        }
    }

    private fun resetBackground() {
        // Example: softChecked false and softEnable false fall through to else, which selects
        // switch_dark_off.
        when {
            softChecked && softEnable -> setBackgroundResource(R.drawable.switch_light_on)
            softChecked && !softEnable -> setBackgroundResource(R.drawable.switch_dark_on)
            !softChecked && softEnable -> setBackgroundResource(R.drawable.switch_light_off)
            else -> setBackgroundResource(R.drawable.switch_dark_off)
        }
    }
}
