/*
 * When the favorite-title call reports true, asks the view model to request the wish list again;
 * false does nothing.
 */
package com.melralin.home.views

internal class FavoriteTitleResultHandler(
    private val homeViewModel: HomeViewModel,
) : (Boolean) -> Unit {
    override fun invoke(favorited: Boolean) {
        if (favorited) {
            homeViewModel.requestWishList()
        }
    }
}
