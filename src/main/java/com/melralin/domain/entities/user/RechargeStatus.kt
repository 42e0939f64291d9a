/*
 * Lists the three states that RechargeEntity can report through its rechargeStatus field.
 */
package com.melralin.domain.entities.user

enum class RechargeStatus {
    DEFAULT, PROGRESS, LOCK
}
