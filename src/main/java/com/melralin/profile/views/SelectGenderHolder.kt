/*
 * Fills a RecyclerView row's gender dropdown from a stored code. The exact code "M" lists male
 * first and shows it, any other non-empty code lists female first and shows it, and an empty code
 * lists a choose prompt ahead of both options.
 */
package com.melralin.profile.views

import android.content.Context
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.melralin.profile.R
import com.jaredrummler.materialspinner.MaterialSpinner

class SelectGenderHolder(itemView: MaterialSpinner) : RecyclerView.ViewHolder(itemView) {

    var mGenderSpinner: MaterialSpinner = itemView
    private var isSelectGender: Boolean = false

    fun bind(gender: String) {
        val context: Context = itemView.context
        if (!TextUtils.isEmpty(gender)) {
            // Only the exact string "M" counts as male, so "F", "m" or any other non-empty value
            // takes the female branch.
            val isMale = "M" == gender
            if (isMale) {
                mGenderSpinner.setItems(
                    context.getString(R.string.profile_page_gender_male),
                    context.getString(R.string.profile_page_gender_female)
                )
            } else {
                mGenderSpinner.setItems(
                    context.getString(R.string.profile_page_gender_female),
                    context.getString(R.string.profile_page_gender_male)
                )
            }
            // Set only when a non-empty gender is bound; nothing in this class sets it back to
            // false.
            isSelectGender = true
            mGenderSpinner.setText(
                if (isMale) {
                    context.getString(R.string.profile_page_gender_male)
                } else {
                    context.getString(R.string.profile_page_gender_female)
                }
            )
        } else {
            // An empty gender gives three items, so the choose prompt sits first and no text is
            // forced onto the spinner.
            mGenderSpinner.setItems(
                context.getString(R.string.profile_page_gender_choose),
                context.getString(R.string.profile_page_gender_male),
                context.getString(R.string.profile_page_gender_female)
            )
        }
    }
}
