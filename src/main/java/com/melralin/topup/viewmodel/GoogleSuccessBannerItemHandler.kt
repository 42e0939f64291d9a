/*
 * Turns a fetched BannerEntity into a BannerItem for bannerLiveData after a successful store
 * query.
 */
package com.melralin.topup.viewmodel

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.banner.BannerEntity
import com.melralin.topup.model.BannerItem

class GoogleSuccessBannerItemHandler(private val viewModel: PaymentViewModel) :
    (BannerEntity) -> Unit {
    override fun invoke(banner: BannerEntity) {
        // The third argument uses firstTargetUrl when it is non-empty, otherwise secondTargetUrl
        // through defaultEmpty.
        viewModel.bannerLiveData.value = BannerItem(
            banner.imageUrl,
            banner.target,
            if (banner.firstTargetUrl.isNotEmpty()) banner.firstTargetUrl.defaultEmpty() else banner.secondTargetUrl.defaultEmpty()
        )
    }
}
