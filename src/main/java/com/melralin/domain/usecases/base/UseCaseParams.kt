/*
 * Marker type for use case inputs; Empty serves use cases needing no input.
 */
package com.melralin.domain.usecases.base

interface UseCaseParams {
    object Empty : UseCaseParams
}
