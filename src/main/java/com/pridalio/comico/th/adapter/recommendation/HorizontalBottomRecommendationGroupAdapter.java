/*
 * Pages are built from scratch each time the pager calls instantiateItem, and no rows are
 * recycled. The page LinearLayout itself serves as the pager's key object: isViewFromObject
 * compares it by identity, and destroyItem removes it. The group list is copied once, so later
 * changes to the caller's list neither change the count nor reach instantiateItem.
 */
package com.pridalio.comico.th.adapter.recommendation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.adapter.holder.recommendation.BottomRecommendationTitleViewHolder;
import com.pridalio.comico.th.enums.EnumYesNo;
import com.pridalio.comico.th.object.recommend.BottomRecommendationTitleViewObject;
import com.pridalio.comico.th.object.recommend.HorizontalBottomRecommendationGroupViewObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One ViewPager page per group: the group's titles stacked in a column, each row the same title
 * row as BottomRecommendationTitleListAdapter's. The groups hold related titles, so a click
 * reports BOTTOM_RECOMMENDATION_RELATED_C.
 */
public class HorizontalBottomRecommendationGroupAdapter extends PagerAdapter {

    private final Context context;
    private final List<HorizontalBottomRecommendationGroupViewObject> groupList;
    private final BottomRecommendationTitleViewHolder.OnTitleClickListener onTitleClickListener;

    public HorizontalBottomRecommendationGroupAdapter(Context context,
            List<HorizontalBottomRecommendationGroupViewObject> groupList,
            BottomRecommendationTitleViewHolder.OnTitleClickListener onTitleClickListener) {
        this.context = context;
        // A null list gives zero pages.
        this.groupList = groupList == null ? new ArrayList<>() : new ArrayList<>(groupList);
        this.onTitleClickListener = onTitleClickListener;
    }

    @Override
    public int getCount() {
        return groupList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A group with no titles gives an empty page.
        for (BottomRecommendationTitleViewObject title : groupList.get(position).getTitleList()) {
            // Passing page with attachToRoot false takes layout params from the page but leaves
            // the row unattached until addView below.
            View row = inflater.inflate(R.layout.adapter_bottom_recommendation_title, page, false);
            // The holder is not kept in a field; it only binds the title to the row and hands the
            // listener to it.
            new BottomRecommendationTitleViewHolder(row, onTitleClickListener,
                    EnumYesNo.BOTTOM_RECOMMENDATION_RELATED_C).bind(title);
            page.addView(row);
        }
        // The page has to be added to the container before it is returned, or it would never be
        // shown.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the page that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
