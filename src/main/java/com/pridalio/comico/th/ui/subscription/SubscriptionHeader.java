package com.pridalio.comico.th.ui.subscription;

/**
 * The header row of the subscription list: the guide text it shows.
 */
public class SubscriptionHeader {
    private final String text;

    public SubscriptionHeader(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
