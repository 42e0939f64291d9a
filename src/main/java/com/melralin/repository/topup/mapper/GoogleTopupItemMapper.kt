/*
 * Converts a possibly null list of in-app product responses into topup entities. It keeps only
 * items whose channel code matches the mode picked by the mutable enableThirdPartyPay flag. map
 * does the filtering, and getTopupItemEntity builds each kept entity field by field. The flag is
 * read afresh for every item, so it must be set before map is called.
 */
package com.melralin.repository.topup.mapper

import com.melralin.common.utils.DateUtils
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.common_jvm.extension.nullable.defaultFalse
import com.melralin.common_jvm.extension.nullable.defaultZero
import com.melralin.common_jvm.mapper.Mapper
import com.melralin.domain.entities.topup.TopupItemEntity
import com.melralin.remote.entities.topup.IAPProductItemResponse

class GoogleTopupItemMapper : Mapper<List<IAPProductItemResponse>?, List<TopupItemEntity>>() {

    /**
     * Read on every map call. It stays false until a caller sets it, so a fresh mapper keeps only
     * AOS items.
     */
    var enableThirdPartyPay: Boolean = false

    override fun map(input: List<IAPProductItemResponse>?): List<TopupItemEntity> {
        // A null input skips the loop and returns this empty list, and kept items stay in input
        // order.
        val listItems: MutableList<TopupItemEntity> = mutableListOf()
        input?.forEach {
            // When third party pay is enabled, only items outside the "AOS" channel are shown;
            // otherwise only "AOS" channel items are shown.
            if (enableThirdPartyPay) {
                if ("AOS" != it.chanelCode.defaultEmpty()) {
                    listItems.add(getTopupItemEntity(it))
                }
            } else {
                if ("AOS" == it.chanelCode.defaultEmpty()) {
                    listItems.add(getTopupItemEntity(it))
                }
            }
        }
        return listItems
    }

    /**
     * price passes through toInt(), so a floating price such as 4.99 becomes 4 while priceF keeps
     * the full value. noadDays is the response's days only when DateUtils.productNoadShow and
     * noadStatus are both true, and otherwise it is 0. saveInfo and subscriptionType are always
     * blank here.
     */
    private fun getTopupItemEntity(item: IAPProductItemResponse): TopupItemEntity {
        return TopupItemEntity(
            id = item.id.defaultZero(),
            productId = item.marketProductId.defaultEmpty(),
            eventId = item.topupEventId.defaultZero(),
            couponBoxId = item.couponBoxId.defaultZero(),
            price = item.price.defaultZero().toInt(),
            priceF = item.price.defaultZero(),
            coin = item.coin.defaultZero(),
            orignalPrice = item.originalPrice.defaultZero(),
            currency = item.priceUnit.defaultEmpty(),
            description = item.description.defaultEmpty(),
            pgcode = item.pgcode.defaultEmpty(),
            recommended = item.recommended.defaultFalse(),
            noadStatus = item.noadStatus.defaultFalse(),
            noadDays = (if (DateUtils.productNoadShow && item.noadStatus.defaultFalse()) {
                item.noadDays.defaultZero()
            } else 0),
            channelCode = item.chanelCode.defaultEmpty(),
            subject = item.subject.defaultEmpty(),
            saveInfo = "",
            subscriptionType = ""
        )
    }
}
