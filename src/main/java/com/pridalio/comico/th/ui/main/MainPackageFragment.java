/*
 * Shows the package list in a ListView and keeps it in step with the package data held in BaseVO.
 * The fragment registers for the "responsepackage" event when it is constructed and unregisters in
 * onDestroy. onViewCreated builds the adapter from whatever list is already loaded, and onListener
 * refills it when the event arrives. PackageAdapter reuses or inflates row views and hands each
 * row to setupPackageItemView, which shows either a purchase or rental label or the coin and point
 * price blocks. Tapping a row opens PackageDetailActivity for that package.
 */
package com.pridalio.comico.th.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.data.PackageVO;
import com.pridalio.comico.th.manager.EventManager;
import com.pridalio.comico.th.ui.activity.PackageDetailActivity;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.detailview.imageloader.ListImageLoader;
import com.pridalio.comico.th.utils.DebugLog;

/**
 * package 목록 fragment.
 */
public class MainPackageFragment extends BaseFragment implements EventManager.EventListener {			// 패키지 목록을 뿌려주는 프래그먼트
	private static final String TAG = MainPackageFragment.class.getSimpleName();

	private PackageAdapter mAdapter;
	
	public MainPackageFragment() 
	{
		// Registration happens in the constructor, so events can arrive before onViewCreated,
		// while mAdapter is still null.
		EventManager.instance.addEventListener("responsepackage", this);
	} 
	
	@Override
	public void onDestroy()
	{
		// Removes the listener added in the constructor, so EventManager no longer calls back into
		// a destroyed fragment.
		EventManager.instance.removeEventListener("responsepackage", this);
		super.onDestroy();
	}
	
	@Override
	protected int getLayout() 
	{
		return R.layout.main_page_package_fragment;
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) 
	{
		super.onViewCreated(view, savedInstanceState);

		ListView listview = (ListView) view.findViewById(R.id.main_page_package_list);
		// The ListView shows empty_message whenever the adapter has no rows, for example before
		// the first response arrives.
		listview.setEmptyView(view.findViewById(R.id.empty_message));
		
		mAdapter = new PackageAdapter(getContext());
		// If BaseVO.mPackageListVO is still null, the list starts empty and is filled later by
		// onListener.
		if ( BaseVO.mPackageListVO != null ) mAdapter.addAll(BaseVO.mPackageListVO.getPackageList());
		
		listview.setAdapter(mAdapter);
		listview.setOnItemClickListener(mItemListener);
	}
	
	@Override
	public void onListener(String event, EventManager.EventObject eventObject)
	{
		DebugLog.i( TAG, "CDNC onListener() " + event );
		// Events that arrive before onViewCreated are dropped, because mAdapter is null then; the
		// view loads the current list itself when it is created.
		if (event == "responsepackage" && mAdapter != null)
		{
			// Clearing first replaces the rows instead of appending to them, so a repeated
			// response does not duplicate packages.
			mAdapter.clear();
			mAdapter.addAll(BaseVO.mPackageListVO.getPackageList());
			// 데이터가 변경되었다고 알린다 어댑터가 새로 고쳐진다
			mAdapter.notifyDataSetChanged();
		}
	}

	// INNER CLASS
	private class PackageAdapter extends ArrayAdapter<PackageVO> 
	{

		PackageAdapter(Context context) 
		{
			// Resource id 0 is passed because getView inflates its own row layout and never uses
			// ArrayAdapter's default view.
			super(context, 0);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			View view = convertView;
			// A recycled row is reused as it is, and setupPackageItemView sets the visibility of
			// the state label and the price view on every call, so a previous package's state is
			// overwritten.
			if (view == null) 
			{
				view = View.inflate(getContext(), R.layout.main_package_item, null);
			}

			PackageVO data = getItem(position);
			setupPackageItemView(view, data);

			return view;
		}
	}
	
	
	/**
	 * Fills a package item view with its thumbnail, purchase state and prices.
	 */
	public static void setupPackageItemView(View view, PackageVO data) 
	{
		// A null view or null data leaves the row unchanged.
		if (view == null || data == null) return;
	
		final ImageView preview = (ImageView) view.findViewById(R.id.package_thumbnail);
		preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
		
		if (data.getThumbnailImageUrl() != null && data.getThumbnailImageUrl().length() > 0)
		{
			ListImageLoader.getInstance().displayImage(data.getThumbnailImageUrl(), preview);
		}
		else
		{
			preview.setImageDrawable(null);
		}
		// Forces the top padding to zero and keeps the other three sides.
		preview.setPadding(preview.getPaddingLeft(), 0, preview.getPaddingRight(), preview.getPaddingBottom());
		
		TextView stateView	= (TextView)view.findViewById(R.id.package_state);
		View 	 priceView	= view.findViewById(R.id.package_price_view);
		
		// Coin payment wins when both flags are set, so the row shows "purchased" rather than
		// "rented"; prices appear only when neither flag is set.
		if ( data.ismCoinPaymentFlag() )
		{
			stateView.setVisibility(View.VISIBLE);
			priceView.setVisibility(View.GONE);
			stateView.setText(R.string.item_purchased);
		}
		else if ( data.ismPointPaymentFlag() )
		{
			stateView.setVisibility(View.VISIBLE);
			priceView.setVisibility(View.GONE);
			stateView.setText(R.string.item_rent);
		}
		else
		{
			stateView.setVisibility(View.GONE);
			priceView.setVisibility(View.VISIBLE);
			
			TextView disCount = (TextView) view.findViewById(R.id.package_discount);
			disCount.setText(String.valueOf(data.getmMaxDiscount()));
			
			
			
			// The coin block is visible only if coin purchase or rental is enabled and at least
			// one coin price is above zero.
			if ( data.isUseCoin() || data.isUseCoinRent() )
			{
				if ( data.getmCoinPrice() > 0  ||  data.getmCoinRentPrice() > 0)
				{
					view.findViewById(R.id.package_coin_price_block).setVisibility(View.VISIBLE);
					
					TextView price = (TextView) view.findViewById(R.id.package_coin_price);
					TextView priceOrg = (TextView) view.findViewById(R.id.package_coin_price_org);
					String priceText;
					String priceOrgText;
					
					// 구매가 - 과금이 안 되면 "-"로 표시하는 곳
					priceText = (data.isUseCoin())?
													String.format("%,d", data.getmCoinPrice()) :
													"-"; 
					priceOrgText = (data.isUseCoin())?
													String.format("%,d", data.getmCoinPriceOrg()) :
													"-"; 
					
					// The rental part is appended whenever the rent price is positive; if rental
					// is disabled it shows "-". For example, price 1200 with rent 300 gives
					// "1,200/300", or "1,200/-" when rental is off. "%,d" uses the default
					// locale's grouping separator.
					if ( data.getmCoinRentPrice() > 0 )
					{
						priceText += "/";
						priceText += (data.isUseCoinRent())?
														String.format("%,d", data.getmCoinRentPrice())
														:"-";
						priceOrgText += "/";
						priceOrgText += (data.isUseCoinRent())?
														String.format("%,d", data.getmCoinRentPriceOrg()) :
														"-";
					}
					price.setText	( priceText);
					priceOrg.setText( priceOrgText );
				}
				else
				{
					view.findViewById(R.id.package_coin_price_block).setVisibility(View.GONE);
				}
			}
			else
			{
				view.findViewById(R.id.package_coin_price_block).setVisibility(View.GONE);
			}
			
			if ( !data.isUsePoint() )
			{
				view.findViewById(R.id.package_point_price_block).setVisibility(View.GONE);
			}
			else
			{
				// A point price of zero hides the block, even when points are enabled.
				if ( data.getmPointPrice() > 0 )
				{
					view.findViewById(R.id.package_point_price_block).setVisibility(View.VISIBLE);
					TextView price = (TextView) view.findViewById(R.id.package_point_price);
					TextView priceOrg = (TextView) view.findViewById(R.id.package_point_price_org);
					price.setText(String.format("%,d", data.getmPointPrice()));
					priceOrg.setText(String.format("%,d", data.getmPointPriceOrg()));
				}
				else
				{
					view.findViewById(R.id.package_point_price_block).setVisibility(View.GONE);
				}
			}
		}			
	}
	
	private AdapterView.OnItemClickListener mItemListener = new AdapterView.OnItemClickListener() 
	{
		@Override
		public void onItemClick(AdapterView<?> adpterView, View item, int position, long id) 
		{
			try
			{
				Intent intent = new Intent(getActivity(), PackageDetailActivity.class);
				// REORDER_TO_FRONT brings an existing PackageDetailActivity forward instead of
				// stacking a new copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				// The id comes from the adapter item at the tapped position and is passed under
				// the key "Package.id".
				intent.putExtra("Package.id", mAdapter.getItem(position).getId());
				startActivity(intent);
			}
			catch(NullPointerException e)
			{
			}
		}
	};
}
