/*
 * Lays out a month grid of 31 fixed day cells, hiding those past the month's length and
 * re-weighting the last row's spacers, then wraps each cell in a fresh DailyGiftViewHolder to bind
 * that day's gift. When today's cell is not yet attended, it shows the attend popup and posts
 * attendance. On success it rebinds the reported day and updates the shared coin balance. A
 * quick-action icon supplied by the caller is placed over the next cell when the pass-price flag
 * is set. Clicking that cell confirms a paid attendance, which again updates coins, rebinds the
 * cell and advances the current level.
 */
package com.pridalio.comico.th.ui.event.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.calendar.DayGift;
import com.pridalio.comico.th.data.calendar.MonthGift;
import com.pridalio.comico.th.data.calendar.PassCoin;
import com.pridalio.comico.th.data.calendar.PassGift;
import com.pridalio.comico.th.object.calendar.AttendanceResponse;
import com.pridalio.comico.th.ui.event.view.CalendarPopupDialog;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.HashMap;

public class MonthlyGiftViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.preLastRow) View preLastRow;
    @BindView(R.id.rlLastRow) RelativeLayout rlLastRow;
    @BindView(R.id.viewLeft) View viewLeft;
    private ImageView img_gift_quick_action;
    /**
     * Weights read from the layout in the constructor, restored when a month uses all 31 cells.
     */
    private float defaultLeftWeight;
    private float defaultLastRowWeight;
    /**
     * Index i holds the cell for day i+1: four rows of seven, then three.
     */
    private static final int[] ids = new int[] {
            R.id.calendarDay1,R.id.calendarDay2,R.id.calendarDay3,R.id.calendarDay4,R.id.calendarDay5,R.id.calendarDay6,R.id.calendarDay7   //L1
            ,R.id.calendarDay8,R.id.calendarDay9,R.id.calendarDay10,R.id.calendarDay11,R.id.calendarDay12,R.id.calendarDay13,R.id.calendarDay14//L2
            ,R.id.calendarDay15,R.id.calendarDay16,R.id.calendarDay17,R.id.calendarDay18,R.id.calendarDay19,R.id.calendarDay20,R.id.calendarDay21//L3
            ,R.id.calendarDay22,R.id.calendarDay23,R.id.calendarDay24,R.id.calendarDay25,R.id.calendarDay26,R.id.calendarDay27,R.id.calendarDay28//L4
            ,R.id.calendarDay29,R.id.calendarDay30,R.id.calendarDay31
                                         };
    public MonthlyGiftViewHolder(View view, ImageView img_gift_quick_action) {
        super(view);
        ButterKnife.bind(this,view);
        this.img_gift_quick_action = img_gift_quick_action;
        defaultLeftWeight = ((LinearLayout.LayoutParams) viewLeft.getLayoutParams()).weight;
        defaultLastRowWeight = ((LinearLayout.LayoutParams) rlLastRow.getLayoutParams()).weight;
    }

    public void bind(final MonthGift monthGift) {
        final int dayOfMonth = monthGift.getDayOfMonth();

        // Number of unused trailing cells: a 30-day month gives 1 and a 28-day month gives 3.
        int pads = (ids.length - dayOfMonth);
        if(pads > 0) {
            LinearLayout.LayoutParams llpleft = (LinearLayout.LayoutParams) viewLeft.getLayoutParams();
            // The left spacer takes pads-1 and the last row takes the rest of 5, e.g. 28 days
            // gives 2 and 3, and 30 days gives 0 and 5.
            llpleft.weight = pads-1;

            LinearLayout.LayoutParams llpright = (LinearLayout.LayoutParams) rlLastRow.getLayoutParams();
            llpright.weight = 5-llpleft.weight;
        } else {
            ((LinearLayout.LayoutParams) viewLeft.getLayoutParams()).weight = defaultLeftWeight;
            ((LinearLayout.LayoutParams) rlLastRow.getLayoutParams()).weight = defaultLastRowWeight;
        }

        // Hides cells from the end backward; the loop below also hides any day past dayOfMonth.
        for(int i =0 ; i < pads; i++) {
            int id = ids[ids.length-i-1];
            View v = itemView.findViewById(id);
            v.setVisibility(View.GONE);
        }

        final HashMap<Integer, DayGift> items = monthGift.getItems();
        final int currentDay = monthGift.getCurrentDay();

        for(int i = 0 ; i < ids.length; i++) {
            int id = ids[i];
            View dayCell = itemView.findViewById(id);
            final int day = i + 1;
            // True for days 1 through currentDay; drives the passed overlay of each cell.
            boolean isFutureOrPassedDay = (currentDay >= (i+1));
            if(dayCell!=null) {
                dayCell.setVisibility(day > dayOfMonth ? View.GONE : View.VISIBLE);
                // Compares currentDay with the zero-based index, so the cell treated as today is
                // at index currentDay, which is day currentDay+1, and its gift is items.get(i+1).
                boolean today = currentDay == i;
                // Each cell gets a new holder whose reference day is getCurrentDt, which decides
                // its checked state and click listener.
                DailyGiftViewHolder holder = new DailyGiftViewHolder(dayCell, monthGift.getCurrentDt());
                if(today) {
                    if(monthGift.isPassPriceFlag()) {
                        holder.setCurrentLevelBackground();
                    }

                    // On a zero result code the reported current day is rebound as passed, its
                    // gift is added to the coin balance with no price deducted, and the highlight
                    // is cleared.
                    if(!monthGift.isAttended()) {
                        //Show popup receive gift
                        CalendarPopupDialog.showGiftAtt(itemView.getContext(),items.get((i+1)));
                        Utils.attendToday(new EventListener.BaseListener<AttendanceResponse>(){
                            @Override
                            public void onComplete(AttendanceResponse response) {
                                super.onComplete(response);
                                if(response.getHeader().getResultCode() == 0) {
                                    updateQuickActionCell(response.getData().getCurrentDay(),monthGift);
                                    updateGiftReCeive(0,monthGift,day);
                                    holder.resetCurrentLevelBackground();
                                }
                            }

                            @Override
                            public void onError(int api, String error) {
                                super.onError(api, error);
                                PopupUtil.dismissDialog();
                            }
                        },monthGift.getId(),false);

                    }
                }

                // Items are keyed by one-based day number.
                if(items.containsKey((i+1))) {
                    holder.bindMonth(isFutureOrPassedDay,items.get((i+1)));
                }else {
                    holder.bindNoItem(isFutureOrPassedDay,(i+1));
                }

                // Already attended: the quick icon is positioned from currentDay and any dialog is
                // dismissed.
                if(today && monthGift.isAttended()) {
                    setPositionQuickIcon(currentDay,monthGift);
                    PopupUtil.dismissDialog();
                }
            }
        }
    }

    /**
     * pos is a one-based day, so ids[pos-1] is its cell and pos must lie in 1 to 31. The cell is
     * rebound as passed, then the quick icon is moved on from it.
     */
    private void updateQuickActionCell(final int pos, final MonthGift monthGift) {
        View dayCell = itemView.findViewById(ids[pos-1]);

        DailyGiftViewHolder holder = new DailyGiftViewHolder(dayCell,monthGift.getCurrentDt());
        HashMap<Integer,DayGift> items = monthGift.getItems();
        if(items.containsKey(pos)) {
            holder.bindMonth(true,items.get(pos));
        }else {
            holder.bindNoItem(true,pos);
        }

        setPositionQuickIcon(pos,monthGift);
        PopupUtil.dismissDialog();
    }

    /**
     * Here ids[pos] is the cell after day pos. The icon shows only when pos is below currentDt and
     * the pass-price flag is set, and is hidden otherwise. Top is the cell's screen y minus the
     * root's screen y minus 10dp. Left centres the icon on the cell, e.g. a cell at screen x 200
     * and width 100 with a 40-wide icon gives 230.
     */
    private void setPositionQuickIcon(final int pos, final MonthGift monthGift) {
        int currentDt = monthGift.getCurrentDt();
        if(pos < currentDt && monthGift.isPassPriceFlag()) {
            View dayCell = itemView.findViewById(ids[pos]);
            // Uses the icon's measured size, so before it is first measured the size is 0 by 0.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(img_gift_quick_action.getMeasuredWidth(), img_gift_quick_action.getMeasuredHeight()) ;

            int location[] = new int[2] ;
            int rootlocation[] = new int[2] ;

            dayCell.getLocationOnScreen(location) ;
            itemView.getLocationOnScreen(rootlocation) ;

            int margin = itemView.getResources().getDimensionPixelOffset(R.dimen.dimen_10dp);
            int topMargin = (location[1] - rootlocation[1]) - margin;
            int leftMargin = location[0] + ((dayCell.getMeasuredWidth()/2) - (params.width/2));
            params.topMargin = topMargin;
            params.leftMargin = leftMargin;
            img_gift_quick_action.setVisibility(View.VISIBLE);
            img_gift_quick_action.setLayoutParams(params);

            final DailyGiftViewHolder holder = new DailyGiftViewHolder(dayCell,currentDt);
            if(monthGift.isPassPriceFlag()) {
                holder.setCurrentLevelBackground();
                //Set action popup
                dayCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Price at the current level, clamped to the last entry: with 3 prices and
                        // level 5 it uses index 2.
                        int passCoin = monthGift.getPassCoins().get(Math.min(monthGift.getPassCoins().size()-1,monthGift.getCurrentLevel())).getCoin();
                        // Day number of the clicked cell, which is ids[pos].
                        final int attId = pos+1;

                        EventListener.BaseListener<AttendanceResponse> listener = new EventListener.BaseListener<AttendanceResponse>(){
                            @Override
                            public void onComplete(AttendanceResponse response) {
                                super.onComplete();
                                if(response.getHeader().getResultCode() == 0) {
                                    holder.resetCurrentLevelBackground();
                                    updateGiftReCeive(passCoin,monthGift,attId);
                                    updateQuickActionCell(response.getData().getCurrentDay(),monthGift);
                                    // Raising the level after success makes the next purchase read
                                    // the next price.
                                    monthGift.setCurrentLevel(monthGift.getCurrentLevel() + 1);
                                }
                            }

                            @Override
                            public void onError(int api, String error) {
                                super.onError(api, error);
                                PopupUtil.dismissDialog();
                            }
                        };

                        CalendarPopupDialog.showMonthlyConfirmPurchase(itemView.getContext(),passCoin,monthGift.getItems().get(attId),monthGift.getId(),attId,listener);
                    }
                });
            }
        }else {
            img_gift_quick_action.setVisibility(View.GONE);
        }
    }

    /**
     * Adjusts the global coin balance: subtracts the price, then adds the attended day's amount,
     * so price 5 and amount 3 net to -2. A day whose first gift item is non-null also clears the
     * shared gift-box list.
     */
    private void updateGiftReCeive(int passCoin, MonthGift monthGift,int attId) {
        if(passCoin>0) {
            Constant.currentCoin -=passCoin;
        }
        DayGift attendGift = monthGift.getItems().get(attId);
        if(attendGift!=null) {
            Constant.currentCoin += attendGift.getAmount();
            if (!attendGift.getGiftItems().isEmpty()) {
                PassGift gift = attendGift.getGiftItems().get(0);
                if (gift != null) {
                    BaseVO.mGiftBoxList = null;
                }
            }
        }
    }
}
