package com.melralin.domain.usecases.subscription

import com.melralin.domain.usecases.base.UseCaseParams

/**
 * The subscription id is passed on unchecked.
 */
data class SubscriptionUseCaseParams(val id: String) : UseCaseParams
