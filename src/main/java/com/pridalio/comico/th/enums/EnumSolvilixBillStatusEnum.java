package com.pridalio.comico.th.enums;

/**
 * States of a Solvilix bill as the bill detail answer gives them.
 */
public enum EnumSolvilixBillStatusEnum {
    SOLVILIX_INIT("SOLVILIX_INIT"), SOLVILIX_PENDING("SOLVILIX_PENDING"),
    SOLVILIX_COMPLETE("SOLVILIX_COMPLETE"), SOLVILIX_ERROR("SOLVILIX_ERROR");

    EnumSolvilixBillStatusEnum(String value) {
        this.value = value;
    }

    String value;

    public String getValue() {
        return value;
    }
}
