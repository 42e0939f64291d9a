/*
 * Lays out the sale tab as one vertical list built from a SaleTabResponse. When the response has
 * packages, row 0 is a single package row that receives the whole package list and its section
 * name, and every later row shows one discounted title. The row count, the view type and the
 * discount index all follow this rule, so they must change together. For example, 2 packages and 3
 * discounts give 4 rows, with row 2 showing discount index 1; with no packages the 3 discounts
 * fill rows 0 to 2. A null response yields no rows.
 */
package com.pridalio.comico.th.sale_tab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.data.TitleVO;
import com.pridalio.comico.th.sale_tab.holder.DiscountViewHolder;
import com.pridalio.comico.th.sale_tab.holder.PackageViewHolder;
import com.pridalio.comico.th.sale_tab.model.SaleTabResponse;

public class SaleTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PACKAGE = 0;
    private static final int TYPE_DISCOUNT = 1;

    private Context mContext;
    private SaleTabResponse mSaleTabResponse;
    FragmentManager mFragmentManager;

    public SaleTabAdapter(Context pContext, SaleTabResponse pSaleTabResponse, FragmentManager pFragmentManager) {
        super();
        mContext = pContext;
        mSaleTabResponse = pSaleTabResponse;
        mFragmentManager = pFragmentManager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout without attaching it, because RecyclerView attaches
        // the view itself; the package holder also receives the fragment manager passed to this
        // adapter.
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        switch (viewType) {
            case TYPE_PACKAGE:
                View packageView = mInflater.inflate(R.layout.sale_tab_package_item_layout, parent, false);
                return new PackageViewHolder(packageView, mFragmentManager);
            case TYPE_DISCOUNT:
                View discountView = mInflater.inflate(R.layout.sale_tab_discount_item_layout, parent, false);
                return new DiscountViewHolder(discountView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_PACKAGE:
                PackageViewHolder packageViewHolder = (PackageViewHolder) holder;
                packageViewHolder.setData(getResponse().getData().getPackages()
                        ,getResponse().getData().getPackageSectionName());
                break;
            case TYPE_DISCOUNT:
                DiscountViewHolder discountViewHolder = (DiscountViewHolder) holder;
                discountViewHolder.setData(getPackageVO(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (isData()) {
            int itemCount = getResponse().getData().getDiscounts().size();
            if (!getResponse().getData().getPackages().isEmpty()) {
                itemCount++;
            }
            return itemCount;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the package row only when packages exist; every other position is a
        // discount row, and so is every position when there are no packages.
        if (isData() && !getResponse().getData().getPackages().isEmpty()
                && position == 0) {
            return TYPE_PACKAGE;
        }
        return TYPE_DISCOUNT;
    }

    private boolean isData() {
        return mSaleTabResponse != null;
    }

    private SaleTabResponse getResponse() {
        return mSaleTabResponse;
    }

    /**
     * Turns an adapter position into a discount index by skipping the package row; returns null
     * when there is no response or no discounts.
     */
    private TitleVO getPackageVO(int pPosition) {
        if (isData() && !getResponse().getData().getDiscounts().isEmpty()) {
            int position = pPosition;
            // The package row, when present, takes the first slot
            if (!getResponse().getData().getPackages().isEmpty()) {
                position--;
            }
            return getResponse().getData().getDiscounts().get(position);
        }
        return null;
    }
}
