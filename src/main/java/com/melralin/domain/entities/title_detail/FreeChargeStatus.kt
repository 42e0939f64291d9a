/*
 * Names three free-charge states: full, charging or none.
 */
package com.melralin.domain.entities.title_detail

enum class FreeChargeStatus { FULL, CHARGING, NONE }
