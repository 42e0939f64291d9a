package com.melralin.bookshelf.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melralin.bookshelf.databinding.ItemSubTabBookshelfBinding

/**
 * Custom view of a bookshelf sub tab. TabLayout writes the page title into its android.R.id.text1
 * label and passes the tab's selection on, which shows the selected mark under the label.
 */
class SubTabBookshelfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ItemSubTabBookshelfBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.imageTabSelected.visibility = if (selected) VISIBLE else INVISIBLE
    }
}
