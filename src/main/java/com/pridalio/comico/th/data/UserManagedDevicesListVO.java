/*
 * Parses a managed-device response by reading the "list" array under "data" into UserDeviceVO
 * items and recording how many there were. Callers can then look up devices by position and remove
 * them by identifier, or by token plus identifier. The count is fixed at parse time, while the
 * list shrinks as devices are deleted.
 */
package com.pridalio.comico.th.data;

import com.pridalio.comico.th.core.BaseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserManagedDevicesListVO extends BaseVO {


    private final static String DEVICE_COUNT = "deviceCount";
    private final static String DEVICE_LIST = "deviceList";
    private final static String DEVICE_LIST_V2 = "list";


    private long mDeviceCnt = 0;
    private ArrayList<UserDeviceVO> mDeviceList;

    /**
     * Parsed values keyed by JSON name; parse() stores the device count here under "deviceCount".
     */
    private Map<String, Object> mParseValue = new HashMap<String, Object>();

    public UserManagedDevicesListVO(String json) {
        super();
        super.setJSON(json);
    }

    @Override
    protected void parse() {
        try {
            // A missing "data" object leaves the list null and the count 0. A missing "list" array
            // leaves an empty list and a count of 0. Either JSONException is only printed.
            JSONObject jsonRoot = jsonobject.getJSONObject("data");
            parseArrayValue(jsonRoot, DEVICE_LIST_V2);
            mDeviceCnt = mDeviceList.size();
            mParseValue.put(DEVICE_COUNT, mDeviceCnt);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void parseArrayValue(JSONObject jo, String key) throws JSONException {
        // The list is replaced before the array is read, so a repeated parse discards earlier
        // devices.
        mDeviceList = new ArrayList<UserDeviceVO>();
        JSONArray jArray = jo.getJSONArray(key);
        for (int i = 0; i < jArray.length(); i++) {
            JSONObject jObj = jArray.getJSONObject(i);
            UserDeviceVO deviceItem = new UserDeviceVO(jObj);
            mDeviceList.add(deviceItem);
        }
    }

    /**
     * Returns the count taken at parse time, which deleteDevice does not lower.
     */
    public Long getManagedDeviceCount() {
        return mDeviceCnt;
    }

//------------------------------------------------
// Device (list)
//------------------------------------------------

    public List<UserDeviceVO> getDevices() {
        return mDeviceList;
    }


    /**
     * Returns null when nothing was parsed or when num is at or past the parsed count or the current list size.
     */
    public UserDeviceVO getDeviceAt(int num) {
        if (mDeviceList == null || mDeviceCnt <= 0 || mDeviceCnt <= num || mDeviceList.size() <= num) {
            return null;
        }

        return mDeviceList.get(num);
    }


    /**
     * Compares the argument with each item's device identifier and removes only the first match;
     * the parsed count is unchanged.
     */
    public void deleteDevice(String deviceToken) {
        UserDeviceVO targetItem = null;
        for (UserDeviceVO item : mDeviceList) {
            String id = item.getDeviceIdentifier();
            if (id != null && id.equals(deviceToken)) {
                targetItem = item;
                break;
            }
        }
        if (targetItem != null) {
            mDeviceList.remove(targetItem);
        }
    }

    /**
     * Removes the first device whose token and identifier both equal the arguments; a device with
     * a null token or identifier never matches.
     */
    public void deleteDevice(String deviceToken, String deviceIdentifier) {
        UserDeviceVO targetItem = null;
        for (UserDeviceVO item : mDeviceList) {
            String token = item.getDeviceToken();
            String identifier = item.getDeviceIdentifier();

            if (token != null && token.equals(deviceToken) &&
                    identifier != null && identifier.equals(deviceIdentifier)) {
                targetItem = item;
                break;
            }
        }
        if (targetItem != null) {
            mDeviceList.remove(targetItem);
        }
    }


}
