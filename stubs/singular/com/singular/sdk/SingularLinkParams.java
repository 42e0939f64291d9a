/*
 * Keeps the three constructor values and returns them as given.
 */
package com.singular.sdk;

/** Stand-in (Singular SDK, not served): what a resolved Singular link carries. */
public class SingularLinkParams {

    private final String deeplink;
    private final String passthrough;
    private final boolean deferred;

    public SingularLinkParams(String deeplink, String passthrough, boolean deferred) {
        this.deeplink = deeplink;
        this.passthrough = passthrough;
        this.deferred = deferred;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getPassthrough() {
        return passthrough;
    }

    public boolean isDeferred() {
        return deferred;
    }
}
