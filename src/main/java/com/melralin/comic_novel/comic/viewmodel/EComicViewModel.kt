/*
 * Loads e-comic sections for a screen. getSections raises isLoading, runs the use case on the io
 * dispatcher inside viewModelScope, then back on main clears the flag and publishes either the
 * mapped sections or an empty item to eComicSectionLiveData.
 */
package com.melralin.comic_novel.comic.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melralin.comic_novel.comic.mapper.EComicSectionItemMapper
import com.melralin.comic_novel.comic.model.EComicSectionItem
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.comic.ecomic.GetEComicSectionListUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EComicViewModel(
    private val useCase: GetEComicSectionListUseCase,
    private val appDispatchers: AppDispatchers,
    private val eComicSectionItemMapper: EComicSectionItemMapper
) : BaseViewModel() {
    private var jobSections: Job? = null

    val isLoading = ObservableField<Boolean>()

    val eComicSectionLiveData = MutableLiveData<EComicSectionItem>()


    fun getSections() {
        isLoading.set(true)
        // Cancelling the earlier load keeps a stale result from overwriting a newer one when
        // getSections is called repeatedly.
        jobSections?.cancel()
        // The coroutine resumes on the main dispatcher, so the LiveData value setter and isLoading
        // update run on the main thread.
        jobSections = viewModelScope.launch(appDispatchers.main) {
            val result = withContext(appDispatchers.io) {
                useCase.execute(UseCaseParams.Empty)
            }
            isLoading.set(false)
            result.either({
                // On this branch observers still receive a value, an item with an empty list,
                // instead of nothing.
                eComicSectionLiveData.value = EComicSectionItem(listOf())
            }, {
                eComicSectionLiveData.value = eComicSectionItemMapper.map(it)
            })
        }
    }
}
