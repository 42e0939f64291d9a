package com.pridalio.comico.th.chapterData.serverModel;

import lombok.Data;

/**
 * Whether the in-app review popup is to open for this device, and the day count that goes back
 * with InAppReviewsParams.
 */
@Data
public class InAppReviewsResponse {
    private boolean isOpen;
    private int day;

    public boolean isOpen() {
        return isOpen;
    }
}
