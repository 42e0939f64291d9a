/*
 * Handles a tap on a rectangle recommendation. It builds a source label from the position and
 * section name, logs an analytics event with that label, and then passes the model to the
 * fragment.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.recommendation.HomeRecommendationRectangleViewBinder

class RectangleRecommendationClickCallback(private val rectangleRecommendation: HomeRecommendationRectangleViewBinder.RecommendationRectangleModel, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // For example, position 2 with section "Top" gives "2-Top". An empty section gives "2-",
        // which becomes "2". A section that itself ends in "-" also loses that last character.
        var sSource = "${rectangleRecommendation.position}-${rectangleRecommendation.sectionName}"
        // Drop the trailing separator when the section name is empty
        if (sSource.endsWith("-")) {
            sSource = sSource.substring(0, sSource.length - 1)
        }
        // Without a positive title id, the target URL is logged in place of the title and its
        // type.
        if (rectangleRecommendation.titleID > 0)
            fragment.sendHomeGa4Event(
                rectangleRecommendation.titleID.toString(),
                fragment.getTitleTypeString(rectangleRecommendation.target),
                "",
                sSource
            )
        else {
            fragment.sendHomeGa4Event(
                rectangleRecommendation.targetUrl,
                sSource
            )
        }
        fragment.onWRecommendationClick(rectangleRecommendation)
    }
}
