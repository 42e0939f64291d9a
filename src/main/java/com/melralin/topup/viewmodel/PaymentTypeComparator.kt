/*
 * Orders payment types by their index, casting both values to PaymentType.
 */
package com.melralin.topup.viewmodel

import com.melralin.topup.model.PaymentType

class PaymentTypeComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as PaymentType).index, (b as PaymentType).index)
}
