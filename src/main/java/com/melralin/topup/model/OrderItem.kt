/*
 * Carries one top-up order through Android parcels: the payment type, the flow step, a status
 * flag, optional orders for each payment provider and an optional result. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. Each
 * nullable order is preceded by an int flag, 1 if it is present and 0 if not, followed by its own
 * parcel data. Writer and reader must change together, or every later read lands on the wrong
 * bytes.
 */
package com.melralin.topup.model

import android.os.Parcel
import android.os.Parcelable
import com.melralin.topup.viewbinder.TopupFlowType
import kotlinx.parcelize.parcelableCreator

data class OrderItem(
    var paymentType: PaymentType,
    var progress: TopupFlowType,
    var status: Boolean,
    var productOrder: ProductOrder?,
    var hmsOrder: HmsOrder?,
    var iapOrder: IapOrder?,
    var lineOrder: LineOrder?,
    var solvilixOrder: SolvilixOrder?,
    var molOrder: MolOrder?,
    var orderResult: OrderResult?
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes. For example, with no product order and an HMS
     * order present, the parcel holds 0, then 1 followed by the HMS order's own fields.
     */
    constructor(parcel: Parcel) : this(
        PaymentType.valueOf(parcel.readString()!!),
        TopupFlowType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcelableCreator<ProductOrder>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) HmsOrder.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) IapOrder.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) LineOrder.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) SolvilixOrder.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) MolOrder.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) OrderResult.CREATOR.createFromParcel(parcel) else null
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType.name)
        parcel.writeString(progress.name)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (status) 1 else 0)
        // The flag is always written, so the reader can decide whether to read an order or leave
        // it null.
        if (productOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productOrder?.writeToParcel(parcel, flags)
        }
        if (hmsOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hmsOrder?.writeToParcel(parcel, flags)
        }
        if (iapOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            iapOrder?.writeToParcel(parcel, flags)
        }
        if (lineOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lineOrder?.writeToParcel(parcel, flags)
        }
        if (solvilixOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            solvilixOrder?.writeToParcel(parcel, flags)
        }
        if (molOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            molOrder?.writeToParcel(parcel, flags)
        }
        if (orderResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderResult?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            return OrderItem(parcel)
        }

        /**
         * Slots start out null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
