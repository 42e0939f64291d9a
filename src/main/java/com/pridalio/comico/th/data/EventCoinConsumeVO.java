/*
 * Serializable event-coin record; Lombok annotations generate its getters, setters, equals,
 * hashCode and toString over the four fields.
 */
package com.pridalio.comico.th.data;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * <pre>
 * <b>Description</b>
 *     이벤트 코인 정보 데이터
 *
 * </pre>
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class EventCoinConsumeVO implements Serializable {

    long userNo;
    int balance;
    String expiredate;
    int nearbalance;
    public EventCoinConsumeVO() {

    }
}
