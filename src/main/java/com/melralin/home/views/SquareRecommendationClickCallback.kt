/*
 * Handles a tap on a square recommendation. It builds a source label from the position and section
 * name, logs an analytics event with that label, and then passes the model to the fragment.
 */
package com.melralin.home.views

import com.melralin.home.viewbinder.recommendation.HomeRecommendationSquareViewBinder

class SquareRecommendationClickCallback(private val squareRecommendation: HomeRecommendationSquareViewBinder.RecommendationSquareModel, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // For example, position 3 with section "New" gives "3-New". An empty section gives "3-",
        // which becomes "3". A section that itself ends in "-" also loses that last character.
        var sSource = "${squareRecommendation.position}-${squareRecommendation.sectionName}"
        // Drop the trailing separator when the section name is empty
        if (sSource.endsWith("-")) {
            sSource = sSource.substring(0, sSource.length - 1)
        }
        // Without a positive title id, the target URL is logged in place of the title and its
        // type.
        if (squareRecommendation.titleID > 0)
            fragment.sendHomeGa4Event(
                squareRecommendation.titleID.toString(),
                fragment.getTitleTypeString(squareRecommendation.target),
                "",
                sSource
            )
        else {
            fragment.sendHomeGa4Event(
                squareRecommendation.targetUrl,
                sSource
            )
        }
        fragment.onERecommendationClick(squareRecommendation)
    }
}
