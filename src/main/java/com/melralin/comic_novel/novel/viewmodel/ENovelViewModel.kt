/*
 * Loads the e-novel section list off the main thread and publishes it through LiveData, with an
 * observable isLoading flag for the UI. Each getSections call cancels the previous load and starts
 * a new one, so only the newest request can publish.
 */
package com.melralin.comic_novel.novel.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melralin.comic_novel.novel.mapper.ENovelSectionItemMapper
import com.melralin.comic_novel.novel.model.ENovelSectionItem
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.novel.GetENovelSectionListUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ENovelViewModel(
    private val useCase: GetENovelSectionListUseCase,
    private val appDispatchers: AppDispatchers,
    private val eNovelSectionItemMapper: ENovelSectionItemMapper,
) : BaseViewModel() {
    private var jobSections: Job? = null

    val isLoading = ObservableField<Boolean>()
    val eNovelSectionLiveData = MutableLiveData<ENovelSectionItem>()

    fun getSections() {
        isLoading.set(true)
        // Cancelling first stops a slower, older request from overwriting the result of a newer
        // one.
        jobSections?.cancel()
        jobSections = viewModelScope.launch(appDispatchers.main) {
            // The use case runs on the io dispatcher. The coroutine resumes on main, which lets
            // the code below assign LiveData.value directly.
            val eNovelResults = withContext(appDispatchers.io) {
                useCase.execute(UseCaseParams.Empty)
            }
            // The flag is cleared before branching, so it resets on both outcomes.
            isLoading.set(false)
            eNovelResults.either(
                {
                    // The first branch publishes an empty section item instead of an error, so
                    // observers still get a value to render.
                    eNovelSectionLiveData.value = ENovelSectionItem(emptyList())
                }, {
                    eNovelSectionLiveData.value = eNovelSectionItemMapper.map(it)
                }
            )
        }
    }
}
