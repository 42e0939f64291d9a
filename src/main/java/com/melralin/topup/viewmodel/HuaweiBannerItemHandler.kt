/*
 * Turns a fetched BannerEntity into a BannerItem for bannerLiveData on the Huawei path.
 */
package com.melralin.topup.viewmodel

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.domain.entities.banner.BannerEntity
import com.melralin.topup.model.BannerItem

class HuaweiBannerItemHandler(private val viewModel: PaymentViewModel) : (BannerEntity) -> Unit {
    override fun invoke(banner: BannerEntity) {
        // The target URL uses firstTargetUrl when it is non-empty, otherwise secondTargetUrl
        // through defaultEmpty.
        viewModel.bannerLiveData.value = BannerItem(
            banner.imageUrl,
            banner.target,
            if (banner.firstTargetUrl.isNotEmpty()) banner.firstTargetUrl.defaultEmpty() else banner.secondTargetUrl.defaultEmpty()
        )
    }
}
