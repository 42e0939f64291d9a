/*
 * Turns one Menu into a TabLayout whose tabs stand for the menu's items, and publishes the order
 * of a tapped item through menuClickLiveData, which all holders of this binder share. bind returns
 * early when the tab tags already match the items. Otherwise it rebuilds the tabs with custom
 * title views, measures them once after layout to pick scrollable or fixed mode, and attaches a
 * listener that restyles titles and emits orders.
 */
package com.melralin.home.views.event.rectangle

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.ui.common.view.TypeFaceProvider
import com.melralin.common.utils.ScreenUtils
import com.melralin.domain.entities.home.Menu
import com.melralin.home.R
import com.melralin.home.databinding.RectangleEventMenuItemBinding
import com.drakeet.multitype.ItemViewBinder
import com.google.android.material.tabs.TabLayout

class RectangleEventMenuItemViewBinder(val typeFaceProvider: TypeFaceProvider) :
    ItemViewBinder<Menu, RectangleEventMenuItemViewBinder.RectangleMenuHolder>() {
    /**
     * Receives the order of the selected or reselected item from every holder bound here.
     */
    val menuClickLiveData = MutableLiveData<Int>()
    override fun onBindViewHolder(holder: RectangleMenuHolder, item: Menu) {
        holder.bind(item, menuClickLiveData)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RectangleMenuHolder {
        return RectangleMenuHolder(RectangleEventMenuItemBinding.inflate(inflater, parent, false), typeFaceProvider)
    }

    class RectangleMenuHolder(
        val itemBinding: RectangleEventMenuItemBinding,
        val typeFaceProvider: TypeFaceProvider
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        val selectColor = Color.parseColor("#EB0026")
        val defaultColor = Color.parseColor("#4A4A4A")

        fun bind(item: Menu, click: MutableLiveData<Int>) {
            // Skip rebuilding the tabs when they already show the same items
            if (itemBinding.tabLayout.tabCount > 0) {
                // Example: tabs tagged A and B with new items [A, B] keep isIdentical true and
                // return; [A, C], three items or an empty tab row fall through to a rebuild.
                if (itemBinding.tabLayout.tabCount == item.items.size) {
                    var isIdentical = true
                    try {
                        for (i in 0 until itemBinding.tabLayout.tabCount) {
                            // Each tab keeps the item it was created with, so equal tabs
                            // also publish the same orders.
                            val tabs = itemBinding.tabLayout.getTabAt(i)
                            if (tabs?.tag != item.items[i]) {
                                isIdentical = false
                                break
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (isIdentical) {
                        return
                    }
                }
            }
            // Old listeners are cleared first so they cannot fire for the rebuilt tabs. The new
            // listener is attached only after all tabs are added, so the automatic selection of
            // the first added tab emits no order.
            itemBinding.tabLayout.clearOnTabSelectedListeners()
            itemBinding.tabLayout.removeAllTabs()
            itemBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            // Only the first item starts bold and in selectColor, matching the tab TabLayout
            // selects when it is added first.
            var active = true
            item.items.forEach {
                // The item is stored as the tag so the next bind can compare tags with its items.
                val tab = itemBinding.tabLayout.newTab().setText(it.name).setTag(it)
                tab.customView = createCustomTabView(
                    itemBinding.tabLayout.context,
                    tab,
                    if (active) typeFaceProvider.getBoldTypeface() else typeFaceProvider.getTypeface(),
                    itemBinding.tabLayout,
                    active
                )
                itemBinding.tabLayout.addTab(tab)
                active = false
            }

            // Use fixed tabs when they all fit within the screen width
            itemBinding.tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing itself at once limits the measurement to a single layout pass.
                    itemBinding.tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    var totalWidth = 0
                    for (i in 0 until itemBinding.tabLayout.tabCount) {
                        // Child 0 of the TabLayout is the strip that holds the tab views. For
                        // example, widths 200, 300 and 250 sum to 750, so with a display width of
                        // 1080 the tabs become fixed.
                        totalWidth += (itemBinding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i).width
                    }
                    if (totalWidth < ScreenUtils.getDisplayWidth(itemBinding.tabLayout.context)) {
                        itemBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
                    }
                }
            })

            itemBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(p0: TabLayout.Tab?) {
                    p0?.let { tab ->
                        item.items.forEachIndexed { index, selectedItem ->
                            if (index == tab.position) {
                                // Publishes the order of the item at the tab's position, then
                                // makes the chosen tab's title bold and gives it selectColor.
                                click.value = selectedItem.order
                            }
                            tab.view.findViewById<TextView>(R.id.tab_title).apply {
                                typeface = typeFaceProvider.getBoldTypeface()
                                setTextColor(selectColor)
                            }
                        }
                    }
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                    p0?.let { tab ->
                        tab.view.findViewById<TextView>(R.id.tab_title).apply {
                            typeface = typeFaceProvider.getTypeface()
                            setTextColor(defaultColor)
                        }
                    }
                }

                override fun onTabReselected(p0: TabLayout.Tab?) {
                    p0?.let { tab ->
                        item.items.forEachIndexed { index, selectedItem ->
                            if (index == tab.position) {
                                // Emits the same order again, so observers also react to a
                                // repeated tap on the current tab.
                                click.value = selectedItem.order
                            }
                        }
                    }
                }
            })
        }

        private fun createCustomTabView(context: Context, tab: TabLayout.Tab, typeface: Typeface, tabLayout: TabLayout, firstItem: Boolean): View {
            // The view is inflated without attaching, as TabLayout places it inside the tab; the
            // title takes the tab text and the given typeface, and takes selectColor only when
            // firstItem is true.
            val customView = LayoutInflater
                .from(context)
                .inflate(R.layout.event_tab_layout, tabLayout, false)
            val tabTitle = customView.findViewById<TextView>(R.id.tab_title)
            tabTitle.text = tab.text
            tabTitle.typeface = typeface
            if (firstItem) {
                tabTitle.setTextColor(selectColor)
            } else {
                tabTitle.setTextColor(defaultColor)
            }
            return customView
        }
    }
}
