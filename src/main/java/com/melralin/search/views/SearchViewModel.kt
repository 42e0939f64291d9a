/*
 * The search screen's view model, which adds nothing to the base view model.
 */
package com.melralin.search.views

import com.melralin.common.BaseViewModel

class SearchViewModel : BaseViewModel()
