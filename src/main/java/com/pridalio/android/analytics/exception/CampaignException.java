package com.pridalio.android.analytics.exception;

/**
 * Why a campaign failed to load.
 */
public class CampaignException extends Exception {

    public CampaignException(String message) {
        super(message);
    }
}
