/*
 * Turns one JSON device record into a map of values and exposes them through typed getters. The
 * constructor reads each key with BaseVO.parseValue into mParseValue. Right after reading
 * "deviceType", it looks that code up and stores the matching DeviceType under its own key. The
 * getters cast the stored values back, so an absent key reads as null. An exception from the JSON
 * parse stops further reads, leaving the later keys absent. isCurrentDevice accepts either a
 * boolean or the string "Y". getDeviceTypeName turns the device type into a display name through
 * the string resource that each DeviceType carries.
 */
package com.pridalio.comico.th.data;

import android.content.Context;

import com.pridalio.comico.th.R;
import com.pridalio.comico.th.core.BaseVO;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDeviceVO extends BaseVO {

    private final static String DEVICE_TYPE = "deviceType";
    private final static String DEVICE_TYPE_CODE = "deviceTypeCode";
    private final static String DEVICE_NAME = "deviceName";
    private final static String DEVICE_TOKEN = "deviceToken";
    private final static String DEVICE_TOKEN_V2 = "pushToken";
    private final static String DEVICE_IDENTIFIER_V2 = "deviceIdentifier";
    private final static String DEVICE_IS_CURRENT = "isCurrentDevice";
    /**
     * All parsed values live here, keyed by the JSON names in the constants above, plus the
     * derived "deviceTypeCode" entry.
     */
    private Map<String, Object> mParseValue = new HashMap<>();

    public UserDeviceVO(JSONObject jsonObj) {

        try {
            parseValue(mParseValue, jsonObj, DEVICE_TYPE, String.class);
            // Must follow the "deviceType" read, because the lookup uses the code that was just
            // stored. A missing or unknown code resolves to ANDROID.
            mParseValue.put(DEVICE_TYPE_CODE, DeviceType.getDeviceTypeFromCode((String) mParseValue.get(DEVICE_TYPE)));
            parseValue(mParseValue, jsonObj, DEVICE_NAME, String.class);
            parseValue(mParseValue, jsonObj, DEVICE_TOKEN_V2, String.class);
            parseValue(mParseValue, jsonObj, DEVICE_IDENTIFIER_V2, String.class);
            parseValue(mParseValue, jsonObj, DEVICE_IS_CURRENT, Boolean.class);
        } catch (JSONException e) {
            // On a JSON error the trace is printed and the object is still built, with only the
            // keys read before the failure.
            e.printStackTrace();
        }
    }

    public String getDeviceToken() {
        return (String) mParseValue.get(DEVICE_TOKEN_V2);
    }

    public String getDeviceIdentifier() {
        return (String) mParseValue.get(DEVICE_IDENTIFIER_V2);
    }

    public String getDeviceName() {
        return (String) mParseValue.get(DEVICE_NAME);
    }

    /**
     * Returns null only if parsing failed before the type lookup, because the lookup itself never
     * yields null.
     */
    public DeviceType getDeviceType() {
        return (DeviceType) mParseValue.get(DEVICE_TYPE_CODE);
    }

    public String getDeviceTypeName(Context context) {
        return context.getString(getDeviceType().deviceNameRes);
    }

    public boolean isCurrentDevice() {
        // A device counts as current only when the stored value is true or equals the string "Y".
        Object isCurrent = mParseValue.get(DEVICE_IS_CURRENT);
        return Boolean.TRUE.equals(isCurrent) || "Y".equals(isCurrent);
    }

    public enum DeviceType {
        ANDROID("A", R.string.device_name_android),
        IPHONE("I", R.string.device_name_iphone),
        PC("P", R.string.device_name_pc);

        public String deviceCode;
        public int deviceNameRes;

        DeviceType(String deviceCode, int deviceNameRes) {
            this.deviceCode = deviceCode;
            this.deviceNameRes = deviceNameRes;
        }

        /**
         * Compares each constant's code with the given one in declaration order. "I" gives IPHONE,
         * while null or an unknown code such as "X" falls through to ANDROID.
         */
        public static DeviceType getDeviceTypeFromCode(String deviceCode) {
            for (DeviceType e : DeviceType.values()) {
                if (e.deviceCode.equals(deviceCode)) {
                    return e;
                }
            }
            return ANDROID; // 기본값
        }

    }
}
