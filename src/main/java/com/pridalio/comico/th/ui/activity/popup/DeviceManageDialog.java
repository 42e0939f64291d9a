/*
 * Shows a full-screen dialog that lists the user's registered devices and lets the user remove
 * some, in one of two modes chosen by the EXTRA_IS_DIRECT_DELETE argument. In direct mode each
 * delete button sends its request at once through a DeviceDeleteListener. Otherwise a tap only
 * queues the device and hides it locally, and the OK button then sends the queued deletes one
 * after another. onCreateDialog prepares the tokens and the queue, onViewCreated reads the
 * arguments and fetches the device list asynchronously, and each list change installs a new
 * adapter. When dismissed, the dialog reports to an optional OnDeleteDeviceResultListener whether
 * any delete completed.
 */
package com.pridalio.comico.th.ui.activity.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.data.UserDeviceVO;
import com.pridalio.comico.th.data.UserManagedDevicesListVO;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.ToastUtil;
import com.pridalio.comico.th.utils.Utils;

import java.util.LinkedList;
import java.util.List;

public class DeviceManageDialog extends DialogFragment {

    /**
     * Only the one-argument onDeleteSucceed and onDeleteFailed are called by this class; the
     * default methods are never invoked here.
     */
    public interface OnDeleteDeviceResultListener {
        void onDeleteSucceed(String accessToken);
        void onDeleteFailed();
        default void onDeleteSucceed() {}
        default void requestFinish() {}
    }

    public static final String EXTRA_IS_DIRECT_DELETE = "direct_delete";

    /**
     * The fixed number of rows the list shows; rows past the end of the device list render as the
     * "no device" placeholder.
     */
    private static final int MAX_DEVICE_CNT = 3;

    /**
     * Stays null until the asynchronous fetch in onViewCreated returns a UserManagedDevicesListVO.
     */
    private UserManagedDevicesListVO mDevicesListVO;
    /**
     * Set once any delete request completes; onDismiss uses it to choose between the succeed and
     * failed callbacks.
     */
    private boolean mIsDeleted = false;
    private boolean mIsDirectDelete = false;
    /**
     * Set only in direct mode; if the dialog closes in that mode without a successful delete,
     * onDismiss logs the user out.
     */
    private boolean mIsDeleteSuccess = false;

    private String mAccessToken = null;
    private String mDeviceToken = null;

    private DeviceDeleteListener mDeleteListener = null;
    /**
     * Queue of String arrays {deviceCode, deviceToken, identifier}, taken from delete-button tags
     * in queued mode and consumed head first by deleteDeviceOneByOne.
     */
    LinkedList<Object> mDeleteDeviceList = null;
    private OnDeleteDeviceResultListener mOnDeleteDeviceResultListener = null;

    private Button okBtn;

    private View.OnClickListener mOnOkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With nothing queued, OK does nothing and the dialog stays open.
            if(mDeleteDeviceList != null && mDeleteDeviceList.size() > 0) {
                deleteDeviceOneByOne();
            }
        }
    };

    private View.OnClickListener mOnCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getDialog().dismiss();
        }
    };

    private View.OnClickListener mOnDeviceDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // Disabling the button stops the same device from being sent or queued twice; in
            // direct mode DeviceDeleteListener enables it again when the request ends.
            v.setEnabled(false);
            okBtn.setTextColor(Color.parseColor("#FF49494C"));
            if(mIsDirectDelete) {
                String[] argv = (String[])tag;
                // The tag order is type, token, identifier, while deleteUserDevice takes token,
                // identifier, type.
                deleteUserDevice(v, argv[1], argv[2], argv[0]);
            } else {
                mDeleteDeviceList.add(tag);

                String[] argv = (String[])tag;
                // Removes the device from the local model and rebuilds the adapter, so its row
                // shows as an empty slot; the server is not contacted until OK.
                mDevicesListVO.deleteDevice(argv[1], argv[2]);
                updateDevicesListUi();
            }
        }
    };

    public void setOnDeleteDeviceResultListener(OnDeleteDeviceResultListener listener) {
        mOnDeleteDeviceResultListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout bgLayout = new RelativeLayout(getActivity());
        bgLayout.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        // Back presses never dismiss the dialog because super is not called, and every touch event
        // reaching the dialog is reported as consumed.
        Dialog dialog = new Dialog(getActivity()) {
            @Override public void onBackPressed() {
                setCancelable(false);
            }
            @Override public boolean onTouchEvent(MotionEvent event) {
                return true;
            }
        };

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(bgLayout);
        // This dark translucent background is replaced with a transparent one in onCreateView.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xD9000000));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Default tokens. When arguments exist, onViewCreated replaces the access token with the
        // "access_token" value, or null if that key is missing. The adapter uses the device token
        // when marking the current device.
        mAccessToken = Utils.getAccessToken();
        mDeviceToken = Utils.getDeviceToken();
        mDeleteDeviceList = new LinkedList<>();

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);

        // Inflated with a null parent, so layout parameters on the layout's root are ignored.
        return inflater.inflate(R.layout.device_management_dialog, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arg = getArguments();
        if(arg != null) {
            mIsDirectDelete = arg.getBoolean(EXTRA_IS_DIRECT_DELETE, false);
            mAccessToken = arg.getString("access_token", null);
        }

        LinearLayout btnLayout = view.findViewById(R.id.device_man_btn_layout);
        okBtn = btnLayout.findViewById(R.id.btn_ok);
        Button cancelBtn = btnLayout.findViewById(R.id.btn_cancel);

        // Direct mode hides OK and Cancel, because each delete button acts at once.
        if(mIsDirectDelete) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnLayout.setVisibility(View.VISIBLE);
            okBtn.setOnClickListener(mOnOkClickListener);
            cancelBtn.setOnClickListener(mOnCancelClickListener);
        }

        // The result is applied on the UI thread and dropped if the fragment has lost its
        // activity; errors or a result of another type leave the list without an adapter.
        Utils.getAllUserDeviceList(mAccessToken, false, new EventListener.BaseListener<BaseVO>() {
            @Override
            public void onComplete(final BaseVO vo) {
                final FragmentActivity activity = getActivity();
                if(activity == null) {
                    return;
                }

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(vo instanceof UserManagedDevicesListVO) {
                            mDevicesListVO = (UserManagedDevicesListVO) vo;
                            updateDevicesListUi();
                        }
                    }
                });
            }

            @Override
            public void onComplete() {  }

            @Override
            public void onError(int errorCode, String errorMessage) {    }
        });
    }

    /**
     * Builds a new adapter on each call rather than notifying the old one; it needs the fragment
     * view to exist and mDevicesListVO to be set.
     */
    private void updateDevicesListUi() {
        View view = getView();
        ListView deviceListView = view.findViewById(R.id.device_man_list);
        deviceListView.setAdapter(new DeviceListAdapter(mDevicesListVO.getDevices()));
    }

    private void deleteUserDevice(View button, String deviceToken, final String identifier, final String deviceType) {
        // A fresh listener is made for each request, and only the latest one is kept, so onDismiss
        // can disable only that one.
        mDeleteListener = new DeviceDeleteListener();
        mDeleteListener.setData(button, deviceToken);
        Utils.delUserDevice(mAccessToken, false, deviceToken, identifier, deviceType, mDeleteListener);
    }

    // Deletes the queued devices one at a time, then dismisses the dialog
    private void deleteDeviceOneByOne() {
        if(mDeleteDeviceList == null || mDeleteDeviceList.size() <= 0) {
            dismiss();
            return;
        }

        // pop takes the head, so devices are sent in the order they were queued, and each success
        // recurses for the next. Example: with A and B queued, A is sent, then B after A
        // completes, and the now-empty queue dismisses the dialog.
        Object deleteDevice = mDeleteDeviceList.pop();
        if(deleteDevice == null) {
            dismiss();
            return;
        }

        String[] deviceTokens = (String[])deleteDevice;
        String deviceType = deviceTokens[0];
        String deviceToken = deviceTokens[1];
        String deviceIdentifier = deviceTokens[2];

        Utils.delUserDevice(null, true, deviceToken, deviceIdentifier, deviceType, new EventListener.BaseListener() {
            @Override
            public void onComplete() {
                // A single success is enough to report the dialog as deleted, even if a later item
                // fails.
                mIsDeleted = true;
                deleteDeviceOneByOne();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // 失敗したらそれ以上削除処理をせずに終了する
                ToastUtil.showShort(getActivity(), R.string.device_delete_error);
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss (DialogInterface dialog) {
        super.onDismiss(dialog);

        if(mIsDirectDelete && !mIsDeleteSuccess) {
            Utils.setLogout();
        }

        // Once disabled, a late completion of the last direct delete still updates the model but
        // no longer rebuilds the list view.
        if(mDeleteListener != null) {
            mDeleteListener.disable();
        }
        
        // The result is reported only when a listener was set; without one the dismissal is
        // silent.
        if(mOnDeleteDeviceResultListener != null) {
            if(mIsDeleted) {
                mOnDeleteDeviceResultListener.onDeleteSucceed(mAccessToken);
            } else {
                mOnDeleteDeviceResultListener.onDeleteFailed();
            }

            dismiss();
        }
    }

    /**
     * デバイス削除のリスナ
     */
    private class DeviceDeleteListener extends EventListener.BaseListener {

        /**
         * Set by onDismiss through disable.
         */
        private boolean mDisabled = false;
        private View mButtonView = null;
        private String mDeviceToken = null;

        public void disable() {
            mDisabled = true;
        }

        public void setData(View buttonView, String deviceToken) {
            mButtonView = buttonView;
            mDeviceToken = deviceToken;
        }

        @Override
        public void onError(int code, String errorMsg) {
            final FragmentActivity activity = getActivity();

            // Callbacks that arrive after the fragment is detached are ignored.
            if(activity == null || !isAdded()) {
                return;
            }

            if(mButtonView != null) {
                mButtonView.setEnabled(true);
            }
            // Confirming the error popup closes this dialog, allowing state loss because the popup
            // may be answered after state has been saved.
            PopupUtil.getDialogOK(activity, Utils.getErrorMessageByCode(code), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                   if(getActivity() == null || !isAdded()) {
                       return;
                   }
                   dismissAllowingStateLoss();
                }
            }).show();
        }

        @Override
        public void onComplete() {
            if(getActivity() == null || !isAdded()) {
                return;
            }

            // Marking success in direct mode prevents the logout in onDismiss.
            if(mIsDirectDelete) {
                mIsDeleteSuccess = true;
            }

            if(mButtonView != null){
                mButtonView.setEnabled(true);
            }
            if(mDevicesListVO != null) {
                // Removes the device by token only, whereas the queued path matches both token and
                // identifier.
                mDevicesListVO.deleteDevice(mDeviceToken);
                if(!mDisabled) {
                    updateDevicesListUi();
                }
            }

            mIsDeleted = true;

            // With a result listener set, one successful delete closes the dialog; without one the
            // dialog stays open for more deletes.
            if(mOnDeleteDeviceResultListener != null) {
                dismiss();
            }
        }

    }

    /**
     * Renders a fixed number of rows from the device list, and each row's delete button carries
     * the tag that the delete click listener reads.
     */
    class DeviceListAdapter extends BaseAdapter {

        private List<UserDeviceVO> mList;

        public DeviceListAdapter(List<UserDeviceVO> list) {
            mList = list;
        }

        @Override
        public Object getItem(int position) {
            // Positions beyond the list give null, which getView renders as an empty slot; with
            // two devices, position 2 shows the placeholder.
            if(mList == null || position >= mList.size()) {
                return null;
            }

            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            if(mList == null || position >= mList.size()) {
                return -1;
            }

            return position;
        }

        @Override
        public int getCount() {
            // Always MAX_DEVICE_CNT rows, whatever the list size.
            return MAX_DEVICE_CNT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            FragmentActivity activity = getActivity();

            // Rows are reused, so each call sets every visibility and enabled state again.
            if(convertView == null) {
                convertView = View.inflate(activity, R.layout.device_management_item, null);
            }
            LinearLayout labels = convertView.findViewById(R.id.device_man_lables);
            TextView nameTextView = convertView.findViewById(R.id.device_man_item_name);
            TextView typeTextView = convertView.findViewById(R.id.device_man_item_type);
            TextView usingTextView = convertView.findViewById(R.id.device_man_item_using);
            Button deleteButton = convertView.findViewById(R.id.device_man_item_delete_btn);
            TextView noDevice = convertView.findViewById(R.id.device_man_no_device);

            Object obj = getItem(position);
            if(obj instanceof UserDeviceVO) {
                labels.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                usingTextView.setVisibility(View.VISIBLE);
                noDevice.setVisibility(View.INVISIBLE);

                UserDeviceVO data = (UserDeviceVO)obj;
                convertView.setTag(data);

                String nameString = String.format(getResources().getString(R.string.device_man_device_name), data.getDeviceName());
                String typeString = String.format(getResources().getString(R.string.device_man_device_type), data.getDeviceTypeName(activity));

                nameTextView.setText(nameString);
                typeTextView.setText(typeString);

                String currentDeviceStr = mDeviceToken;
                boolean dataDeviceStr = data.isCurrentDevice();
                // The current device shows the "using" label with no delete button; this needs
                // both a stored device token and the VO's current-device flag.
                if(currentDeviceStr != null && dataDeviceStr) {
                    usingTextView.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.GONE);
                    deleteButton.setEnabled(false);
                } else {
                    usingTextView.setVisibility(View.INVISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    deleteButton.setEnabled(true);
                    // The tag holds type code, token and identifier in the order that the click
                    // listener and deleteDeviceOneByOne index into.
                    String[] deviceToken = {data.getDeviceType().deviceCode, data.getDeviceToken(), data.getDeviceIdentifier()};
                    deleteButton.setTag(deviceToken);
                    deleteButton.setOnClickListener(mOnDeviceDeleteClickListener);
                }
            } else {
                labels.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
                usingTextView.setVisibility(View.INVISIBLE);
                noDevice.setVisibility(View.VISIBLE);
            }

            return convertView;
        }
    }
}
