/*
 * Maps one nullable recommendation section into its model. It reads the display type from the
 * section's optional link, and that type decides whether the section's items get square or
 * vertical thumbnails.
 */
package com.melralin.home.mapper

import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.home.recommendation.HomeRecommendationSectionItemEntity
import com.melralin.home.model.HomeRecommendationSectionItem
import com.melralin.home.model.HomeRecommendationSectionItem.DisplayType

class HomeRecommendationSectionItemMapper: Mapper<HomeRecommendationSectionItemEntity?, HomeRecommendationSectionItem>() {
    private val homeRecommendationItemSquareMapper: HomeRecommendationItemMapper = HomeRecommendationItemMapper(true)
    private val homeRecommendationItemVerticalMapper: HomeRecommendationItemMapper = HomeRecommendationItemMapper(false)
    private val displayTypeMapper: DisplayTypeMapper = DisplayTypeMapper()
    /**
     * Copied into the position of every section this mapper produces. Callers set it before map or
     * mapList; it keeps its value until the next assignment, so one instance carries only one
     * label at a time.
     */
    var name: String = ""
    override fun map(input: HomeRecommendationSectionItemEntity?): HomeRecommendationSectionItem {
        val displayType = displayTypeMapper.map(input?.optionalLink)
        // Only DisplayType.SQUARE selects the square item mapper; every other display type uses
        // the vertical one.
        val items = if (displayType == DisplayType.SQUARE) homeRecommendationItemSquareMapper.mapList(input?.components)
            else homeRecommendationItemVerticalMapper.mapList(input?.components)
        return HomeRecommendationSectionItem(
            position = name,
            displayOrder = 1,
            items = items,
            sectionName = input?.componentsName.defaultEmpty(),
            linkUrl = input?.linkUrl.defaultEmpty(),
            displayType = displayType,
            linkText = input?.optionalLink?.optLink.defaultEmpty(),
        )
    }

}
