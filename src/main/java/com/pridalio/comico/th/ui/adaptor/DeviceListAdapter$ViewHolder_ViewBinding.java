/*
 * Connects a device row holder to its views. The constructor looks up the required views, keeps
 * the delete button view so its listener can be removed later, and routes clicks on that button to
 * the holder's deleteDevice. unbind clears the fields and the listener and can run once per
 * binding.
 */
package com.pridalio.comico.th.ui.adaptor;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridalio.comico.th.R;

public class DeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DeviceListAdapter.ViewHolder target;

    private View deleteDeviceBtnView;

    public DeviceListAdapter$ViewHolder_ViewBinding(final DeviceListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.lables = Utils.findRequiredViewAsType(source, R.id.device_man_lables, "field 'lables'", LinearLayout.class);
        target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_man_item_name, "field 'deviceName'", TextView.class);
        target.deviceType = Utils.findRequiredViewAsType(source, R.id.device_man_item_type, "field 'deviceType'", TextView.class);
        target.deviceIsUsing = Utils.findRequiredViewAsType(source, R.id.device_man_item_using, "field 'deviceIsUsing'", TextView.class);
        // The button is first looked up as a plain view and then cast to Button, because the same
        // view also receives the click listener.
        view = Utils.findRequiredView(source, R.id.device_man_item_delete_btn, "field 'deleteDeviceBtn' and method 'deleteDevice'");
        target.deleteDeviceBtn = Utils.castView(view, R.id.device_man_item_delete_btn, "field 'deleteDeviceBtn'", Button.class);
        deleteDeviceBtnView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, which limits repeated delete requests from fast taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteDevice(p0);
            }
        });
        target.noDeviceView = Utils.findRequiredViewAsType(source, R.id.device_man_no_device, "field 'noDeviceView'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lables = null;
        target.deviceName = null;
        target.deviceType = null;
        target.deviceIsUsing = null;
        target.deleteDeviceBtn = null;
        target.noDeviceView = null;

        // Removing the listener drops its reference to the holder.
        deleteDeviceBtnView.setOnClickListener(null);
        deleteDeviceBtnView = null;
    }
}
