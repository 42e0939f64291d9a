/*
 * Data-binding adapters that hide a view when the bound time is zero. For a nonzero time they show
 * the view, and the text adapter also writes the time as a date.
 */
package com.melralin.subscription

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.core.KoinComponent

@Suppress("unused")
object SubscriptionBinding: KoinComponent {

    @BindingAdapter("textTime")
    @JvmStatic
    fun setTimeText(textView: TextView, time: Long) {
        // The time is read as epoch milliseconds and formatted as day/month/year. A zero time
        // hides the view and leaves its old text in place.
        if(time == 0L) {
            textView.visibility = View.GONE
            return
        }
        else textView.visibility = View.VISIBLE

        val date = Date(time)
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        textView.text = sdf.format(date)
    }

    @BindingAdapter("viewVisibleTime")
    @JvmStatic
    fun setVisibleTime(view: View, time: Long) {
        if(time == 0L) {
            view.visibility = View.GONE
            return
        }
        else view.visibility = View.VISIBLE
    }

}
