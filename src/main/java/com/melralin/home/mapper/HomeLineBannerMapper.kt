package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeLineBannerEntity
import com.melralin.home.model.HomeLineBanner

class HomeLineBannerMapper : Mapper<HomeLineBannerEntity?, HomeLineBanner>() {
    /**
     * Each banner once for every home line position that its linePosition names; the floating and
     * other screens' positions are left out. Like the floating banner, it links to urlParameter1.
     */
    override fun map(input: HomeLineBannerEntity?) = HomeLineBanner(
        input?.list.defaultEmpty().flatMap { item ->
            HomeLineBanner.Position.values().filter { item.linePosition.contains(it.name) }.map { position ->
                HomeLineBanner.LineBanner(item.name, item.imageUrl, position, item.urlParameter1)
            }
        }
    )
}
