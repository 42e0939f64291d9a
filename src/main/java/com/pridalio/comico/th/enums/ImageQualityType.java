package com.pridalio.comico.th.enums;

/**
 * Rows of the image quality setting; the value is what the popup hands its listener.
 */
public enum ImageQualityType {
    HIGH(0), MEDIUM(1), LOW(2), CANCEL(3);

    ImageQualityType(int value) {
        this.value = value;
    }

    int value;

    public int getValue() {
        return value;
    }

    /**
     * Unknown values give CANCEL.
     */
    public static ImageQualityType getEnumByType(int type) {
        for (ImageQualityType e : ImageQualityType.values()) {
            if (e.value == type) {
                return e;
            }
        }
        return CANCEL;
    }
}
