/*
 * Fills a fixed three-row list of the user's managed devices and lets the user remove any device
 * other than the current one. getView shows a device row for positions inside the device list and
 * a placeholder row for the others. The delete button carries the device's type code, token and
 * identifier in its tag. A click disables the button and sends the delete request.
 * DeviceDeleteListener then re-enables the button and either removes the device from the shared
 * list and refreshes, or shows an error dialog.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.UserDeviceVO;
import com.pridalio.comico.th.data.UserManagedDevicesListVO;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

public class DeviceListAdapter extends BaseAdapter {
	private UserManagedDevicesListVO mDevicesListVO;
	private Context context;

	/**
	 * Number of rows shown no matter how many devices exist; positions past the device list become
	 * placeholder rows.
	 */
	private static final int MAX_DEVICE_CNT = 3;
	
	public DeviceListAdapter(Context context, UserManagedDevicesListVO devicesList) {
		this.context = context;
		mDevicesListVO = devicesList;
	}
	
	/**
	 * Returns null for a null list or for a position past the device list, and getView treats that
	 * as a placeholder row.
	 */
	public Object getItem(int position) {
		if( mDevicesListVO != null && position < mDevicesListVO.getDevices().size() )
		{
			return mDevicesListVO.getDevices().get(position);
		}
		
		return null;
	}

	/*
	 * 데이터가 사용되었는지에 대한 판별을 목적으로 만들어졌다
	 * 해당 포지션이 전체 데이터를 가지고 있다면
	 * 해당 포지션이 실제 데이터 범위보다 크면 실제 아이템이 아닌 더미 아이템이라 판정
	 */
	public long getItemId(int position) {
		if( mDevicesListVO != null && position < mDevicesListVO.getDevices().size() )
		{
			return position;
		}
		return -1;
	}

	/**
	 * Replaces the list and redraws all three rows.
	 */
	public void setList(UserManagedDevicesListVO adapterList){
		mDevicesListVO = adapterList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// 강제로 기기 3개 세팅
		return MAX_DEVICE_CNT;
	}

	/**
	 * The button view goes to the listener so the callback can re-enable it once the request ends.
	 */
	private void deleteUserDevice(final View buttonView, final String nation, final String tag, final String type) {
		DeviceDeleteListener deviceMangListener = new DeviceDeleteListener();
		deviceMangListener.setData(buttonView, tag);
		
		Utils.delUserDevice(Utils.getAccessToken(), true, nation, tag, type, deviceMangListener);
	}

	private class DeviceDeleteListener extends EventListener.BaseListener {
		protected  View mButtonView = null;
		private String mDeviceToken = null;

		public void setData(View button, String tag) {
			mButtonView = button;
			mDeviceToken = tag;
		}
		
		@Override
		public void onComplete() {
			if( mButtonView != null ) {
				mButtonView.setEnabled(true);
			}
			
			if( mDevicesListVO != null ) {
				// Removes the entry that matches the stored tag from the same list object getView
				// reads, then redraws.
				mDevicesListVO.deleteDevice(mDeviceToken);
				notifyDataSetChanged();
			}
		}
		
		@Override
		public void onError(int code, String error) {
			if( mButtonView != null ) {
				mButtonView.setEnabled(true);			
			}
			
			DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					PopupUtil.dismissDialog();
				}
			};
			
			// The dialog text comes from the error code; the error string is not used.
			PopupUtil.getDialogOK(context, Utils.getErrorMessageByCode(code), clickListener).show();
		}
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A reused row view carries its holder in its tag, so view lookups happen only once per
		// inflated row.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = View.inflate(context,R.layout.device_management_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		
		Object obj = getItem(position);
		if( obj instanceof UserDeviceVO) {
			holder.lables.setVisibility(View.VISIBLE);
			holder.deleteDeviceBtn.setVisibility(View.VISIBLE);
			holder.deviceIsUsing.setVisibility(View.VISIBLE);
			holder.noDeviceView.setVisibility(View.INVISIBLE);
			
			UserDeviceVO info = (UserDeviceVO)obj;
			String deviceName = String.format(context.getResources().getString(R.string.device_man_device_name), info.getDeviceName());
			String deviceType = String.format(context.getResources().getString(R.string.device_man_device_type), info.getDeviceTypeName(context));

			holder.deviceName.setText(deviceName);
			holder.deviceType.setText(deviceType);

			//  相當現在使用中的機器的話  刪除鍵利用史 不可能 
			String token = Utils.getDeviceToken();
			boolean isUsingDevice =  info.isCurrentDevice();
			// A device flagged as current hides and disables its delete button, but only while a
			// device token is stored locally; otherwise the current device is shown as deletable.
			if( token != null && isUsingDevice ){
				holder.deviceIsUsing.setVisibility(View.VISIBLE);
				holder.deleteDeviceBtn.setVisibility(View.GONE);
				holder.deleteDeviceBtn.setEnabled(false);
			}else{
				holder.deviceIsUsing.setVisibility(View.INVISIBLE);
				holder.deleteDeviceBtn.setVisibility(View.VISIBLE);
				holder.deleteDeviceBtn.setEnabled(true);
				
				// The order matters: deleteDevice reads index 0 as the type code, 1 as the token
				// and 2 as the identifier.
				String[] tag = new String[3];
				tag[0] = info.getDeviceType().deviceCode;
				tag[1] = info.getDeviceToken();
				tag[2] = info.getDeviceIdentifier();
				holder.deleteDeviceBtn.setTag(tag);
			}
		} else {
			holder.lables.setVisibility(View.INVISIBLE);
			holder.deleteDeviceBtn.setVisibility(View.INVISIBLE);
			holder.deviceIsUsing.setVisibility(View.INVISIBLE);
			holder.noDeviceView.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.device_man_lables)
		LinearLayout lables;
		@BindView(R.id.device_man_item_name)
		TextView deviceName;
		@BindView(R.id.device_man_item_type)
		TextView deviceType;
		@BindView(R.id.device_man_item_using)
		TextView deviceIsUsing;
		@BindView(R.id.device_man_item_delete_btn)
		Button deleteDeviceBtn;
		@BindView(R.id.device_man_no_device)
		TextView noDeviceView;
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
		
		@OnClick(R.id.device_man_item_delete_btn)
		void deleteDevice(View view) {
	        Utils.ToastAnalyticTrace("AOS_CLK_MORE", "SETTING", "KICKOUT");
			Object obj = view.getTag();
			// The button stays disabled until the listener's onComplete or onError runs, which
			// blocks a second request.
			view.setEnabled(false);
			String[] tags = (String[])obj;
			
			// Passes the token as the nation argument, the identifier as the tag and the type code
			// as the type; the listener later deletes by that identifier.
			deleteUserDevice(view, tags[1], tags[2], tags[0]);
		}
	}
}
