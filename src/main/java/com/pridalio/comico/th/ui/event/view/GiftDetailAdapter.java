/*
 * RecyclerView adapter that lists a gift's pass items in the calendar popups, one row per
 * PassGift. Each row is inflated from item_calendar_gift_row and bound through
 * DetailGiftViewHolder as a PASS row with the item's title and quantity.
 */
package com.pridalio.comico.th.ui.event.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.Constant;
import com.pridalio.comico.th.data.calendar.PassGift;
import com.pridalio.comico.th.enums.EnumDayGiftType;
import com.pridalio.comico.th.ui.event.viewholder.DetailGiftViewHolder;

import java.util.ArrayList;

public class GiftDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<PassGift> data = new ArrayList<>();

    public ArrayList<PassGift> getData() {
        return data;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * change the rows; the whole list is then redrawn.
     */
    public void setData(ArrayList<PassGift> data) {
        this.data.clear();
        this.data.addAll(data);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailGiftViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_gift_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only DetailGiftViewHolder.
        PassGift item = data.get(position);
        ((DetailGiftViewHolder) holder).bind(Constant.isSpingacha, item.getTitle(), item.getQuantity(), EnumDayGiftType.PASS);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
