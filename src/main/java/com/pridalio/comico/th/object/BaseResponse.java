/*
 * Lombok's @Data generates the accessors, equals, hashCode and toString for the generic data and
 * its header.
 */
package com.pridalio.comico.th.object;

import lombok.Data;

@Data
public class BaseResponse<T> {
    private T data;
    private HeaderResponse header;
}
