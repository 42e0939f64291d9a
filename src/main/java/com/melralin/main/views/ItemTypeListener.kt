/*
 * Callbacks for clicks on comic, search, header, wallet and sale controls; several receive the
 * ItemType currently shown.
 */
package com.melralin.main.views

import com.melralin.navigation.main.ItemType

interface ItemTypeListener {

    fun onWebComicClick(itemType: ItemType)

    fun onEComicClick(itemType: ItemType)

    fun onHomeSearchClick()

    fun onSearchClick()

    fun onHeaderClick(currentItemType: ItemType, isWTitle: Boolean)

    fun onWalletClick()

    fun onSaleClick()
}
