/*
 * Holds coupon-screen state as LiveData plus an ObservableBoolean for data binding. inputCoupon
 * runs the coupon use case on the main dispatcher and publishes either mapped coupons or the
 * failure. getEventsData shows five loading placeholders first, then replaces them with the
 * fetched events. The Binding adapter pushes the events list into a RecyclerView and hides its
 * parent container when the list is empty.
 */
package com.melralin.coupon.views

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.melralin.common.AppDispatchers
import com.melralin.common.BaseViewModel
import com.melralin.common.recyclerview.notifyWithDiffUtil
import com.melralin.common_jvm.exception.Failure
import com.melralin.common_jvm.extension.nullable.defaultEmpty
import com.melralin.coupon.mapper.CouponItemMapper
import com.melralin.coupon.models.CouponItem
import com.melralin.coupon.models.EnumEventType
import com.melralin.coupon.views.CouponEventListItemViewBinder.EventItemModel
import com.melralin.domain.usecases.base.UseCaseParams
import com.melralin.domain.usecases.coupon.InputCouponUseCase
import com.melralin.domain.usecases.coupon.InputCouponUseCaseParams
import com.melralin.domain.usecases.home.GetHomeEventUseCase
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CouponViewModel(
    private val appDispatchers: AppDispatchers,
    private val inputCouponUseCase: InputCouponUseCase,
    private val couponItemMapper: CouponItemMapper,
    private val homeEventUseCase: GetHomeEventUseCase
) : BaseViewModel() {
    val errorState = MutableLiveData<Failure>()
    val coupons: MutableLiveData<List<CouponItem>> = MutableLiveData()
    val isLoading = ObservableBoolean()
    val events: MutableLiveData<List<EventItemModel>> = MutableLiveData()

    /**
     * Five placeholder rows with indexes 0 to 4, built once per view model and reused on every
     * getEventsData call.
     */
    private val loadingCouponList = List(5) {
        EventItemModel(it, "", "", "", "", EnumEventType.findTypeByValue("LOADING"), "", "", 0)
    }

    fun inputCoupon(couponId: String): Job = viewModelScope.launch(appDispatchers.main) {
        isLoading.set(true)
        val result =
            inputCouponUseCase.execute(InputCouponUseCaseParams(couponId))
        // Both branches clear isLoading, so the flag drops whether the use case fails or succeeds.
        result.either(
            { failure ->
                errorState.value = failure
                isLoading.set(false)
            }
            ) { entity ->
                isLoading.set(false)
                coupons.value = couponItemMapper.mapList(entity)
            }
    }

    fun getEventsData(): Job = viewModelScope.launch(appDispatchers.main) {
        events.value = loadingCouponList

        val result = homeEventUseCase.execute(UseCaseParams.Empty)

        // On failure only errorState changes, so events keeps showing the loading placeholders set
        // above.
        result.either(
            errorState::setValue
        ) { result ->
            events.value = result.eventItems.mapIndexed { index, item ->
                EventItemModel(
                    index,
                    item.thumbnailImageUrl.defaultEmpty(),
                    item.target.defaultEmpty(),
                    item.id.defaultEmpty(),
                    item.targetLink.defaultEmpty(),
                    EnumEventType.findTypeByValue(item.type),
                    item.targetUrl.defaultEmpty(),
                    item.nextUrl.defaultEmpty(),
                    item.titleId.toInt()
                )
            }
        }
    }

    object Binding {

        @JvmStatic
        @BindingAdapter("couponEventItems")
        fun setItems(
            recyclerView: RecyclerView,
            list: MutableLiveData<List<EventItemModel>>
        ) {
            // Nothing happens while the LiveData holds no value, so the container keeps its
            // current visibility.
            list.value?.let {
                // Hide the surrounding container when there are no events
                when(it.isEmpty()) {
                    // The casts assume a ViewGroup parent and a MultiTypeAdapter; any other type
                    // throws ClassCastException.
                    true -> (recyclerView.parent as ViewGroup).visibility = View.GONE
                    else -> (recyclerView.parent as ViewGroup).visibility = View.VISIBLE
                }

                (recyclerView.adapter as MultiTypeAdapter).notifyWithDiffUtil(
                    it
                )
            }
        }
    }
}
