/*
 * Maps the home line-banner response into HomeLineBannerEntity. The outer mapper hands the
 * response's list to mapList on a single nested LineBannerEntityMapper, which copies each banner
 * item field by field.
 */
package com.melralin.repository.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.HomeLineBannerEntity
import com.melralin.remote.entities.home.HomeLineBannerResponse

class HomeLineBannerEntityMapper :
    Mapper<HomeLineBannerResponse?, HomeLineBannerEntity>() {

    class LineBannerEntityMapper :
        Mapper<HomeLineBannerResponse.LineBannerItem?, HomeLineBannerEntity.LineBannerItem>() {
        override fun map(input: HomeLineBannerResponse.LineBannerItem?): HomeLineBannerEntity.LineBannerItem {
            // All seventeen fields are copied one to one through defaultEmpty, with no value
            // converted or checked. A null item therefore yields an entity whose fields all hold
            // defaultEmpty's fallback.
            return HomeLineBannerEntity.LineBannerItem(
                platform = input?.platform.defaultEmpty(),
                id = input?.id.defaultEmpty(),
                name = input?.name.defaultEmpty(),
                description = input?.description.defaultEmpty(),
                imageUrl = input?.imageUrl.defaultEmpty(),
                hideButton = input?.hideButton.defaultEmpty(),
                color = input?.color.defaultEmpty(),
                textButton = input?.textButton.defaultEmpty(),
                appearOption = input?.appearOption.defaultEmpty(),
                display = input?.display.defaultEmpty(),
                urlTarget = input?.urlTarget.defaultEmpty(),
                urlParameter1 = input?.urlParameter1.defaultEmpty(),
                urlParameter2 = input?.urlParameter2.defaultEmpty(),
                linePosition = input?.linePosition.defaultEmpty(),
                memo = input?.memo.defaultEmpty(),
                targetObjectType = input?.targetObjectType.defaultEmpty(),
                optionType = input?.optionType.defaultEmpty()
            )
        }

    }

    /**
     * One item mapper instance serves every call, which works because LineBannerEntityMapper keeps
     * no state between items.
     */
    val lineBannerEntityMapper: LineBannerEntityMapper = LineBannerEntityMapper()

    override fun map(input: HomeLineBannerResponse?): HomeLineBannerEntity {
        // A null response passes a null list to mapList, so the entity's list is whatever mapList
        // returns for null.
        return HomeLineBannerEntity(
            list = lineBannerEntityMapper.mapList(input?.list)
        )
    }
}
