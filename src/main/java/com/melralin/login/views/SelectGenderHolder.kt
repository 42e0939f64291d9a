/*
 * Shows a MaterialSpinner for picking a gender inside a RecyclerView row. bind either preselects a
 * known gender or shows a three-entry list that starts with a "choose" prompt. It then attaches
 * the listener. After a pick from the prompt list, the listener swaps in a two-entry list with the
 * chosen gender first. The isSelectGender flag limits that swap to once per bind.
 */
package com.melralin.login.views

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.melralin.login.R
import com.jaredrummler.materialspinner.MaterialSpinner

class SelectGenderHolder(itemView: MaterialSpinner) : RecyclerView.ViewHolder(itemView) {

    var mGenderSpinner: MaterialSpinner = itemView
    private var isSelectGender: Boolean = false

    /**
     * Acts only while isSelectGender is false, which happens only after bind received an empty
     * gender. The list is then (choose, male, female), so position 1 means male. Positions 0 and 2
     * both give (female, male).
     */
    private val onSelectGender = MaterialSpinner.OnItemSelectedListener<Any> { _, position, _, _ ->
        val mContext = itemView.context
        if (!isSelectGender) {
            isSelectGender = true
            if (position == 1) {
                mGenderSpinner.apply {
                    setItems(
                        mContext.getString(R.string.register_page_gender_male),
                        mContext.getString(R.string.register_page_gender_female)
                    )
                    // Only this branch detaches the listener. In the other branch the listener
                    // stays attached, but the flag set above makes it do nothing until bind runs
                    // again.
                    setOnItemSelectedListener(null)
                    setText(mContext.getString(R.string.register_page_gender_male))
                }
            } else {
                mGenderSpinner.setItems(
                    mContext.getString(R.string.register_page_gender_female),
                    mContext.getString(R.string.register_page_gender_male)
                )
            }
        }
    }

    fun bind(gender: String) {
        val mContext = itemView.context
        if (!TextUtils.isEmpty(gender)) {
            // Only the exact string "M" counts as male, so "F", "m" or any other non-empty value
            // shows female first.
            val male = "M" == gender
            mGenderSpinner.apply {
                if (male) {
                    setItems(
                        mContext.getString(R.string.register_page_gender_male),
                        mContext.getString(R.string.register_page_gender_female)
                    )
                } else {
                    setItems(
                        mContext.getString(R.string.register_page_gender_female),
                        mContext.getString(R.string.register_page_gender_male)
                    )
                }
            }
            // Set before the listener is attached, so a row with a known gender never rebuilds its
            // list on selection.
            isSelectGender = true
            mGenderSpinner.setText(
                mContext.getString(
                    if (male) {
                        R.string.register_page_gender_male
                    } else {
                        R.string.register_page_gender_female
                    }
                )
            )
        } else {
            isSelectGender = false
            mGenderSpinner.setItems(
                mContext.getString(R.string.register_page_gender_choose),
                mContext.getString(R.string.register_page_gender_male),
                mContext.getString(R.string.register_page_gender_female)
            )
        }
        // Attached after the items are set, on both branches.
        mGenderSpinner.setOnItemSelectedListener(onSelectGender)
    }
}
