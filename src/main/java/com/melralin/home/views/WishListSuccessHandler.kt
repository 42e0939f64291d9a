/*
 * Clears the loading flag, stores the wish list on the shared home model, and republishes that
 * model.
 */
package com.melralin.home.views

import com.melralin.domain.entities.home.HomeWishEntity

class WishListSuccessHandler(private val model: HomeViewModel) : ((List<HomeWishEntity>) -> Unit) {
    override fun invoke(item: List<HomeWishEntity>) {
        model.isLoading.set(false)
        model.homeModel.mainHomeListWish = item
        model.modelLiveData.value = model.homeModel
    }
}
