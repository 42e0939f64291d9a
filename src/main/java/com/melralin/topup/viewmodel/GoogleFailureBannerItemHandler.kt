/*
 * Turns a fetched BannerEntity into a BannerItem and publishes it on bannerLiveData.
 */
package com.melralin.topup.viewmodel

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.banner.BannerEntity
import com.melralin.topup.model.BannerItem

class GoogleFailureBannerItemHandler(private val viewModel: PaymentViewModel) :
    (BannerEntity) -> Unit {
    override fun invoke(banner: BannerEntity) {
        // targetUrl uses firstTargetUrl when it is non-empty, otherwise secondTargetUrl passed
        // through defaultEmpty.
        viewModel.bannerLiveData.value = BannerItem(
            imageUrl = banner.imageUrl,
            target = banner.target,
            targetUrl = if (banner.firstTargetUrl.isNotEmpty()) banner.firstTargetUrl.defaultEmpty() else banner.secondTargetUrl.defaultEmpty()
        )
    }
}
