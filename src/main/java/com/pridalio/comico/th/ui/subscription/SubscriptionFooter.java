package com.pridalio.comico.th.ui.subscription;

/**
 * The footer row of the subscription list: the guide text it shows.
 */
public class SubscriptionFooter {
    private final String text;

    public SubscriptionFooter(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
