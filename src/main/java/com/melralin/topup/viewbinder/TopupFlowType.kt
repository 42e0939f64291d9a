/*
 * Names the stages and outcomes a top-up flow can be in.
 */
package com.melralin.topup.viewbinder

enum class TopupFlowType {
    NONE,
    BILL,
    CONSUME,
    UNCONSUME,
    COMPLETE,
    VERIFY,
    PROCESSING,
    PENDING,
    CANCEL,
    FAIL,
    NETWORK_FAIL
}
