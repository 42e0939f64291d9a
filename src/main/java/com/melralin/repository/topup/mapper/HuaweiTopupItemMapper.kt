/*
 * Converts a possibly null list of in-app product responses into topup entities one for one.
 * Unlike the Google mapper's AOS check, it does no channel filtering. A null input skips the
 * mapping, and the result of defaultEmpty on null is returned.
 */
package com.melralin.repository.topup.mapper

import com.melralin.common.utils.DateUtils
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.topup.TopupItemEntity
import com.melralin.remote.entities.topup.IAPProductItemResponse

class HuaweiTopupItemMapper : Mapper<List<IAPProductItemResponse>?, List<TopupItemEntity>>() {

    override fun map(input: List<IAPProductItemResponse>?): List<TopupItemEntity> {
        return input?.map {
            // Fields map as in the Google mapper: price goes through toInt(), so 4.99 becomes 4
            // while priceF keeps it. saveInfo and subscriptionType are set blank.
            TopupItemEntity(
                id = it.id.defaultZero(),
                productId = it.marketProductId.defaultEmpty(),
                eventId = it.topupEventId.defaultZero(),
                couponBoxId = it.couponBoxId.defaultZero(),
                price = it.price.defaultZero().toInt(),
                priceF = it.price.defaultZero(),
                coin = it.coin.defaultZero(),
                orignalPrice = it.originalPrice.defaultZero(),
                currency = it.priceUnit.defaultEmpty(),
                description = it.description.defaultEmpty(),
                pgcode = it.pgcode.defaultEmpty(),
                recommended = it.recommended.defaultFalse(),
                noadStatus =  it.noadStatus.defaultFalse(),
                noadDays = (if (DateUtils.productNoadShow && it.noadStatus.defaultFalse()) {
                    // Reached only when DateUtils.productNoadShow and noadStatus are both true,
                    // and otherwise noadDays is 0. For example, 30 days with productNoadShow false
                    // yields 0.
                    it.noadDays.defaultZero()
                } else 0),
                channelCode = it.chanelCode.defaultEmpty(),
                subject = it.subject.defaultEmpty(),
                saveInfo = "",
                subscriptionType = ""
            )
        }.defaultEmpty()
    }
}
