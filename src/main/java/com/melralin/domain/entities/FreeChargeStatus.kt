/*
 * Lists four charge states, FREE, CHARGE, TICKET and EMPTY, with no data attached to any constant.
 */
package com.melralin.domain.entities

enum class FreeChargeStatus {
    FREE, CHARGE, TICKET, EMPTY
}
