/*
 * Handles a tap on a top banner by logging an analytics event under the "topbanner" source, then
 * passing the banner to the fragment.
 */
package com.melralin.home.views

import com.melralin.common.enums.TargetType
import com.melralin.home.viewbinder.banner.HomeTopBannerSlideViewBinder

class TopBannerClickCallback(private val banner: HomeTopBannerSlideViewBinder.Banner, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        if (banner.titleId > 0)
            fragment.sendHomeGa4Event(
                banner.titleId.toString(),
                fragment.getTitleTypeString(fragment.mapTitleType(banner.target.typeName)),
                "",
                "topbanner"
            )
        else {
            // Without a positive title id, deep-link banners log their targetLink, and all other
            // targets log their targetUrl.
            fragment.sendHomeGa4Event(
                if (banner.target == TargetType.DEEPLINK) banner.targetLink else banner.targetUrl,
                "topbanner"
            )
        }
        fragment.onTopBannerClick(banner)
    }
}
