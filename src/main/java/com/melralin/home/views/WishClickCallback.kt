/*
 * Handles a tap on a wishlist item by logging its id, content type and name when the id is
 * positive, then passing it to the fragment's wish click handler.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.wish.HomeWishItemViewBinder

class WishClickCallback(private val wishItem: HomeWishItemViewBinder.WishItemModel, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (wishItem.titleId > 0)
            fragment.sendHomeGa4Event(
                wishItem.titleId.toString(),
                fragment.getTitleTypeString(wishItem.contentType),
                wishItem.name,
                "wishlist"
            )
        fragment.homeWishClick(wishItem)
    }
}
