package com.pridalio.comico.th.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class FreeCoinConsumeVO implements Serializable {

    /**
     * 사용가능 무료코인 개수
     */
    int balance;

    /**
     * 소멸임박 무료코인 적용 날짜
     */
    String nearlyExpireDate;

    /**
     * 소멸임박 무료코인 개수
     */
    int nearlyExpireBalance;

}
