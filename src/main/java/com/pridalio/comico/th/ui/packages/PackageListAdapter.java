/*
 * Supplies a list of packages, one row each, showing a thumbnail, name, description and an
 * optional expiry line. Each row is also put into one of three states: purchased, rented with its
 * period shown, or for sale with buy and/or rent prices. Rows are inflated once and then recycled
 * through a ViewHolder stored in the view's tag. Because of that, getView must set every text and
 * visibility it relies on each time, or a row could show values left by an earlier package. The
 * adapter keeps the caller's list object, and updateItem changes matching entries in place before
 * asking the list to redraw.
 */
package com.pridalio.comico.th.ui.packages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.common.image_loader.ImageLoader;
import com.pridalio.comico.th.data.PackageVO;
import com.melralin.common.extension.BoldTypefaceSpan;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.ui.common.view.SilapakonTextViewBold;
import com.pridalio.comico.th.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PackageListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PackageVO> packageList;
    /**
     * Shared by every row. The leading space in the pattern becomes part of the rented text, and
     * Locale.US keeps Gregorian years and ASCII digits whatever the device locale.
     */
    private SimpleDateFormat mRentFormatter;

    public PackageListAdapter(Context context, ArrayList<PackageVO> packageList)
    {
        this.context = context;
        // Kept by reference: the caller's later edits appear after notifyDataSetChanged, and
        // updateItem's flag changes are visible to the caller.
        this.packageList = packageList;
        mRentFormatter = new SimpleDateFormat(" yyyy.MM.dd HH:mm", Locale.US);
    }
    @Override
    public int getCount() {
        return packageList.size();
    }

    @Override
    public Object getItem(int position) {
        return packageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a slot in the list, not a particular package.
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only a fresh inflation pays for
        // the view lookups.
        if(convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else
        {
            convertView = View.inflate(context, com.pridalio.comico.th.R.layout.package_item_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final PackageVO currPackage = packageList.get(position);

        // OR-ing the strike-through flag again on a recycled row leaves it unchanged, so the old
        // prices are always drawn crossed out.
        holder.price_buy_old.setPaintFlags(holder.price_buy_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.price_rent_old.setPaintFlags(holder.price_rent_old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        ImageLoader.getInstance().load(currPackage.getThumbnailImageVerticalUrl(), holder.thumbnail_image);
        holder.package_name.setText(currPackage.getName());
        holder.package_description.setText(currPackage.getDescription());
        // A null or empty end date is passed through as is, which leaves the line blank. Otherwise
        // the timestamp is reparsed from the ISO-style pattern into year.month.day and placed
        // after a fixed Thai label.
        String expireStr = currPackage.getEndDate();
        if(!TextUtils.isEmpty(expireStr))
            expireStr = "หมดอายุ " + Utils.getDateString(expireStr, "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy.MM.dd");
        holder.package_date_end.setText(expireStr);


        // Purchased takes priority over rented: a package with both flags shows only the bought
        // label.
        if(currPackage.isPurchased())
        {
            holder.already_buy.setVisibility(View.VISIBLE);
            holder.already_rent_format.setVisibility(View.GONE);
            holder.already_rent_text.setVisibility(View.GONE);
            holder.price_buy.setVisibility(View.GONE);
            holder.price_buy_old.setVisibility(View.GONE);
            holder.price_rent.setVisibility(View.GONE);
            holder.price_rent_old.setVisibility(View.GONE);
            holder.already_buy.setText(context.getString(R.string.package_already_buy));
        }
        else if(currPackage.isRented())
        {
            holder.already_buy.setVisibility(View.GONE);
            holder.already_rent_format.setVisibility(View.VISIBLE);
            holder.already_rent_text.setVisibility(View.VISIBLE);
            holder.price_buy.setVisibility(View.GONE);
            holder.price_buy_old.setVisibility(View.GONE);
            holder.price_rent.setVisibility(View.GONE);
            holder.price_rent_old.setVisibility(View.GONE);
            // getUsePeriodTime is passed straight to SimpleDateFormat.format, which accepts only a
            // Date or a Number of epoch milliseconds and throws for anything else.
            holder.already_rent_format.setText(mRentFormatter.format(currPackage.getUsePeriodTime()));
        }
        else {
            holder.already_buy.setVisibility(View.GONE);
            holder.already_rent_format.setVisibility(View.GONE);
            holder.already_rent_text.setVisibility(View.GONE);

            // Text is set only for the price kinds in use. When neither buy nor rent is in use,
            // the price views keep text from a recycled row, but hidePriceTv below hides them all.
            if(currPackage.isUseCoin() && currPackage.isUseCoinRent()) {
                String buyText = context.getString(R.string.package_price_buy, currPackage.getmCoinPrice(), currPackage.getDiscountRate());

                String rentText = context.getString(R.string.package_price_rent, currPackage.getmCoinRentPrice(), currPackage.getRentDiscountRate(), currPackage.getDayRent());
                holder.price_buy.setText(changeColorText(buyText));
                // The original price goes in the crossed-out view, beside the discounted price
                // built from the string resource.
                holder.price_buy_old.setText(currPackage.getmCoinPriceOrg() + " Coin");

                holder.price_rent.setText(changeColorText(rentText));
                holder.price_rent_old.setText(currPackage.getmCoinRentPriceOrg() + " Coin");
            }
            else if(currPackage.isUseCoin() && !currPackage.isUseCoinRent())
            {
                String buyText = context.getString(R.string.package_price_buy, currPackage.getmCoinPrice(), currPackage.getDiscountRate());
                holder.price_buy.setText(changeColorText(buyText));
                holder.price_buy_old.setText(currPackage.getmCoinPriceOrg() + " Coin");
            }
            else if(!currPackage.isUseCoin() && currPackage.isUseCoinRent())
            {
                String rentText = context.getString(R.string.package_price_rent, currPackage.getmCoinRentPrice(), currPackage.getRentDiscountRate(), currPackage.getDayRent());
                holder.price_rent_old.setText(currPackage.getmCoinRentPriceOrg() + " Coin");
                holder.price_rent.setText(changeColorText(rentText));
            }

            // Visibility is decided here and not inside the branches above, so every combination
            // of the two flags, including neither, ends with a matching set of visible price
            // views.
            hidePriceTv(currPackage.isUseCoin(), currPackage.isUseCoinRent(), holder.price_buy, holder.price_rent, holder.price_buy_old, holder.price_rent_old);
        }

        return convertView;
    }

    /**
     * Shows or hides each current price together with its crossed-out original, so one is never
     * visible without the other.
     */
    public void hidePriceTv(boolean usebuy, boolean useRent, View buy, View day, View buyOld, View dayOld)
    {
        if(usebuy) {
            buy.setVisibility(View.VISIBLE);
            buyOld.setVisibility(View.VISIBLE);
        } else {
            buy.setVisibility(View.GONE);
            buyOld.setVisibility(View.GONE);
        }

        if(useRent) {
            day.setVisibility(View.VISIBLE);
            dayOld.setVisibility(View.VISIBLE);
        } else {
            day.setVisibility(View.GONE);
            dayOld.setVisibility(View.GONE);
        }

    }

    /**
     * Highlights from the first '(' through the first ')'. For a text like '30 Coin (10%)',
     * indexOf gives 8 and 12, so the span covers indexes 8 to 13, which is exactly '(10%)'. The
     * text must contain '(' before ')'; otherwise setSpan gets a negative or reversed range and
     * throws.
     */
    public Spannable changeColorText(String text)
    {
        Spannable spannable = new SpannableString(text);
        // With a context, the bracketed part gets the app colour resource plus a BoldTypefaceSpan
        // over the application typeface; without one it only turns red.
        if(context != null)
        {
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c_ff00)), text.indexOf("("), text.indexOf(")")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new BoldTypefaceSpan(ComicoApplication.getInstance().getTypeface()), text.indexOf("("), text.indexOf(")")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else
            spannable.setSpan(new ForegroundColorSpan(Color.RED), text.indexOf("("), text.indexOf(")")+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Marks the first package with this id as purchased when buy is true, or as rented with the
     * given available value when it is false, then redraws once. An id that is not in the list
     * changes nothing and causes no redraw.
     */
    public void updateItem(int packageId, boolean buy, String available) {
        if(buy)
        {
            for(int i=0; i<packageList.size(); i++)
                if(packageList.get(i).getId() == packageId) {
                    packageList.get(i).setPurchased(true);
                    notifyDataSetChanged();
                    return;
                }
        }
        else
        {
            for(int i=0; i<packageList.size(); i++)
                if(packageList.get(i).getId() == packageId) {
                    packageList.get(i).setRented(true, available);
                    notifyDataSetChanged();
                    return;
                }
        }
    }

    /**
     * Holds one row's views so that recycled rows skip the lookups. Its fields are filled by the
     * binding class that ButterKnife.bind finds for this holder and are never reassigned after
     * that.
     */
    class ViewHolder
    {
        @BindView(R.id.title_thumbnail)
        ImageView thumbnail_image;

        @BindView(R.id.package_name)
        SilapakonTextViewBold package_name;

        @BindView(R.id.package_description)
        SilapakonTextView package_description;

        @BindView(R.id.package_date_end_tv)
        TextView package_date_end;

        @BindView(R.id.price_buy_tv)
        SilapakonTextViewBold price_buy;

        @BindView(R.id.price_buy_tv_old)
        SilapakonTextView price_buy_old;

        @BindView(R.id.price_rent_tv)
        SilapakonTextViewBold price_rent;

        @BindView(R.id.price_rent_tv_old)
        SilapakonTextView price_rent_old;

        @BindView(R.id.already_buy_tv)
        SilapakonTextViewBold already_buy;

        @BindView(R.id.already_rent_text_tv)
        TextView already_rent_text;

        @BindView(R.id.already_rent_format_tv)
        TextView already_rent_format;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
