package com.pridalio.comico.th.enums;

/**
 * A sale policy's discount level; PAY is the full price, so it is no discount.
 */
public enum EnumDiscountType {
    PAY(false);

    EnumDiscountType(boolean value) {
        this.value = value;
    }

    boolean value;

    public boolean isValue() {
        return value;
    }
}
