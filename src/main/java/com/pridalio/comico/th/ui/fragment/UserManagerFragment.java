/*
 * Shows the device-management settings screen: it reads a user state from the fragment arguments,
 * shows the stored image quality, and fills a device list once an asynchronous fetch returns.
 * Clicks on the back and image-quality views both go through onClick, where choosing a quality in
 * the popup stores its API value and updates the label. Each onResume re-reads the system
 * notification setting and updates the status text. When that setting differs from the push flag
 * in the user state, onResume also logs an analytics event and marks the status view selected.
 */
package com.pridalio.comico.th.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridalio.comico.th.ComicoApplication;
import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;
import com.pridalio.comico.th.core.EventListener;
import com.pridalio.comico.th.core.TraceConstant;
import com.pridalio.comico.th.data.UserManagedDevicesListVO;
import com.pridalio.comico.th.data.UserStateVO;
import com.pridalio.comico.th.enums.ImageQualityType;
import com.pridalio.comico.th.ui.adaptor.DeviceListAdapter;
import com.pridalio.comico.th.ui.common.fragment.BaseFragment;
import com.pridalio.comico.th.ui.common.view.SilapakonTextView;
import com.pridalio.comico.th.utils.NotificationSettingUtil;
import com.pridalio.comico.th.utils.PopupUtil;
import com.pridalio.comico.th.utils.Utils;

public class UserManagerFragment extends BaseFragment {
    @BindView(R.id.image_quality_tv)
    SilapakonTextView imageQualityTv;
    @BindView(R.id.list_device)
    ListView listDevice;
    @BindView(R.id.progress_layout)
    RelativeLayout progressLayout;
    @BindView(R.id.guest_user_manager_device_status)
    TextView viewNotificationStatus;
    /**
     * qualityApi and quality are parallel arrays ordered high, medium, low; textQuality and the
     * popup handler both rely on that shared index order, so reordering one array without the
     * other mislabels the stored setting.
     */
    private String[] qualityApi = {ComicoApplication.getInstance().getString(R.string.image_quality_high_api), ComicoApplication.getInstance().getString(R.string.image_quality_medium_api), ComicoApplication.getInstance().getString(R.string.image_quality_low_api)};
    private String[] quality = {ComicoApplication.getInstance().getString(R.string.image_quality_high), ComicoApplication.getInstance().getString(R.string.image_quality_medium), ComicoApplication.getInstance().getString(R.string.image_quality_low)};
    private UserManagedDevicesListVO mDevicesListVO;
    private UserStateVO mUserStateVO;

    @Override
    protected int getLayout() {
        return R.layout.guest_user_manager_device;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    private void initData() {
        // getArguments() must be non-null here; a missing "USER" entry leaves mUserStateVO null,
        // which onResume tolerates by skipping its comparison.
        mUserStateVO = (UserStateVO) getArguments().get("USER");
        showTextImageQuality(textQuality(Utils.getImageQuality()));
        // mDevicesListVO is still null on first creation, so the adapter starts with whatever it
        // holds and receives the real list later through setList in onComplete.
        DeviceListAdapter adapter = new DeviceListAdapter(getContext(), mDevicesListVO);
        listDevice.setAdapter(adapter);
        // Both callbacks hide the progress layout, so the spinner clears on success and on
        // failure; on error the list keeps its current contents.
        Utils.getAllUserDeviceList(Utils.getAccessToken(), true, new EventListener.BaseListener<BaseVO>() {
            @Override
            public void onError(int errCode, String message) {
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onComplete(final BaseVO data) {
                mDevicesListVO = (UserManagedDevicesListVO) data;
                adapter.setList(mDevicesListVO);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Maps a stored API value to its display label: if Utils.getImageQuality() returns
     * qualityApi[1], the result is quality[1]; any value matching neither high nor medium falls
     * through to the low label.
     */
    private String textQuality(String image) {
        if (image.equals(qualityApi[0])) {
            return quality[0];
        } else if (image.equals(qualityApi[1])) {
            return quality[1];
        }

        return quality[2];
    }

    private void showTextImageQuality(String text) {
        imageQualityTv.setText(text);
    }

    @OnClick({R.id.image_quality_layout, R.id.relative_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                Utils.ToastAnalyticTrace("AOS_CLK_MORE", "SETTING", "BACK");
                getActivity().onBackPressed();
                break;
            case R.id.image_quality_layout:
                Utils.ToastAnalyticTrace("AOS_CLK_MORE", "SETTING", "IMAGEQUALITY");
                PopupUtil.showImageQualitySetting(getActivity(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the chosen popup position, converted to an enum; each case
                        // stores the API value and shows the label at the same index, keeping
                        // setting and text in step.
                        ImageQualityType type = ImageQualityType.getEnumByType(which);
                        switch (type) {
                            case HIGH:
                                Utils.setImageQuality(qualityApi[0]);
                                showTextImageQuality(quality[0]);
                                break;
                            case MEDIUM:
                                Utils.setImageQuality(qualityApi[1]);
                                showTextImageQuality(quality[1]);
                                break;
                            case LOW:
                                Utils.setImageQuality(qualityApi[2]);
                                showTextImageQuality(quality[2]);
                                break;
                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so the label reflects changes made in system settings after
        // onNotificationSettingButtonClick returns.
        boolean isPushAllowed = !NotificationSettingUtil.isNotificationOff(getContext());
        toggleNotificationStatus(isPushAllowed);
        // mUserStateVO is never changed here, so each resume compares against the flag from the
        // arguments; isOn is 1 when allowed and 0 when not, used as the DATA_ON_OFF index.
        if (mUserStateVO != null && isPushAllowed != mUserStateVO.isPushAllowed()) {
            int isOn = isPushAllowed ? 1 : 0;
            Utils.ToastAnalyticTrace("AOS_CLK_MORE", "SETTING", "PUSH NOTIFICATION", TraceConstant.DATA_ON_OFF[isOn]);
            viewNotificationStatus.setSelected(isPushAllowed);
        }
    }

    private void toggleNotificationStatus(boolean isPushAllowed) {
        // Text and colour switch on the same flag, so the two always agree.
        viewNotificationStatus.setText(isPushAllowed ? R.string.guest_user_manager_device_status_on : R.string.guest_user_manager_device_status_off);
        viewNotificationStatus.setTextColor(isPushAllowed ? Color.parseColor("#EB0026") : Color.parseColor("#999999"));
    }

    @OnClick(R.id.guest_user_manager_device_notification_setting_button)
    public void onNotificationSettingButtonClick() {
        NotificationSettingUtil.gotoNotificationSetting(getContext());
    }
}
