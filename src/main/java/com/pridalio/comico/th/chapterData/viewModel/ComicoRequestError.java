/*
 * Describes one failed request by type, result code, message, optional Throwable, and title and
 * chapter ids, with Lombok accessors.
 */
package com.pridalio.comico.th.chapterData.viewModel;

import lombok.Data;

@Data
public class ComicoRequestError {
    public static final int ERROR_INTERNAL = 9999;

    private int requestType = 0;
    private int resultCode = 0;
    private String resultMessage;
    private Throwable throwable = null;
    private int titleId = 0;
    private int chapterId = 0;
}
