/*
 * Builds the favorite-title use case parameters from one history item and runs the use case,
 * returning its Either of Failure or Boolean for the favorite-title handlers.
 */
package com.melralin.home.views

import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.functional.Either
import com.melralin.domain.usecases.story.FavoriteTitleUseCase
import com.melralin.home.viewbinder.history.HomeHistoryListItemViewBinder

import kotlinx.coroutines.CoroutineScope

internal class FavoriteTitleCall(
    private val homeViewModel: HomeViewModel,
    private val history: HomeHistoryListItemViewBinder.HistoryItemModel
) {
    /**
     * The title id is passed as it stands, while the level comes from the view model's
     * mapToTitleLevel applied to the item's content type.
     */
    suspend operator fun invoke(viewModelCoroutineScope: CoroutineScope): Either<Failure, Boolean> =
        homeViewModel.favoriteTitleUseCase.execute(
            FavoriteTitleUseCase.FavoriteTitleUseCaseParam(
                history.titleId,
                homeViewModel.mapToTitleLevel(history.contentType)
            )
        )
}
