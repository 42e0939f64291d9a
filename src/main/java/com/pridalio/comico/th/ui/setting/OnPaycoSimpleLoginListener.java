/*
 * Callback interface for when a device update or add finishes, or an add fails with a code and
 * message.
 */
package com.pridalio.comico.th.ui.setting;

public interface OnPaycoSimpleLoginListener {
	public void onUpdateDeviceFinish();
	public void onAddDeviceFinish();
	public void onAddDeviceError(int errCode, String msg);
}
