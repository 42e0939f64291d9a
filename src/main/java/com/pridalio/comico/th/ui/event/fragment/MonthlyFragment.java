/*
 * Loads the monthly attendance calendar once the view exists and fills a gift view holder with the
 * response. On success the optional listener gets the data first, then the calendar view is bound
 * and made visible. On failure the loading dialog is dismissed and, when the view's context is an
 * Activity, that activity is finished. The listener must be set before the response arrives to be
 * told.
 */
package com.pridalio.comico.th.ui.event.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.enums.EnumAttendanceType;
import com.pridalio.comico.th.object.calendar.AttendanceResponse;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.event.OnLoadGiftListener;
import com.pridalio.comico.th.ui.event.viewholder.MonthlyGiftViewHolder;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

public class MonthlyFragment extends BaseFragment {
    @BindView(R.id.calendar_gift_view)
    View calendar_gift_view;

    @BindView(R.id.img_gift_quick_action)
    ImageView img_gift_quick_action;

    /**
     * Optional and null until setLoadGiftListener is called, so it is checked before each use.
     */
    OnLoadGiftListener loadGiftListener;

    @Override
    protected int getLayout() {
        return R.layout.calendar_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utils.getAttendanceList(EnumAttendanceType.MONTH.getType().toLowerCase(), new EventListener.BaseListener<AttendanceResponse>() {
            @Override
            public void onComplete(AttendanceResponse response) {
                if(loadGiftListener != null) {
                    loadGiftListener.onCompleted(response.getData());
                }
                // A new holder is created per response; the two bound views must still be attached
                // for bind to draw into them.
                MonthlyGiftViewHolder monthlyGiftViewHolder = new MonthlyGiftViewHolder(calendar_gift_view, img_gift_quick_action);
                monthlyGiftViewHolder.bind(response.getData());

                // Visibility is set only after binding, so the calendar appears already filled.
                calendar_gift_view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int errorCode, String str) {
                PopupUtil.dismissDialog();
                // The null check covers a field cleared by unbind; finishing only happens when the
                // view's context is an Activity.
                if(calendar_gift_view != null && calendar_gift_view.getContext() instanceof Activity) {
                    ((Activity)calendar_gift_view.getContext()).finish();
                }
            }
        });
    }
    /**
     * Returns this so it can be chained onto construction.
     */
    public MonthlyFragment setLoadGiftListener(OnLoadGiftListener loadGiftListener) {
        this.loadGiftListener = loadGiftListener;
        return this;
    }
}
